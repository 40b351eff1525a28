/*
 * Base row holder that binds annotated view fields and, when built with an adapter, routes taps
 * and long presses on the whole row back to that adapter. Callers hand it an item through refresh
 * or refreshItemWidget. Both store the item and position in the two listeners, then call the
 * matching hook that a subclass overrides to draw the whole row or part of it.
 */
package com.lanlatra.yyoga.adapter.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.valtemex.base.widget.TimeLimitOnClickListener;

import java.util.List;

public class SimpleViewHolder<T> extends RecyclerView.ViewHolder {
    private ItemViewClickListener itemViewClickListener;
    private OnItemLongClickListener
            onItemLongClickListener;
    public SimpleRecyclerAdapter<T> adapter;//用来和item交互
    private View itemView;//整个item的view

    /**
     * Without an adapter no listeners are installed, so taps do nothing and the adapter field
     * stays null.
     */
    public SimpleViewHolder(View itemView) {
        this(itemView, null);
    }

    public SimpleViewHolder(View itemView, SimpleRecyclerAdapter<T>
            adapter) {
        super(itemView);
        // Binding happens in the super constructor, so a subclass's annotated fields are filled
        // before its own constructor body runs.
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        if (adapter != null) {
            //ItemView的点击事件
            itemViewClickListener = new ItemViewClickListener();
            itemView.setOnClickListener(itemViewClickListener);
            //点击item的长按事件
            onItemLongClickListener = new
                    OnItemLongClickListener();
            itemView.setOnLongClickListener
                    (onItemLongClickListener);
            this.adapter = adapter;
        }
    }

    //刷新当前的item点击事件
    public final void refresh(T data, int position) {
        //设置item点击事件
        if (itemViewClickListener != null) {
            // The listeners live as long as the holder, and updating them on every refresh makes a
            // recycled row report its current item rather than an earlier one.
            itemViewClickListener.data = data;
            itemViewClickListener.position = position;
        }
        //设置item长按事件
        if (onItemLongClickListener != null) {
            onItemLongClickListener.data = data;
            onItemLongClickListener.position = position;
        }
        //刷新item
        refreshView(data, position);
    }

    //刷新当前item控件的事件
    public final void refreshItemWidget(T data, int position, List<Object> payloads) {
        //设置item点击事件
        if (itemViewClickListener != null) {
            itemViewClickListener.data = data;
            itemViewClickListener.position = position;
        }
        //设置item长按事件
        if (onItemLongClickListener != null) {
            onItemLongClickListener.data = data;
            onItemLongClickListener.position = position;
        }
        //刷新item的某个控件
        refreshItemWidgetView(data, payloads);
    }

    //刷新当前的item的内容
    protected void refreshView(T t, int position) {
    }

    protected void refreshItemWidgetView(T t, List<Object> payloads) {

    }

    //获取当前IItem的上下文
    protected Context getContext() {
        return itemView.getContext();
    }

    private class ItemViewClickListener extends
            TimeLimitOnClickListener {
        T data;
        int position;

        @Override
        public void _onClick(View view) {
            adapter.onItemClick(data, position);
        }

    }

    private class OnItemLongClickListener implements View.OnLongClickListener {
        T data;
        int position;

        @Override
        public boolean onLongClick(View v) {
            adapter.onItemLongClick(data, position);
            // Returning true consumes the long press, so no ordinary click fires after it.
            return true;
        }

    }
}
