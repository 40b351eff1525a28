/*
 * Connects TutorAdapter.Holder to the views of a tutor row: the avatar ImageView, five TextViews
 * for name, label, specialty, years of practice and teaching language, and the LikeView at
 * iv_praise. unbind clears the target reference before nulling the fields, so calling it twice
 * throws IllegalStateException.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.widget.likeviewlibrary.LikeView;

public class TutorAdapter$Holder_ViewBinding implements Unbinder {
  private TutorAdapter.Holder target;

  public TutorAdapter$Holder_ViewBinding(TutorAdapter.Holder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tutor_name = Utils.findRequiredViewAsType(source, R.id.tv_tutor_name, "field 'tutor_name'", TextView.class);
    // The is_have field is read from tv_is_have_class. The field name, the id and the quoted
    // description differ, so renaming one means keeping the others in step.
    target.is_have = Utils.findRequiredViewAsType(source, R.id.tv_is_have_class, "field 'is_have'", TextView.class);
    target.good_at = Utils.findRequiredViewAsType(source, R.id.tv_good_at, "field 'good_at'", TextView.class);
    target.yoga_age = Utils.findRequiredViewAsType(source, R.id.tv_yoga_age, "field 'yoga_age'", TextView.class);
    target.teaching_language = Utils.findRequiredViewAsType(source, R.id.tv_teaching_language, "field 'teaching_language'", TextView.class);
    target.likeView = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'likeView'", LikeView.class);
  }

  @Override
  public void unbind() {
    TutorAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tutor_name = null;
    target.is_have = null;
    target.good_at = null;
    target.yoga_age = null;
    target.teaching_language = null;
    target.likeView = null;
  }
}
