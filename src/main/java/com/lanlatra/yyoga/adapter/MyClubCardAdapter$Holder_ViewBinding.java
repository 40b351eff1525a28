/*
 * Connects the ten views of a MyClubCardAdapter.Holder, including its SwipeHorizontalMenuLayout,
 * to the holder's fields and releases them again. The constructor finds each view in source by id
 * and type. unbind clears the stored target before nulling the fields, so it works only once and
 * throws on any later call.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.widget.swipe.SwipeHorizontalMenuLayout;

public class MyClubCardAdapter$Holder_ViewBinding implements Unbinder {
  private MyClubCardAdapter.Holder target;

  /**
   * Every lookup is required: a missing id or a view of another class stops binding with an error
   * naming the field. So item_swipe_clubcard, or any layout bound to this holder, must contain all
   * ten ids.
   */
  public MyClubCardAdapter$Holder_ViewBinding(MyClubCardAdapter.Holder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.img_ishot = Utils.findRequiredViewAsType(source, R.id.img_ishot, "field 'img_ishot'", ImageView.class);
    target.card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'card_name'", TextView.class);
    target.default_card = Utils.findRequiredViewAsType(source, R.id.tv_default_card, "field 'default_card'", TextView.class);
    target.surplus_time = Utils.findRequiredViewAsType(source, R.id.tv_surplus_time, "field 'surplus_time'", TextView.class);
    target.use_rule = Utils.findRequiredViewAsType(source, R.id.tv_use_rule, "field 'use_rule'", TextView.class);
    target.date_sum = Utils.findRequiredViewAsType(source, R.id.tv_use_date_sum, "field 'date_sum'", TextView.class);
    target.use_time = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'use_time'", TextView.class);
    target.setDefault = Utils.findRequiredViewAsType(source, R.id.bt_default, "field 'setDefault'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SwipeHorizontalMenuLayout.class);
  }

  @Override
  public void unbind() {
    // Taking the target into a local and nulling the field first means a repeated unbind throws
    // IllegalStateException instead of clearing an already released holder.
    MyClubCardAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.img_ishot = null;
    target.card_name = null;
    target.default_card = null;
    target.surplus_time = null;
    target.use_rule = null;
    target.date_sum = null;
    target.use_time = null;
    target.setDefault = null;
    target.sml = null;
  }
}
