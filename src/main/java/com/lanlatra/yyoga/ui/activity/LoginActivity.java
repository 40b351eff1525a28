/*
 * Signs a member in by phone, using either a password or an SMS code, and a text link switches
 * between the two. login checks the phone, picks whichever secret field is showing, and sends it
 * to the presenter. It also sends the intent's type and, for type "6", the WeChat profile fields.
 * On success the phone and token are stored, subscribers are told through EventBus, and a push tag
 * is set from the user id. The main screen is started only if this was the last activity.
 */
package com.lanlatra.yyoga.ui.activity;

import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.lanlatra.yyoga.MyApplication;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.base.AppManager;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.UserInfoEntity;
import com.lanlatra.yyoga.config.ConstantKotlin;
import com.lanlatra.yyoga.event.ChangeUserEvent;
import com.lanlatra.yyoga.service.TagAliasOperatorHelper;
import com.lanlatra.yyoga.ui.model.LoginModel;
import com.lanlatra.yyoga.ui.present.LoginPresent;
import com.lanlatra.yyoga.ui.view.LoginView;
import com.lanlatra.yyoga.widget.MyCountDownTimer;
import com.lanlatra.yyoga.widget.edit.MyClearEditView;
import com.lanlatra.yyoga.widget.edit.MyShowEditView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Phone login with the password or a verification code. Type "3" is a plain phone login, type "6"
 * binds the WeChat account of ConstantKotlin.maps to the phone; the type is also the loginType sent.
 */
public class LoginActivity extends BaseActivity<LoginModel, LoginView, LoginPresent> implements LoginView, MyClearEditView.GetCodeListener, View.OnClickListener {
    private MyClearEditView phone_view;
    private MyShowEditView password_view;
    private MyClearEditView phone_code_view;
    private TextView tv_login_mode;
    /**
     * Comes from the intent extra "type". login compares it with "6" and parses it into the int
     * loginType.
     */
    private String type;
    /**
     * When false the password field is shown; when true the code field is shown. The tv_login_mode
     * link flips it.
     */
    private boolean isCodeLogin;
    /**
     * The timer is created on the first valid code request and reused after that, so repeated taps
     * restart one timer instead of stacking several.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initIntent() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initData() {
        phone_view = findViewById(R.id.et_phone_view);
        password_view = findViewById(R.id.et_password_view);
        phone_code_view = findViewById(R.id.et_phone_code);
        tv_login_mode = findViewById(R.id.tv_login_mode);
        phone_view.setIsImage(R.drawable.icon_phone, true);
        phone_view.setEditText(getString(R.string.please_input_phone_number), R.color.gray, InputType.TYPE_CLASS_NUMBER);
        phone_view.setMaxEms(11);
        password_view.setIsImage(R.drawable.icon_mima, true);
        password_view.setEditText(getString(R.string.please_input_your_password), R.color.gray);
        phone_code_view.setIsImage(R.drawable.icon_yanzhengma, true);
        phone_code_view.setEditText(getString(R.string.please_input_phone_code), R.color.gray, InputType.TYPE_CLASS_NUMBER);
        phone_code_view.setMaxEms(6);
        phone_code_view.setTextCode(getString(R.string.get_code));
        phone_code_view.setGetCodeListener(this);
        tv_login_mode.setOnClickListener(this);
        findViewById(R.id.tv_forget).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_mode:
                // Only one of the two fields is visible at a time. login reads the field that
                // matches isCodeLogin, so any text left in the hidden field is ignored.
                isCodeLogin = !isCodeLogin;
                password_view.setVisibility(isCodeLogin ? View.GONE : View.VISIBLE);
                phone_code_view.setVisibility(isCodeLogin ? View.VISIBLE : View.GONE);
                tv_login_mode.setText(isCodeLogin ? R.string.login_with_password : R.string.login_with_code);
                break;
            case R.id.tv_forget:
                Utils.toActivity(this, ForgetPsActivity.class);
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    /**
     * The password or the code goes as the password; type "6" adds the WeChat profile.
     */
    private void login() {
        String phone = phone_view.getEditText();
        String pass = isCodeLogin ? phone_code_view.getEditText() : password_view.getEditText();
        // isPhone shows its own toast, so this only needs to return.
        if (!isPhone(phone)) {
            return;
        }
        if (pass.isEmpty()) {
            ToastUtils.showLong(this, getString(isCodeLogin ? R.string.please_input_phone_code : R.string.please_input_your_password));
            return;
        }
        // Only type "6" pulls the stored WeChat map. For any other type all three profile values
        // go as null.
        Map<String, String> maps = "6".equals(type) ? ConstantKotlin.INSTANCE.getMaps() : null;
        // Example: type "6" sends loginType 6 with the map's iconurl, name and unionid. Type "3"
        // sends 3 and three nulls.
        presenter.login(this, phone, pass, Integer.parseInt(type), maps == null ? null : maps.get("iconurl"),
                maps == null ? null : maps.get("name"), maps == null ? null : maps.get("unionid"));
    }

