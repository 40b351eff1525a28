/*
 * Shows a list of PointRecordBean entries, each in an inflated item_point_record row.
 * onCreateViewHolder makes a PointHolder whose TextView fields are assigned by
 * PointRecordAdapter$PointHolder_ViewBinding. refreshView then copies the bean's order id,
 * description, score change and creation time into those fields.
 */
package com.lanlatra.yyoga.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.PointRecordBean;

public class PointRecordAdapter extends SimpleRecyclerAdapter<PointRecordBean> {
    @Override
    public SimpleViewHolder<PointRecordBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false keeps the inflated row out of parent, while parent still supplies its
        // layout params; the RecyclerView attaches the row itself.
        return new PointHolder(inflater.inflate(R.layout.item_point_record, parent, false), this);
    }

    public class PointHolder extends SimpleViewHolder<PointRecordBean> {
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public PointHolder(View view, SimpleRecyclerAdapter<PointRecordBean> adapter) {
            super(view, adapter);
        }

        @Override
        protected void refreshView(PointRecordBean bean, int position) {
            super.refreshView(bean, position);
            // A null or empty order id sets blank text, which also clears text left from a
            // recycled row. An id longer than three characters gets the order_number string in
            // front, so "12345" shows as that label followed by "12345". One to three characters,
            // such as "123", is shown bare.
            if (TextUtils.isEmpty(bean.getOrderId())) {
                tvNum.setText("");
            } else if (bean.getOrderId().length() > 3) {
                tvNum.setText(getContext().getResources().getString(R.string.order_number) + bean.getOrderId());
            } else {
                tvNum.setText(bean.getOrderId());
            }
            tvGoodsName.setText(bean.getDescription());
            tvScore.setText(bean.getChangeScore());
            tvTime.setText(bean.getCreateTime());
        }
    }
}
