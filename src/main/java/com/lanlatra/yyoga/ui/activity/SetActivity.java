/*
 * Settings screen with two actions. Tapping the version line asks the presenter for the latest app
 * version, and the other registered click logs the member out. A newer version from the server
 * opens an update dialog; otherwise a toast says the app is current. When logout succeeds, the
 * stored token is cleared, ChangeUserEvent(false) is posted and the screen closes.
 */
package com.lanlatra.yyoga.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.lanlatra.yyoga.MyApplication;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.Utils.VersionUtils;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.CheckVersionEntity;
import com.lanlatra.yyoga.event.ChangeUserEvent;
import com.lanlatra.yyoga.ui.model.SetModel;
import com.lanlatra.yyoga.ui.present.SetPresent;
import com.lanlatra.yyoga.ui.view.SetView;
import com.lanlatra.yyoga.widget.VersionUpdateDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings: the version check and logout.
 */
public class SetActivity extends BaseActivity<SetModel, SetView, SetPresent> implements SetView, View.OnClickListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initIntent() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void initData() {
        TextView version = findViewById(R.id.tv_version);
        // The installed version code or name is formatted into the check_version string.
        version.setText(getString(R.string.check_version, Utils.getAppCodeOrName(this)));
        version.setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only two views have this listener, so any click that is not on the version line comes
        // from the logout line.
        if (v.getId() == R.id.tv_version) {
            presenter.getAppVersion(this);
        } else {
            presenter.logout(this);
        }
    }

    /**
     * A newer version opens the update dialog, whose button opens the download link.
     */
    @Override
    public void getAppVersionSuc(BaseDTO<CheckVersionEntity> data) {
        final CheckVersionEntity entity = data.getData();
        // A missing entity, a missing version, or a version that validateVersion rejects against
        // the installed one all count as already up to date.
        if (entity == null || entity.version == null || !VersionUtils.validateVersion(Utils.getAppCodeOrName(this), entity.version)) {
            ToastUtils.showToast(this, getString(R.string.latest_version));
            return;
        }
        VersionUpdateDialog dialog = new VersionUpdateDialog(this);
        dialog.setInitView(entity, new VersionUpdateDialog.OnUpdateListener() {
            @Override
            public void onUpdate() {
                // entity is final so this inner listener can read linkUrl. The link opens in
                // whatever app handles ACTION_VIEW.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.linkUrl)));
            }
        });
        dialog.show();
    }

    /**
     * The token is cleared and the app told; the Mine tab then shows the logged-out state.
     */
    @Override
    public void logoutSuc(BaseDTO<Void> baseDTO) {
        PreUtils.putString(MyApplication.getContext(), PreUtils.SP_KEY_TOKEN, null);
        // false is the logged-out counterpart to the true that LoginActivity posts after a login.
        EventBus.getDefault().post(new ChangeUserEvent(false));
        finish();
    }

    @Override
    public void logoutErr(BaseDTO<Void> baseDTO) {
        // On failure the token is kept, the screen stays open, and the server's message is shown.
        ToastUtils.showLong(this, baseDTO.getMessage());
    }

    @Override
    public SetModel createModel() {
        return new SetModel();
    }

    @Override
    public SetView createView() {
        return this;
    }

    @Override
    public SetPresent createPresenter() {
        return new SetPresent();
    }
}
