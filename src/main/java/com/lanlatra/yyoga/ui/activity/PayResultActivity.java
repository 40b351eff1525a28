/*
 * Shows the outcome of a payment. startAction puts a PayResultBean into the launching Intent under
 * the key PAY_RESULT; initIntent reads it back, and initData copies its pay type, amount, time and
 * order number into the bound text views. initData relies on initIntent having stored the bean
 * first. The base activity pairs this screen with a PayResultModel and a PayResultPresent, and the
 * back button simply finishes the screen.
 */
package com.lanlatra.yyoga.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.bean.PayResultBean;
import com.lanlatra.yyoga.ui.model.PayResultModel;
import com.lanlatra.yyoga.ui.present.PayResultPresent;
import com.lanlatra.yyoga.ui.view.PayResultView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class PayResultActivity extends BaseActivity<PayResultModel, PayResultView, PayResultPresent> implements PayResultView {
    @BindView(R.id.tv_pay_type)
    TextView pay_type;
    @BindView(R.id.tv_pay_money)
    TextView pay_money;
    @BindView(R.id.tv_pay_time)
    TextView pay_time;
    @BindView(R.id.tv_pay_order_number)
    TextView order_number;
    @BindView(R.id.tv_pay_result)
    TextView pay_result;
    @BindView(R.id.btn_back)
    TextView btn_back;
    /**
     * initData reads this without a null check, so the launching Intent must carry the PAY_RESULT
     * extra.
     */
    private PayResultBean payResult;

    public static void startAction(Context mContext, PayResultBean payResult) {
        Intent intent = new Intent(mContext, PayResultActivity.class);
        // Stored as a Serializable extra under the same key that initIntent reads with
        // getSerializableExtra; the two keys must stay equal.
        intent.putExtra("PAY_RESULT", payResult);
        Utils.toActivity(mContext, intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initIntent() {
        // Puts the status bar into light mode (dark icons) before the layout's values are filled
        // in.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        payResult = (PayResultBean) getIntent().getSerializableExtra("PAY_RESULT");
    }

    @Override
    protected void initData() {
        pay_type.setText(payResult.payType);
        pay_money.setText(payResult.orderMoney);
        pay_time.setText(payResult.orderTime);
        order_number.setText(payResult.orderNumber);
    }

    @Override
    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        // The base class handler runs first. Only btn_back is handled here; any other id falls
        // through the switch unchanged.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public PayResultModel createModel() {
        return new PayResultModel();
    }

    @Override
    public PayResultPresent createPresenter() {
        return new PayResultPresent();
    }

    @Override
    public PayResultView createView() {
        // The activity passes itself as the view, so presenter callbacks come straight back to
        // this screen.
        return this;
    }
}
