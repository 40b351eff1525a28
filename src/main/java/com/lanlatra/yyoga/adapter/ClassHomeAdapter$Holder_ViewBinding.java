/*
 * Binds the seventeen view fields of a class-list holder to their ids in the item layout, with one
 * lookup per field. On unbind it nulls every field, so the holder no longer points at those views.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class ClassHomeAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It is set in the constructor and cleared on the first unbind, which
     * is how a repeated unbind is detected.
     */
    private ClassHomeAdapter.Holder target;

    public ClassHomeAdapter$Holder_ViewBinding(ClassHomeAdapter.Holder target, View source) {
        this.target = target;

        // Each lookup throws an exception if the id is missing from the source view or the view
        // there is of the wrong type; the message names the field.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.sj_img = Utils.findRequiredViewAsType(source, R.id.sj_img, "field 'sj_img'", ImageView.class);
        target.not_sljiao_rl = Utils.findRequiredViewAsType(source, R.id.not_sljiao_rl, "field 'not_sljiao_rl'", RelativeLayout.class);
        target.sj_rl = Utils.findRequiredViewAsType(source, R.id.sj_rl, "field 'sj_rl'", RelativeLayout.class);
        target.img_desc = Utils.findRequiredViewAsType(source, R.id.img_desc, "field 'img_desc'", TextView.class);
        target.sj_name = Utils.findRequiredViewAsType(source, R.id.sj_name, "field 'sj_name'", TextView.class);
        target.sj_content = Utils.findRequiredViewAsType(source, R.id.sj_content, "field 'sj_content'", TextView.class);
        target.sj_memberprice = Utils.findRequiredViewAsType(source, R.id.sj_memberprice, "field 'sj_memberprice'", TextView.class);
        target.sj_liupai = Utils.findRequiredViewAsType(source, R.id.sj_liupai, "field 'sj_liupai'", TextView.class);
        target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
        // Some field names differ from their ids: origin_price, sell_price, class_name, class_time
        // and class_address bind to ids starting with tv_class_. A layout rename must follow the
        // ids, not the field names.
        target.origin_price = Utils.findRequiredViewAsType(source, R.id.tv_class_origin_price, "field 'origin_price'", TextView.class);
        target.sell_price = Utils.findRequiredViewAsType(source, R.id.tv_class_sell_price, "field 'sell_price'", TextView.class);
        target.class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'class_name'", TextView.class);
        target.class_time = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'class_time'", TextView.class);
        target.class_address = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'class_address'", TextView.class);
        target.tv_class_sell_memberprice = Utils.findRequiredViewAsType(source, R.id.tv_class_sell_memberprice, "field 'tv_class_sell_memberprice'", TextView.class);
        target.tv_class_sell_price_name = Utils.findRequiredViewAsType(source, R.id.tv_class_sell_price_name, "field 'tv_class_sell_price_name'", TextView.class);
    }

    @Override
    public void unbind() {
        ClassHomeAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call throws instead of touching
        // the released holder.
        this.target = null;

        // Nulling every field lets the views be freed while the holder object itself lives on.
        target.img = null;
        target.sj_img = null;
        target.not_sljiao_rl = null;
        target.sj_rl = null;
        target.img_desc = null;
        target.sj_name = null;
        target.sj_content = null;
        target.sj_memberprice = null;
        target.sj_liupai = null;
        target.tv_hot = null;
        target.origin_price = null;
        target.sell_price = null;
        target.class_name = null;
        target.class_time = null;
        target.class_address = null;
        target.tv_class_sell_memberprice = null;
        target.tv_class_sell_price_name = null;
    }
}
