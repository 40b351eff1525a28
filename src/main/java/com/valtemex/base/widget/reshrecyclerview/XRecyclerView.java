package com.valtemex.base.widget.reshrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtemex.base.R;

/**
 * MRecyclerView with pull to refresh: its first row is a header that grows as the list is pulled
 * down from its top; let go past the header's height it stays open and LoadingListener.onRefresh
 * runs until refreshComplete.
 */
public class XRecyclerView extends MRecyclerView {

    /**
     * onRefresh is only ever called from startRefresh.
     */
    public interface LoadingListener extends MRecyclerView.LoadingListener {
        void onRefresh();
    }

    private final TextView header;
    private final int headerHeight;
    /**
     * Kept apart from the listener handed to super, because only this type has onRefresh.
     */
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    /**
     * -1 means no gesture is under way; the next event of any kind sets it, so dy never counts
     * from the last gesture's final position.
     */
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 56dp in pixels, e.g. 168px at density 3. A pull past this height starts a refresh, and a
        // refresh holds the header at this height.
        headerHeight = (int) (56 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(0xFF999999);
        // Height 0: the header takes no room until it is pulled.
        header.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setLoadingListener(LoadingListener listener) {
        super.setLoadingListener(listener);
        loadingListener = listener;
    }

    /** As setErrorView: shown in place of the rows when the adapter was given an empty list. */
    public void setEmptyView(View view) {
        setErrorView(view);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /** Opens the header and refreshes, as a pull would. */
    public void setAutoRefresh() {
        // Does nothing while a refresh runs, so onRefresh is never called twice for one refresh.
        if (pullRefreshEnabled && loadingListener != null && !refreshing) {
            startRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
    }

    @Override
    View header() {
        return pullRefreshEnabled ? header : null;
    }

    @Override
    boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // the header takes no height while idle, which leaves canScrollVertically(-1) true at the top
        boolean atTop = header.getParent() != null && header.getTop() >= 0;
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                // Upward moves also shrink a header that is already open. dy is halved, so the
                // header grows at half the finger's speed: a 200px pull opens it about 100px.
                if (atTop && pullRefreshEnabled && !refreshing && (dy > 0 || header.getLayoutParams().height > 0)) {
                    int height = Math.max(0, header.getLayoutParams().height + (int) (dy / 2));
                    setHeaderHeight(height);
                    header.setText(height > headerHeight ? R.string.refresh_release : R.string.refresh_pull);
                    // While the header is open, the move is not passed to super, so the rows do
                    // not scroll along with the header.
                    if (height > 0) {
                        return false;
                    }
                }
                break;
            // Every other action, ACTION_UP and ACTION_CANCEL among them, ends the gesture. A
            // header pulled past headerHeight starts a refresh; a shorter pull closes it.
            default:
                lastY = -1;
                if (!refreshing && header.getLayoutParams().height > 0) {
                    // With no listener the header only closes, since startRefresh calls onRefresh
                    // on the listener.
                    if (header.getLayoutParams().height > headerHeight && loadingListener != null) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
        }
        return super.onTouchEvent(e);
    }

    private void startRefresh() {
        // Set before onRefresh runs. A listener that calls refreshComplete at once then leaves the
        // header closed, not stuck open.
        refreshing = true;
        header.setText(R.string.refreshing);
        setHeaderHeight(headerHeight);
        loadingListener.onRefresh();
    }

    private void setHeaderHeight(int height) {
        // Changes the existing layout params in place; requestLayout makes the list measure the
        // new height.
        header.getLayoutParams().height = height;
        header.requestLayout();
    }
}
