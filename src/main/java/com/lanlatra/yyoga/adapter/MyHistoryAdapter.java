/*
 * Shows HistoryBean wallet entries in item_my_history_balance rows. Each bind writes a signed
 * amount, an order number line, the title and the formatted date and time. There are no listeners
 * and no shared state.
 */
package com.lanlatra.yyoga.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.Utils.date.DateStyle;
import com.lanlatra.yyoga.Utils.date.DateUtil;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.HistoryBean;

/**
 * 我的钱包
 */

public class MyHistoryAdapter extends SimpleRecyclerAdapter<HistoryBean> {


    @NonNull
    @Override
    public SimpleViewHolder<HistoryBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new Holder(layoutInflater.inflate(R.layout.item_my_history_balance, parent, false), this);
    }

    public class Holder extends SimpleViewHolder<HistoryBean> {
        @BindView(R.id.tv_order_name)
        TextView order_name;
        @BindView(R.id.tv_order_money)
        TextView order_money;
        @BindView(R.id.tv_order_order_number)
        TextView order_number;
        @BindView(R.id.tv_order_time)
        TextView order_time;

        public Holder(@NonNull View itemView, @NonNull SimpleRecyclerAdapter<HistoryBean> adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void refreshView(HistoryBean model, int position) {
            super.refreshView(model, position);
            // changeType "0" gives a minus sign and any other value gives a plus. For example, "0"
            // with an amount formatted as X shows "-X". changeType must not be null, since equals
            // is called on it.
            if (model.changeType.equals("0")) {
                order_money.setText("-" + Utils.getMoneyNumber(model.historyAmount));
            } else {
                order_money.setText("+" + Utils.getMoneyNumber(model.historyAmount));
            }
            // The order_number string resource is placed directly before historyId, with no
            // separator added here.
            order_number.setText(getContext().getResources().getString(R.string.order_number) + model.historyId);
            order_name.setText(model.historyTitle);
            // historyDateTime is shown as date plus hours and minutes.
            order_time.setText(DateUtil.getFormatTime(model.historyDateTime, DateStyle.YYYY_MM_DD_HH_MM_EN.getValue()));
        }
    }
}
