package com.valtemex.base.widget.reshrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView that asks for the next page (LoadingListener.onLoadMore) when it comes to rest
 * at its last row, showing the LoadingMoreFooter until stopLoadMore. The screen's adapter is
 * wrapped: [header] rows [empty view, once an empty list was set] footer.
 */
public class MRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = -1001, TYPE_EMPTY = -1002, TYPE_FOOTER = -1003;

    public interface LoadingListener {
        void onLoadMore();
    }

    private final LoadingMoreFooter footer;
    private final WrapAdapter wrapAdapter = new WrapAdapter();
    private Adapter adapter;
    private LoadingListener loadingListener;
    private boolean loadingMoreEnabled = true;
    private boolean dataSet;
    private View emptyView;

    public MRecyclerView(Context context) {
        this(context, null);
    }

    public MRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new LoadingMoreFooter(context);
    }

    /** The view shown in place of the rows when the adapter was given an empty list. */
    public void setErrorView(View view) {
        emptyView = view;
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            footer.complete();
        }
    }

    public void stopLoadMore() {
        footer.complete();
    }

    /** Whether a next page was asked for and has not come in yet. */
    public boolean isLoadingMore() {
        return footer.isLoading();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new AdapterDataObserverImpl(wrapAdapter) {
            @Override
            public void onChanged() {
                dataSet = true;
                super.onChanged();
            }
        });
        super.setAdapter(wrapAdapter);
    }

    /** The pull-to-refresh row of XRecyclerView; none here. */
    View header() {
        return null;
    }

    boolean isRefreshing() {
        return false;
    }

    /** Come to rest at the end of the list: the next page is asked for. */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadingListener != null && loadingMoreEnabled && !footer.isLoading()
                && !isRefreshing() && (!canScrollVertically(1) || lastRowShown())) {
            footer.loading();
            loadingListener.onLoadMore();
        }
    }

    /** The footer takes no height while idle, which leaves canScrollVertically(1) true at the end. */
    private boolean lastRowShown() {
        return getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).findLastCompletelyVisibleItemPosition() >= wrapAdapter.getItemCount() - 2;
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        private int headers() {
            return header() == null ? 0 : 1;
        }

        private boolean showEmpty() {
            return emptyView != null && dataSet && adapter.getItemCount() == 0;
        }

        @Override
        public int getItemCount() {
            return headers() + adapter.getItemCount() + (showEmpty() ? 1 : 0) + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int p = position - headers();
            if (p < 0) {
                return TYPE_HEADER;
            }
            if (p < adapter.getItemCount()) {
                return adapter.getItemViewType(p);
            }
            return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_EMPTY;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View special = viewType == TYPE_HEADER ? header() : viewType == TYPE_EMPTY ? emptyView
                    : viewType == TYPE_FOOTER ? footer : null;
            if (special == null) {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            return new ViewHolder(special) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int p = position - headers();
            if (p >= 0 && p < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, p);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            int p = position - headers();
            if (p >= 0 && p < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, p, payloads);
            }
        }
    }
}
