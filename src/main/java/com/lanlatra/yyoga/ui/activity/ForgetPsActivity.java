/*
 * Resets a forgotten password through phone verification. initData styles the phone, code and
 * password fields and registers this activity as the code field's get-code listener. OnGetCode
 * checks the phone number, starts the countdown and asks the presenter for a code. The sure button
 * runs a chain of checks before asking the presenter to reset the password. Results come back
 * through the four callbacks, and onDestroy cancels the countdown.
 */
package com.lanlatra.yyoga.ui.activity;

import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtemex.base.utils.ValidatorUtils;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.UserInfoEntity;
import com.lanlatra.yyoga.ui.model.ForgetPsModel;
import com.lanlatra.yyoga.ui.present.ForgetPsPresent;
import com.lanlatra.yyoga.ui.view.ForgetPsView;
import com.lanlatra.yyoga.widget.MyCountDownTimer;
import com.lanlatra.yyoga.widget.edit.MyClearEditView;
import com.lanlatra.yyoga.widget.edit.MyShowEditView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import nucleus.factory.RequiresPresenter;

/**
 * @Description:忘记密码
 */
@RequiresPresenter(ForgetPsPresent.class)
public class ForgetPsActivity extends BaseActivity<ForgetPsModel, ForgetPsView, ForgetPsPresent> implements ForgetPsView, MyClearEditView.GetCodeListener {

    @BindView(R.id.et_phone_view)
    MyClearEditView phone_view;
    @BindView(R.id.et_phone_code)
    MyClearEditView phone_code_view;
    @BindView(R.id.et_password_view)
    MyShowEditView password_view;
    /**
     * 获取验证码开始定时
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Holds the last number read from the phone field; each get-code or confirm tap overwrites it.
     */
    private String phone;

    @Override
    protected void initIntent() {
        //设置状态栏亮色
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void initData() {
        phone_view.setIsImage(R.drawable.icon_phone, true);
        phone_view.setEditText(getResources().getString(R.string.please_input_phone_number), R.color.gray, InputType.TYPE_CLASS_NUMBER);
        phone_view.setMaxEms(11);
        password_view.setIsImage(R.drawable.icon_mima, true);
        password_view.setEditText(getResources().getString(R.string.please_input_password), R.color.gray);
        phone_code_view.setIsImage(R.drawable.icon_yanzhengma, true);
        phone_code_view.setEditText(getResources().getString(R.string.please_input_phone_code), R.color.gray, InputType.TYPE_CLASS_NUMBER);
        phone_code_view.setMaxEms(6);
        phone_code_view.setTextCode(getResources().getString(R.string.get_code));
        // Taps on the code field's get-code text arrive at OnGetCode below.
        phone_code_view.setGetCodeListener(this);
    }

    @Override
    public ForgetPsModel createModel() {
        return new ForgetPsModel();
    }

    @Override
    public ForgetPsPresent createPresenter() {
        return new ForgetPsPresent();
    }

    @Override
    public void OnGetCode() {
        phone = phone_view.getEditText();
        // An empty number gets its own prompt, before the format check runs.
        if (phone.length() == 0) {
            ToastUtils.showLong(this, getResources().getString(R.string.please_input_phone_number));
            return;
        }
        // Only 11 characters starting with "1" pass. For example, "13800000000" passes, while
        // "1380000000" (10 characters) and "23800000000" fail and fall through to the input_phone
        // toast. The countdown starts before the request goes out, so it runs whatever the reply.
        if (phone.startsWith("1") && phone.length() == 11) {
            startTimer();
            presenter.getPhoneCode(this, phone);
            return;
        }
        ToastUtils.showLong(this, getResources().getString(R.string.input_phone));
    }

    /**
     * 开启计时器
     */
    private void startTimer() {
        // The timer is created once and reused, so later taps call start on the same instance. It
        // is given 60000, 1000 and the code view.
        if (mCountDownTimer == null) {
            mCountDownTimer = new MyCountDownTimer(this, 60000, 1000, phone_code_view.getCodeView());
        }
        mCountDownTimer.start();
    }

    @Override
    @OnClick({R.id.btn_sure})
    public void onViewClicked(View view) {
        // The base handler runs first, then the case for the sure button.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.btn_sure:
                phone = phone_view.getEditText();
                String code = phone_code_view.getEditText();
                String password = password_view.getEditText();
                // The checks run in order and the first failure returns, so the user sees one
                // message at a time: phone empty, phone format, code, password empty, password
                // format.
                if (phone.length() == 0) {
                    ToastUtils.showLong(this, getResources().getString(R.string.please_input_phone_number));
                    return;
                }
                if (!phone.startsWith("1") || phone.length() != 11) {
                    ToastUtils.showLong(this, getResources().getString(R.string.input_phone));
                    return;
                }
                if(code.isEmpty()){
                    ToastUtils.showLong(this, getResources().getString(R.string.please_input_phone_code));
                    return;
                }
                if(password.isEmpty()){
                    ToastUtils.showLong(this, getResources().getString(R.string.please_input_password));
                    return;
                }
                // Beyond being non-empty, the password must pass ValidatorUtils.isTextPassword.
                if(!ValidatorUtils.isTextPassword(password)){
                    ToastUtils.showLong(this, getResources().getString(R.string.password_format_error));
                    return;
                }
                presenter.resetPassword(this, phone, code, password);
                break;
            default:
                break;
        }
    }

    @Override
    public void resetPasswordSuc(BaseDTO<UserInfoEntity> dto) {
        // Success shows a fixed local string rather than the server message, then closes the
        // screen.
        ToastUtils.showToast(this, getResources().getString(R.string.password_set_successfully));
        finish();
    }

    @Override
    public void resetPasswordErr(BaseDTO<UserInfoEntity> dto) {
        ToastUtils.showLong(this,dto.getMessage());
    }

    @Override
    public void getCodeSuc(BaseDTO<Void> dto) {
        ToastUtils.showToast(this, getResources().getString(R.string.verification_code_issued));
    }

    @Override
    public void getCodeSucErr(BaseDTO<Void> dto) {
        // Only a toast is shown here. The countdown, already started in OnGetCode, keeps running.
        ToastUtils.showLong(this,dto.getMessage());
    }

    @Override
    public ForgetPsView createView() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops timer callbacks that would otherwise keep arriving after the activity
        // is gone. The timer is null if no code was ever requested.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_password;
    }
}
