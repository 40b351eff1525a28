/*
 * Shows DictNameBean entries as selectable tabs, each a cb_tab TextView whose selected state and
 * text come from the bean. Clicks are forwarded, with the position captured at bind time, to the
 * single OnCheckedItemClickListener set through setTabSelectClickListener. This class never
 * changes bean.selected, so the caller updates the data and rebinds.
 */
package com.lanlatra.yyoga.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.DictNameBean;

/**
 * tab adapter
 */
public class TabSelectAdapter extends SimpleRecyclerAdapter<DictNameBean> {
    private OnCheckedItemClickListener mOnItemClickListener;

    public void setTabSelectClickListener(OnCheckedItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public SimpleViewHolder<DictNameBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new TabSelectViewHolder(inflater.inflate(R.layout.tab_class_bottom_item, parent, false), this);
    }

    public class TabSelectViewHolder extends SimpleViewHolder<DictNameBean> {
        @BindView(R.id.cb_tab)
        TextView cb_tab;

        public TabSelectViewHolder(View view, SimpleRecyclerAdapter<DictNameBean> adapter) {
            super(view, adapter);
        }

        @Override
        protected void refreshView(final DictNameBean bean, final int position) {
            // Selected is set from the bean on every bind, whether true or false, so a recycled
            // tab does not keep the previous item's highlight.
            cb_tab.setSelected(bean.selected);
            cb_tab.setText(bean.dictName);
            // The listener is reassigned on each bind with that bind's position, and the view
            // passed on is the clicked cb_tab.
            cb_tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onCheckedItemClick(v, position);
                }
            });
        }
    }

    /**
     * Called with the clicked tab view and the position it had when it was last bound.
     */
    public interface OnCheckedItemClickListener {
        void onCheckedItemClick(View view, int position);
    }

}
