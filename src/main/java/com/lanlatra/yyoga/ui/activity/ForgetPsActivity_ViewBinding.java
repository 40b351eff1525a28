/*
 * Binds the three input fields of ForgetPsActivity and routes clicks on the sure button to its
 * onViewClicked. unbind undoes both: it nulls the fields and detaches the listener.
 */
package com.lanlatra.yyoga.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity_ViewBinding;
import com.lanlatra.yyoga.widget.edit.MyClearEditView;
import com.lanlatra.yyoga.widget.edit.MyShowEditView;

public class ForgetPsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ForgetPsActivity target;

    /**
     * Holds the sure button so unbind can remove its click listener later.
     */
    private View view7f0800a9;

    public ForgetPsActivity_ViewBinding(ForgetPsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listener below captures it.
     */
    public ForgetPsActivity_ViewBinding(final ForgetPsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.phone_view = Utils.findRequiredViewAsType(source, R.id.et_phone_view, "field 'phone_view'", MyClearEditView.class);
        target.phone_code_view = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'phone_code_view'", MyClearEditView.class);
        target.password_view = Utils.findRequiredViewAsType(source, R.id.et_password_view, "field 'password_view'", MyShowEditView.class);
        // The sure button has no field in the activity. It is looked up only to attach the
        // listener, and the lookup throws if the layout lacks it.
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        view7f0800a9 = view;
        // DebouncingOnClickListener ignores taps that come in quick succession, so a fast double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPsActivity target = this.target;
        // After the first unbind, target is null, so any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone_view = null;
        target.phone_code_view = null;
        target.password_view = null;

        // Removing the listener drops the anonymous class's hold on the activity before the
        // reference is cleared.
        view7f0800a9.setOnClickListener(null);
        view7f0800a9 = null;

        super.unbind();
    }
}