    /**
     * An 11-digit number starting with 1; otherwise a toast says what is wrong.
     */
    private boolean isPhone(String phone) {
        if (phone.length() == 0) {
            ToastUtils.showLong(this, getString(R.string.please_input_phone_number));
            return false;
        }
        // Only length and the first character are checked. A "1" followed by ten more characters
        // passes, while 12 characters or a leading "2" gets the format toast.
        if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtils.showLong(this, getString(R.string.input_phone));
            return false;
        }
        return true;
    }

    @Override
    public void OnGetCode() {
        String phone = phone_view.getEditText();
        // An invalid phone stops here, so neither the countdown nor the SMS request starts.
        if (isPhone(phone)) {
            if (mCountDownTimer == null) {
                // 60000 ms in 1000 ms ticks gives a 60-second countdown on the code button.
                mCountDownTimer = new MyCountDownTimer(this, 60000, 1000, phone_code_view.getCodeView());
            }
            // The countdown starts before the request is sent and whatever the server answers.
            mCountDownTimer.start();
            presenter.getPhoneCode(this, phone);
        }
    }

    /**
     * As in LoginFirstActivity: status 1 saves the token, tells the app and sets the push tag.
     */
    @Override
    public void loginSuc(BaseDTO<UserInfoEntity> baseDTO) {
        // A reply can reach this success callback with a loginStatus other than 1. In that case it
        // goes through loginErr and the server's message is shown.
        if (baseDTO.getloginStatus() != 1) {
            loginErr(baseDTO);
            return;
        }
        PreUtils.putString(this, PreUtils.SP_PHONE, baseDTO.getData().phone);
        PreUtils.putString(MyApplication.getContext(), PreUtils.SP_KEY_TOKEN, baseDTO.getToken());
        // true marks a login. SetActivity posts false on logout.
        EventBus.getDefault().post(new ChangeUserEvent(true));
        setTagAlias(baseDTO.getData().id);
        // If this is the only activity left, the main screen is started first, so finishing does
        // not close the app. Otherwise finishing returns to the screen that opened login.
        if (AppManager.getAppManager().getActivitySize() == 1) {
            Utils.toActivity(this, MainActivity.class);
        }
        finish();
    }

    private void setTagAlias(String userId) {
        PreUtils.putString(MyApplication.getContext(), PreUtils.SP_USER_ID, userId);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_ADD;
        Set<String> tagSet = new LinkedHashSet<>();
        // The user gets one tag, "yplus_" followed by the id. For example, id "42" gives
        // "yplus_42".
        tagSet.add("yplus_" + userId);
        tagAliasBean.tags = tagSet;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean);
    }

    @Override
    public void loginErr(BaseDTO<UserInfoEntity> baseDTO) {
        // Shows the server's message. loginSuc also calls this for a non-1 loginStatus.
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
    public LoginModel createModel() {
        return new LoginModel();
    }

    @Override
    public LoginView createView() {
        return this;
    }

    @Override
    public LoginPresent createPresenter() {
        return new LoginPresent();
    }
}
