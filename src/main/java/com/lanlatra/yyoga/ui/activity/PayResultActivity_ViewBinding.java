/*
 * Binds PayResultActivity's five result text views and its back button under the given root view,
 * and routes back-button taps to the activity's onViewClicked. unbind nulls every bound field,
 * detaches the back button's listener and then lets the superclass release its own bindings. The
 * binding can be cleared only once; a second unbind throws IllegalStateException.
 */
package com.lanlatra.yyoga.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity_ViewBinding;

public class PayResultActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private PayResultActivity target;
    /**
     * Kept only so unbind can clear the back button's listener.
     */
    private View              view7f08009e;

    public PayResultActivity_ViewBinding(PayResultActivity activity)
    {
        this(activity, activity.getWindow().getDecorView());
    }

    public PayResultActivity_ViewBinding(final PayResultActivity target, View view)
    {
        super(target, view);
        this.target = target;
        target.pay_result = Utils.findRequiredViewAsType(view, R.id.tv_pay_result, "field 'pay_result'", TextView.class);
        target.pay_type = Utils.findRequiredViewAsType(view, R.id.tv_pay_type, "field 'pay_type'", TextView.class);
        target.pay_money = Utils.findRequiredViewAsType(view, R.id.tv_pay_money, "field 'pay_money'", TextView.class);
        target.pay_time = Utils.findRequiredViewAsType(view, R.id.tv_pay_time, "field 'pay_time'", TextView.class);
        target.order_number = Utils.findRequiredViewAsType(view, R.id.tv_pay_order_number, "field 'order_number'", TextView.class);
        // The root parameter is reused here to hold the back button. Every lookup that needs the
        // real root therefore has to come before this line.
        view = Utils.findRequiredView(view, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
        target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", TextView.class);
        this.view7f08009e = view;
        // The debounced listener forwards a tap to onViewClicked, where btn_back finishes the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }

    public void unbind()
    {
        PayResultActivity target = this.target;
        // A null target means unbind has already run. The field is cleared before anything else,
        // so a repeat call throws.
        if (target != null)
        {
            this.target = null;
            target.pay_result = null;
            target.pay_type = null;
            target.pay_money = null;
            target.pay_time = null;
            target.order_number = null;
            target.btn_back = null;
            // Removing the listener drops the captured target reference that the button would
            // otherwise keep.
            this.view7f08009e.setOnClickListener(null);
            this.view7f08009e = null;
            super.unbind();
        } else
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
