/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which is not served here
 * (its old builds need the support library): a small pull-to-refresh layout around one content
 * view. Pulling the content down from its top (or up from its end, when load more is on) past a
 * threshold holds it there and calls the listener until finishRefresh / finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Moves only the content view, setting its translation at once with no animation, and draws no
 * header or footer, whereas the library animates the pull and the spring back and shows header and
 * footer views while it refreshes or loads.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;
    private final int touchSlop;
    private final float trigger;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = IDLE;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = 60 * getResources().getDisplayMetrics().density;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Starts a refresh as if the content had been pulled down. */
    public void autoRefresh() {
        if (state == IDLE && enableRefresh) {
            release(trigger);
        }
    }

    public void finishRefresh() {
        if (state == REFRESHING) {
            settle(IDLE, 0);
        }
    }

    public void finishLoadMore() {
        if (state == LOADING) {
            settle(IDLE, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == IDLE) {
            float dy = ev.getY() - downY;
            View content = getChildAt(0);
            if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                state = PULL_DOWN;
            } else if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
                state = PULL_UP;
            }
        }
        return state == PULL_DOWN || state == PULL_UP;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    onInterceptTouchEvent(ev);
                }
                float dy = (ev.getY() - downY) / 2;
                if (state == PULL_DOWN) {
                    getChildAt(0).setTranslationY(Math.max(0, dy));
                } else if (state == PULL_UP) {
                    getChildAt(0).setTranslationY(Math.min(0, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_DOWN || state == PULL_UP) {
                    release(getChildAt(0).getTranslationY());
                }
                return true;
            default:
                return true;
        }
    }

    /** Past the threshold the pull starts a refresh (down) or a load (up), else the content goes back. */
    private void release(float offset) {
        if (offset >= trigger && refreshListener != null) {
            settle(REFRESHING, trigger);
            refreshListener.onRefresh(this);
        } else if (offset <= -trigger && loadMoreListener != null) {
            settle(LOADING, -trigger);
            loadMoreListener.onLoadMore(this);
        } else {
            settle(IDLE, 0);
        }
    }

    private void settle(int newState, float offset) {
        state = newState;
        if (getChildCount() > 0) {
            getChildAt(0).setTranslationY(offset);
        }
    }
}
