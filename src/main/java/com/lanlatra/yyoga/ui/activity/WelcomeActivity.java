/*
 * Launch screen. On first run, when SP_FIRST_LOGIN is false, it shows the privacy dialog: agreeing
 * stores the flag, initialises the SDKs and moves on, while declining closes every activity. On
 * later runs it initialises the SDKs and starts a short countdown. The end of the countdown, a tap
 * on skip or agreement all reach into(), which asks the presenter for a launch ad. getAdLaunchSuc
 * then opens either MainActivity or AdvertisementActivity and finishes this screen.
 */
package com.lanlatra.yyoga.ui.activity;

import android.content.Intent;
import android.location.Location;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlatra.yyoga.MyApplication;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.GPSUtils;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.base.AppManager;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.LaunchBean;
import com.lanlatra.yyoga.ui.model.WelcomeModel;
import com.lanlatra.yyoga.ui.present.WelcomePersent;
import com.lanlatra.yyoga.ui.view.WelcomeView;
import com.lanlatra.yyoga.widget.PrivacyPolicyDialog;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(WelcomePersent.class)
public class WelcomeActivity extends BaseActivity<WelcomeModel, WelcomeView, WelcomePersent> implements WelcomeView, GPSUtils.OnLocationResultListener, PrivacyPolicyDialog.OnAgreeClicker {

    @BindView(R.id.skip)
    TextView skip;

    private CountDownTimer countDownTimer;
    /**
     * With 1100 ms and a 1000 ms interval, the label shows "1 s" and into() runs after about 1.1
     * s. A value of 2600 would show "2 s" and then "1 s".
     */
    private long remainMillis = 1100;
    private PrivacyPolicyDialog mDialog;
    private String url;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initData() {
        mDialog = new PrivacyPolicyDialog(this, this);
        // The flag is set only when the user agrees in onAgree.
        if (PreUtils.getBoolean(this, PreUtils.SP_FIRST_LOGIN, false)) {
            startTimer();
            initSDK();
        } else {
            remainMillis = 2600;
            // The user's choice comes back through onAgree.
            mDialog.show();
        }
    }

    @Override
    public void onAgree(boolean isAgree) {
        if (isAgree) {
            PreUtils.putBoolean(this, PreUtils.SP_FIRST_LOGIN, true);
            initSDK();
            into();
        } else {
            // Declining closes every activity tracked by AppManager.
            AppManager.getAppManager().finishAllActivity();
        }
    }

    private void initSDK(){
        MyApplication myApplication = MyApplication.getContext();
        myApplication.initUMeng();
        myApplication.preInitUMeng();
        myApplication.initUMeng();
        myApplication.initJPush();
    }

    private void into() {
        // A data Uri on the launching Intent is passed on as text: to MainActivity through
        // Utils.toActivity, or as the "type" extra of AdvertisementActivity.
        if (getIntent().getData() != null) {
            url = getIntent().getData().toString();
        }
        presenter.getAdLaunch(this);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the privacy dialog is open, so the choice must be made in the
        // dialog.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Otherwise the countdown is stopped so it cannot call into() after the app has closed.
        AppManager.getAppManager().finishAllActivity();
    }

    @OnClick(R.id.skip)
    public void onClickView(View v) {
        // countDownTimer is only created by startTimer; the first start goes on from agree
        // without it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        into();
    }

    @Override
    public void OnLocationChange(Location location) {

    }


    private void startTimer() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(remainMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds by integer division, for example 1100 / 1000 = 1 shows "1 s".
                    skip.setText(millisUntilFinished / 1000 + " s");
                    remainMillis = millisUntilFinished;
                }

                @Override
                public void onFinish() {
                    into();
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    public WelcomeModel createModel() {
        return new WelcomeModel();
    }

    @Override
    public WelcomePersent createPresenter() {
        return new WelcomePersent();
    }

    @Override
    public void onLocationResult(Location location) {

    }

    @Override
    public void onResertLocation() {

    }

    @Override
    public WelcomeView createView() {
        return this;
    }

    @Override
    public void getAdLaunchSuc(BaseDTO<LaunchBean> launchBeanBaseDTO) {
        // With no ad, the app goes straight to MainActivity and passes on the launch url.
        if (launchBeanBaseDTO.getData() == null) {
            Utils.toActivity(this, MainActivity.class, url);
        } else {
            // The ad's content, type, link and duration are passed on, and the launch url travels
            // as "type".
            Intent intent = new Intent(this, AdvertisementActivity.class);
            intent.putExtra("content", launchBeanBaseDTO.getData().getContent());
            intent.putExtra("contentType", launchBeanBaseDTO.getData().getContentType());
            intent.putExtra("openUrl", launchBeanBaseDTO.getData().getOpenUrl());
            intent.putExtra("duration", launchBeanBaseDTO.getData().getDuration());
            intent.putExtra("type", url);
            startActivity(intent);
        }
        // Finishing here means Back on the next screen does not return to the splash.
        finish();
    }
}
