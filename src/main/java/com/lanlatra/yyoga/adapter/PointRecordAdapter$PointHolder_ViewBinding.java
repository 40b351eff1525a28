/*
 * Connects PointRecordAdapter.PointHolder to the four TextViews of a point-record row and later
 * detaches them. The constructor looks up each id under the given root view and stores the result
 * in the matching holder field. unbind clears those fields and can run only once per binding
 * object.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class PointRecordAdapter$PointHolder_ViewBinding implements Unbinder {
  private PointRecordAdapter.PointHolder target;

  public PointRecordAdapter$PointHolder_ViewBinding(PointRecordAdapter.PointHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception quoting the field description if the id is absent or the
    // view found is not a TextView.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PointRecordAdapter.PointHolder target = this.target;
    // Because target is nulled before the fields are cleared, any second unbind call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvScore = null;
    target.tvNum = null;
    target.tvTime = null;
  }
}
