/*
 * Lists messages in a RecyclerView, one item_message row per MessageBean. The list storage and
 * binding come from SimpleRecyclerAdapter. Each Holder's refreshView fills the row's title and
 * message text and formats createdDt into a date and time.
 */
package com.lanlatra.yyoga.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.date.DateStyle;
import com.lanlatra.yyoga.Utils.date.DateUtil;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.MessageBean;

public class MessageAdapter extends SimpleRecyclerAdapter<MessageBean> {



    /**
     * The constructor takes no arguments and sets nothing, so all state lives in
     * SimpleRecyclerAdapter.
     */
    public MessageAdapter() {

    }


    @Override
    public SimpleViewHolder<MessageBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(inflater.inflate(R.layout.item_message, parent, false), this);
    }

    public class Holder extends SimpleViewHolder<MessageBean> {

        @BindView(R.id.tv_message_title)
        TextView message_title;
        @BindView(R.id.tv_message_time)
        TextView message_time;
        @BindView(R.id.tv_message_content)
        TextView message_content;


        public Holder(View itemView, SimpleRecyclerAdapter<MessageBean> adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void refreshView(MessageBean info, int position) {
            super.refreshView(info, position);
            message_title.setText(info.title);
            message_content.setText(info.message);

            // createdDt is formatted with the YYYY_MM_DD_HH_MM_EN pattern of DateStyle, so it
            // shows both the date and the time.
            message_time.setText(DateUtil.getFormatTime(info.createdDt, DateStyle.YYYY_MM_DD_HH_MM_EN.getValue()));

        }
    }


}
