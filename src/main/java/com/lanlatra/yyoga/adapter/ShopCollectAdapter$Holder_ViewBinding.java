/*
 * Attaches the seven views of a shop row to ShopCollectAdapter.Holder: the logo ImageView, five
 * TextViews for name, label, brand, distance and address, and the LikeView under iv_praise. unbind
 * nulls the stored target first and then each field, so a second call throws
 * IllegalStateException.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.widget.likeviewlibrary.LikeView;

public class ShopCollectAdapter$Holder_ViewBinding implements Unbinder {
  private ShopCollectAdapter.Holder target;

  public ShopCollectAdapter$Holder_ViewBinding(ShopCollectAdapter.Holder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'shop_name'", TextView.class);
    target.shop_state = Utils.findRequiredViewAsType(source, R.id.tv_shop_state, "field 'shop_state'", TextView.class);
    target.shop_desc = Utils.findRequiredViewAsType(source, R.id.tv_shop_desc, "field 'shop_desc'", TextView.class);
    target.shop_distance = Utils.findRequiredViewAsType(source, R.id.tv_shop_distance, "field 'shop_distance'", TextView.class);
    target.shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'shop_address'", TextView.class);
    // The LikeView is fetched by its exact class, so the view at iv_praise must be that widget
    // type or the lookup fails.
    target.likeView = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'likeView'", LikeView.class);
  }

  @Override
  public void unbind() {
    ShopCollectAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.shop_name = null;
    target.shop_state = null;
    target.shop_desc = null;
    target.shop_distance = null;
    target.shop_address = null;
    target.likeView = null;
  }
}
