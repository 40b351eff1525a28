/*
 * Binds the seven view fields of a goods-row holder, including the like control, to their ids in
 * the item layout, and nulls them all on unbind.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.widget.likeviewlibrary.LikeView;

public class CollectGoodsAdapter$Holder_ViewBinding implements Unbinder {
    private CollectGoodsAdapter.Holder target;

    public CollectGoodsAdapter$Holder_ViewBinding(CollectGoodsAdapter.Holder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'good_name'", TextView.class);
        target.good_activity = Utils.findRequiredViewAsType(source, R.id.tv_good_activity, "field 'good_activity'", TextView.class);
        target.activity_desc = Utils.findRequiredViewAsType(source, R.id.tv_good_activity_desc, "field 'activity_desc'", TextView.class);
        target.sell_price = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'sell_price'", TextView.class);
        // Field and id names do not match one to one: origin_price binds to tv_sell_origin and
        // sell_price binds to tv_sell_price.
        target.origin_price = Utils.findRequiredViewAsType(source, R.id.tv_sell_origin, "field 'origin_price'", TextView.class);
        // The like control is looked up as a LikeView, so the iv_praise view in the layout must be
        // that type or the lookup throws.
        target.likeView = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'likeView'", LikeView.class);
    }

    @Override
    public void unbind() {
        CollectGoodsAdapter.Holder target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.good_name = null;
        target.good_activity = null;
        target.activity_desc = null;
        target.sell_price = null;
        target.origin_price = null;
        target.likeView = null;
    }
}
