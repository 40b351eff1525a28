/*
 * Connects ShopSearchAdapter.Holder to its row views: the imageFilterView ImageView, the name and
 * address TextViews, and the view under imageFilterView2 that the holder uses as a map button.
 * unbind can run once, because it nulls its target before the fields and a repeated call throws
 * IllegalStateException.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

/**
 * The map field is looked up as a plain View, so any view type under imageFilterView2 is accepted.
 */
public class ShopSearchAdapter$Holder_ViewBinding implements Unbinder {
  private ShopSearchAdapter.Holder target;

  public ShopSearchAdapter$Holder_ViewBinding(ShopSearchAdapter.Holder target, View source) {
    this.target = target;

    // img is read from the imageFilterView id, so that view must be an ImageView or a subclass of
    // it for the typed lookup to succeed.
    target.img = Utils.findRequiredViewAsType(source, R.id.imageFilterView, "field 'img'", ImageView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'shop_name'", TextView.class);
    target.shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'shop_address'", TextView.class);
    target.map = Utils.findRequiredView(source, R.id.imageFilterView2, "field 'map'");
  }

  @Override
  public void unbind() {
    ShopSearchAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.shop_name = null;
    target.shop_address = null;
    target.map = null;
  }
}
