/*
 * Holds one list of rows and sends each bind to SimpleViewHolder: a full bind calls refresh, and a
 * bind that carries payloads calls refreshItemWidget, so a partial change updates only what the
 * payload names. Clicks pass through the package-private onItemClick, which forwards them only
 * when a listener is set.
 */
package com.lanlatra.yyoga.adapter.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the list of a screen's rows; each row is bound through SimpleViewHolder.refresh, and a row
 * click reaches the listener with its item and position.
 */
public abstract class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder<T>> {
    private List<T> listData = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(T data, int position);
    }

    public void setListData(List<T> listData) {
        // The given list is stored as it is, not copied, so later changes to it by the caller show
        // only after the adapter is notified again.
        this.listData = listData;
        notifyDataSetChanged();
    }

    public List<T> getListData() {
        return listData;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder<T> holder, int position) {
        holder.refresh(listData.get(position), position);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder<T> holder, int position, List<Object> payloads) {
        // An empty payload list means a plain full rebind; a non-empty one comes from
        // notifyItemChanged with a payload and goes to the partial refresh.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.refreshItemWidget(listData.get(position), position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    void onItemClick(T data, int position) {
        // With no listener set, a click does nothing.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(data, position);
        }
    }

    void onItemLongClick(T data, int position) {
    }
}
