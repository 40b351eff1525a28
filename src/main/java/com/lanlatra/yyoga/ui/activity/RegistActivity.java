/*
 * Registers a new account. The member enters a phone number, requests an SMS code and chooses a
 * password. regist checks the fields in a fixed order and sends all three to the presenter. A code
 * request starts a 60-second countdown on the code button. On success a toast is shown and the
 * screen closes; on failure the server's message is shown and the form stays.
 */
package com.lanlatra.yyoga.ui.activity;

import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.UserInfoEntity;
import com.lanlatra.yyoga.ui.model.RegistModel;
import com.lanlatra.yyoga.ui.present.RegistpRresent;
import com.lanlatra.yyoga.ui.view.RegistView;
import com.lanlatra.yyoga.widget.MyCountDownTimer;
import com.lanlatra.yyoga.widget.edit.MyClearEditView;
import com.lanlatra.yyoga.widget.edit.MyShowEditView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.valtemex.base.utils.ValidatorUtils;

/**
 * Registration: phone, SMS code and password; afterwards the member signs in.
 */
public class RegistActivity extends BaseActivity<RegistModel, RegistView, RegistpRresent> implements RegistView, MyClearEditView.GetCodeListener {
    private MyClearEditView phone_view;
    private MyClearEditView phone_code_view;
    private MyShowEditView password_view;
    /**
     * The timer is built once, on the first valid code request, and restarted on later ones.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initIntent() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void initData() {
        phone_view = findViewById(R.id.et_phone_view);
        phone_code_view = findViewById(R.id.et_phone_code);
        password_view = findViewById(R.id.et_password_view);
        phone_view.setIsImage(R.drawable.icon_phone, true);
        phone_view.setEditText(getString(R.string.please_input_phone_number), R.color.gray, InputType.TYPE_CLASS_NUMBER);
        phone_view.setMaxEms(11);
        phone_code_view.setIsImage(R.drawable.icon_yanzhengma, true);
        phone_code_view.setEditText(getString(R.string.please_input_phone_code), R.color.gray, InputType.TYPE_CLASS_NUMBER);
        phone_code_view.setMaxEms(6);
        phone_code_view.setTextCode(getString(R.string.get_code));
        phone_code_view.setGetCodeListener(this);
        password_view.setIsImage(R.drawable.icon_mima, true);
        password_view.setEditText(getString(R.string.please_input_password), R.color.gray);
        // The button gets an anonymous listener because this activity does not implement
        // OnClickListener.
        findViewById(R.id.btn_regist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regist();
            }
        });
    }

    /**
     * Checks in order: phone, code, password present, password format; the first failure shows
     * its toast.
     */
    private void regist() {
        String phone = phone_view.getEditText();
        String code = phone_code_view.getEditText();
        String password = password_view.getEditText();
        if (!isPhone(phone)) {
            return;
        }
        // The code is checked only for being present. Its value is judged by the registration
        // request alone.
        if (code.isEmpty()) {
            ToastUtils.showLong(this, getString(R.string.please_input_phone_code));
            return;
        }
        if (password.isEmpty()) {
            ToastUtils.showLong(this, getString(R.string.please_input_password));
            return;
        }
        // ValidatorUtils.isTextPassword decides which formats are allowed. An empty password never
        // reaches this check because the step above returns first.
        if (!ValidatorUtils.isTextPassword(password)) {
            ToastUtils.showLong(this, getString(R.string.password_format_error));
            return;
        }
        // The arguments go as phone, code and password, and no separate verification of the code
        // happens before this call.
        presenter.registTask(this, phone, code, password);
    }

    /**
     * This applies the same rule as LoginActivity. Empty input gets the "enter phone" toast, and
     * anything that is not 11 characters starting with "1" gets the format toast.
     */
    private boolean isPhone(String phone) {
        if (phone.length() == 0) {
            ToastUtils.showLong(this, getString(R.string.please_input_phone_number));
            return false;
        }
        if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtils.showLong(this, getString(R.string.input_phone));
            return false;
        }
        return true;
    }

    @Override
    public void OnGetCode() {
        String phone = phone_view.getEditText();
        // The countdown and the SMS request start only for a phone number that passes isPhone.
        if (isPhone(phone)) {
            if (mCountDownTimer == null) {
                // 60000 ms with 1000 ms ticks gives a 60-second countdown shown on the code
                // button.
                mCountDownTimer = new MyCountDownTimer(this, 60000, 1000, phone_code_view.getCodeView());
            }
            // The countdown starts before the request goes out, whatever the server then answers.
            mCountDownTimer.start();
            presenter.getPhoneCode(this, phone);
        }
    }

    @Override
    public void registTaskSuc(BaseDTO<UserInfoEntity> baseDTO) {
        ToastUtils.showToast(this, getString(R.string.register_success));
        // Closing returns to the screen that opened registration. No login is performed here.
        finish();
    }

    @Override
    public void registTaskErr(BaseDTO<UserInfoEntity> baseDTO) {
        // The form keeps its input, so the member can correct it and try again.
        ToastUtils.showLong(this, baseDTO.getMessage());
    }

    @Override
    public void getCodeSuc(BaseDTO<Void> baseDTO) {
        ToastUtils.showToast(this, getString(R.string.verification_code_issued));
    }

    @Override
    public void getCodeSucErr(BaseDTO<Void> baseDTO) {
        ToastUtils.showLong(this, baseDTO.getMessage());
    }

    @Override
    public RegistModel createModel() {
        return new RegistModel();
    }

    @Override
    public RegistView createView() {
        return this;
    }

    @Override
    public RegistpRresent createPresenter() {
        return new RegistpRresent();
    }
}
