/*
 * Looks up the eight views of a GoodsAdapter.Holder in the item view and stores them: the picture,
 * the hot badge, the name, the activity label and its description, the selling and original
 * prices, and the buy button. unbind nulls every field after clearing the target, so a second call
 * throws IllegalStateException. Several field names differ from their ids, for example
 * origin_price from tv_sell_origin. The id in each Holder annotation and the id looked up here
 * must therefore be kept in step.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class GoodsAdapter$Holder_ViewBinding implements Unbinder {
  private GoodsAdapter.Holder target;

  public GoodsAdapter$Holder_ViewBinding(GoodsAdapter.Holder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.img_ishot = Utils.findRequiredViewAsType(source, R.id.img_ishot, "field 'img_ishot'", ImageView.class);
    target.good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'good_name'", TextView.class);
    target.good_activity = Utils.findRequiredViewAsType(source, R.id.tv_good_activity, "field 'good_activity'", TextView.class);
    target.activity_desc = Utils.findRequiredViewAsType(source, R.id.tv_good_activity_desc, "field 'activity_desc'", TextView.class);
    target.sell_price = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'sell_price'", TextView.class);
    target.origin_price = Utils.findRequiredViewAsType(source, R.id.tv_sell_origin, "field 'origin_price'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.img_ishot = null;
    target.good_name = null;
    target.good_activity = null;
    target.activity_desc = null;
    target.sell_price = null;
    target.origin_price = null;
    target.tv_buy = null;
  }
}
