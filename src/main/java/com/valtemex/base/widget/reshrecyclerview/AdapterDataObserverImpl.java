/*
 * Observer that repeats each change notification of the adapter it observes on a wrapping adapter,
 * so the wrapper refreshes whenever the adapter inside it changes.
 */
package com.valtemex.base.widget.reshrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 把数据变化通知转发给包装的Adapter
 */
public class AdapterDataObserverImpl extends RecyclerView.AdapterDataObserver {

    /**
     * Adapter that gets every forwarded notification, with positions passed unchanged in the
     * observed adapter's numbering.
     */
    private RecyclerView.Adapter mWrapAdapter;

    public AdapterDataObserverImpl(RecyclerView.Adapter wrapAdapter) {
        mWrapAdapter = wrapAdapter;
    }

    @Override
    public void onChanged() {
        mWrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        mWrapAdapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        mWrapAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        mWrapAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        mWrapAdapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        mWrapAdapter.notifyItemMoved(fromPosition, toPosition);
    }
}
