/*
 * Runs the shared setup and teardown of every screen and reacts to app-wide events. onCreate first
 * registers the screen with AppManager, then builds the view and the presenter, subscribes to
 * EventBus and only then calls initIntent and initData; onDestroy undoes these steps before the
 * superclass call. One progress dialog per screen is driven by LoadingEvent, and
 * NoLoginEorrorEvent reaches every open screen but acts only in the resumed one.
 */
package com.lanlatra.yyoga.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;

import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.event.LoadingEvent;
import com.lanlatra.yyoga.event.NetworkErrorEvent;
import com.lanlatra.yyoga.event.NoLoginEorrorEvent;
import com.lanlatra.yyoga.ui.activity.LoginFirstActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.valtemex.base.ui.contract.BaseModel;
import com.valtemex.base.ui.present.BasePresenter;
import com.valtemex.base.ui.view.BaseView;
import com.valtemex.base.utils.PermissionsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: lays out getLayoutResId, binds the views, joins model, view and presenter,
 * then calls initIntent and initData.
 */
public abstract class BaseActivity<M extends BaseModel, V extends BaseView, P extends BasePresenter<M, V>> extends RxAppCompatActivity {
    protected P presenter;
    protected View mEmptyView;
    private Unbinder unbinder;
    private ProgressDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // The layout must be set before ButterKnife.bind, which looks up views in it.
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        // A subclass may return no presenter; createModel and createView are then never called.
        if (presenter != null) {
            presenter.attach(createModel(), createView());
        }
        // Subscribed before initIntent and initData, so a LoadingEvent posted while they start
        // requests already reaches this screen.
        EventBus.getDefault().register(this);
        initIntent();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribed first so no handler touches the dialog or views while they are being
        // released.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detach();
        }
        if (loadDialog != null) {
            // Dismissed so the dialog's window does not outlive the activity.
            loadDialog.dismiss();
        }
        // Unbound exactly once here; a second unbind would throw.
        unbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getLayoutResId();

    protected abstract void initIntent();

    protected abstract void initData();

    public abstract M createModel();

    public abstract V createView();

    public abstract P createPresenter();

    public void onViewClicked(View view) {
    }

    /**
     * Lays the screen under a transparent status bar.
     */
    public void setTranslucentStatus() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLoadDialog(LoadingEvent event) {
        // Every open screen receives the event, so each one that is not finishing shows or hides
        // its own dialog.
        if (event.isShow) {
            // The dialog is built once and reused; only its message changes between shows.
            if (loadDialog == null) {
                loadDialog = new ProgressDialog(this);
                loadDialog.setCanceledOnTouchOutside(false);
            }
            loadDialog.setMessage(event.text);
            // A finishing activity gets no dialog, since showing one on a closing window fails.
            if (!isFinishing()) {
                loadDialog.show();
            }
        } else if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkErrorEvent event) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Also hands the result to PermissionsUtils.
        PermissionsUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The server refused the token (code 4001): the screen in front opens the login screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoLoginEorrorEvent event) {
        // Only the resumed screen acts; without this check every screen on the stack would open
        // the login screen at once.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            Utils.toLoginActivity(this, LoginFirstActivity.class);
        }
    }

    /**
     * Opens the dialer with a tel: link.
     */
    public void call(String tel) {
        // ACTION_DIAL only fills in the number, so the user still places the call and no call
        // permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(tel)));
    }
}
