/*
 * Shows schedule menu entries as a list built on SimpleRecyclerAdapter. onCreateViewHolder
 * inflates item_schedule_menu into a Holder tied to this adapter. The Holder's refreshView writes
 * the entry's title into the condition view and sends taps to the adapter's listener together with
 * the item position. setOnScheduleMenuClickListener must be called before any item is tapped,
 * because the tap handler calls the listener directly.
 */
package com.lanlatra.yyoga.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.ScheduleMenuBean;
import com.lanlatra.yyoga.widget.edit.SelectConditionView;

public class ConditionAdapter extends SimpleRecyclerAdapter<ScheduleMenuBean> {
    private OnScheduleMenuClickListener onScheduleMenuClickListener;

    @Override
    public SimpleViewHolder<ScheduleMenuBean> onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new Holder(inflater.inflate(R.layout.item_schedule_menu, viewGroup, false), this);
    }

    public void setOnScheduleMenuClickListener(OnScheduleMenuClickListener onScheduleMenuClickListener) {
        this.onScheduleMenuClickListener = onScheduleMenuClickListener;
    }

    public interface OnScheduleMenuClickListener {
        void onScheduleMenuClick(View view, int position);
    }


    public class Holder extends SimpleViewHolder<ScheduleMenuBean> {
        @BindView(R.id.scv)
        SelectConditionView scv;

        public Holder(View itemView, SimpleRecyclerAdapter<ScheduleMenuBean> adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void refreshView(final ScheduleMenuBean bean, final int position) {
            super.refreshView(bean, position);
            // A positive selectSize appends the count in parentheses, so title "Level" with
            // selectSize 2 shows "Level(2)"; zero or a negative count shows the bare title.
            if (bean.selectSize >0){
                scv.setCondtionContext(bean.titleName+"("+bean.selectSize+")");
            }else{
                scv.setCondtionContext(bean.titleName);
            }
            // The handler is replaced on every bind, so a recycled holder reports the position it
            // was last bound to.
            scv.setOnClickListener(new SelectConditionView.OnSelectClickListener() {
                @Override
                public void onOnClick(View view) {
                    onScheduleMenuClickListener.onScheduleMenuClick(view,position);
                }
            });
        }
    }
}
