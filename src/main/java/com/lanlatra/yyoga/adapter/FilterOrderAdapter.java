/*
 * Renders plate entries as icon-and-name rows for ordering, from the item_order_filter layout.
 * onCreateViewHolder builds a Holder linked to this adapter, and refreshView copies the bean's
 * drawable and name into the Holder's views.
 */
package com.lanlatra.yyoga.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.PlateBean;

public class FilterOrderAdapter extends SimpleRecyclerAdapter<PlateBean> {
    @Override
    public SimpleViewHolder<PlateBean> onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new Holder(inflater.inflate(R.layout.item_order_filter, viewGroup, false), this);
    }

    public class Holder extends SimpleViewHolder<PlateBean> {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.txt)
        TextView txt;

        public Holder(View itemView, SimpleRecyclerAdapter<PlateBean> adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void refreshView(PlateBean bean, int position) {
            super.refreshView(bean, position);
            // bean.drawable is a resource id used as the background; 0 clears it, and an id that
            // does not exist makes the call throw.
            img.setBackgroundResource(bean.drawable);
            txt.setText(bean.name);

        }
    }
}
