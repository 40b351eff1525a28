/*
 * Builds each page's view in onCreateView (layout, view binding, presenter with model and view,
 * EventBus subscription, initView) and undoes it in onDestroyView, which also resets the flags so
 * a rebuilt view counts as new. A page counts as shown only when its view exists, it is resumed
 * and its user-visible hint is true; both setUserVisibleHint and onResume check this and call
 * dispatchVisible, which fires onFragmentFirstVisible once per view and then onFragmentResume.
 */
package com.lanlatra.yyoga.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.event.NetworkErrorEvent;
import com.lanlatra.yyoga.ui.activity.LoginFirstActivity;
import com.valtemex.base.ui.contract.BaseModel;
import com.valtemex.base.ui.present.BasePresenter;
import com.valtemex.base.ui.view.BaseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every tab and list page: binds the views and joins model, view and presenter; loads
 * lazily, onFragmentFirstVisible the first time the page shows and onFragmentResume each time.
 */
public abstract class BaseFragment<M extends BaseModel, V extends BaseView, P extends BasePresenter<M, V>> extends Fragment {
    protected P presenter;
    protected View mEmptyView;
    private Unbinder unbinder;
    /**
     * Guards setUserVisibleHint, which can be called before the view exists.
     */
    private boolean isViewCreated;
    /**
     * True again after each onDestroyView, so a rebuilt view loads its data anew.
     */
    private boolean isFirstVisible = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attach(createModel(), createView());
        }
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // Set last, so a visibility change dispatches only once views, presenter and initView are
        // ready.
        isViewCreated = true;
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers a page that becomes visible while already resumed; a hidden or not yet resumed
        // page waits for the other path.
        if (isVisibleToUser && isViewCreated && isResumed()) {
            dispatchVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers returning to a page that was visible; the hint is true by default, so a fragment
        // outside a pager dispatches on its first resume.
        if (getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        if (isFirstVisible) {
            // Cleared before the callback, so onFragmentFirstVisible fires only once per created
            // view.
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentResume();
    }

    @Override
    public void onDestroyView() {
        // Mirrors the subscription made in onCreateView, so a fragment without a view gets no
        // events.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detach();
        }
        unbinder.unbind();
        isViewCreated = false;
        // With both flags reset, a page whose view is rebuilt runs onFragmentFirstVisible again on
        // its next show.
        isFirstVisible = true;
        super.onDestroyView();
    }

    protected abstract int getLayoutResId();

    protected abstract void initView();

    public abstract M createModel();

    public abstract V createView();

    public abstract P createPresenter();

    /**
     * The first time the page shows.
     */
    public void onFragmentFirstVisible() {
    }

    /**
     * Each time the page shows.
     */
    public void onFragmentResume() {
    }

    /**
     * True when no member is logged in (no token); the login screen is then opened.
     */
    public boolean isGoLogin() {
        // Only a null token counts as logged out here.
        if (PreUtils.getToken(getContext()) == null) {
            Utils.toLoginActivity(getActivity(), LoginFirstActivity.class);
            return true;
        }
        return false;
    }

    public void onViewClicked(View view) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkErrorEvent event) {
    }
}
