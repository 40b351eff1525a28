/*
 * Finds the edit field and top bar in EditInfoActivity's layout and stores them in its fields,
 * then clears them again on unbind.
 */
package com.lanlatra.yyoga.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.valtemex.base.widget.CommonTopBar;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity_ViewBinding;
import com.lanlatra.yyoga.widget.edit.MyClearEditView;

public class EditInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EditInfoActivity target;

    public EditInfoActivity_ViewBinding(EditInfoActivity target) {
        // Searches the window's decor view, so the activity's content must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EditInfoActivity_ViewBinding(EditInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type, so a layout
        // without these views fails at bind time.
        target.et_view = Utils.findRequiredViewAsType(source, R.id.et_view, "field 'et_view'", MyClearEditView.class);
        target.common_top = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'common_top'", CommonTopBar.class);
    }

    @Override
    public void unbind() {
        EditInfoActivity target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_view = null;
        target.common_top = null;

        super.unbind();
    }
}
