/*
 * Binds the holder's image field to the view with id iv in the item layout, and nulls it on unbind
 * so the holder stops pointing at that view.
 */
package com.lanlatra.yyoga.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;

public class ActivityAdapter$Holder_ViewBinding implements Unbinder {
    private ActivityAdapter.Holder target;

    public ActivityAdapter$Holder_ViewBinding(ActivityAdapter.Holder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.iv, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        ActivityAdapter.Holder target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
    }
}
