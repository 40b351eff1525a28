/*
 * Renders order records as list rows. onCreateViewHolder inflates item_my_order for each row, and
 * Holder.refreshView fills it from one OrderBean. An order with a non-"0" isActivity shows its
 * activity name and description, and any other order can show its club location and class dates
 * instead. refreshView also formats the prices, count and total, and maps the numeric orderStatus
 * to a label through setOrderStatus. The isShow flag passed to the constructor only decides
 * whether rows get a gray rounded background.
 */
package com.lanlatra.yyoga.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.valtemex.base.glide.GlideUtils;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.Utils.date.DateStyle;
import com.lanlatra.yyoga.Utils.date.DateUtil;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.OrderBean;

public class MyOrderAdapter extends SimpleRecyclerAdapter<OrderBean> {
    /**
     * Fixed for the adapter's lifetime, so every row of one adapter is styled the same way.
     */
    private boolean isShow;
    public MyOrderAdapter(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public SimpleViewHolder<OrderBean> onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself. The holder also
        // receives this adapter.
        return new MyOrderAdapter.Holder(inflater.inflate(R.layout.item_my_order, viewGroup, false),this);
    }

    public class Holder extends SimpleViewHolder<OrderBean> {
        @BindView(R.id.img_order)
        ImageView img;
        @BindView(R.id.tv_order_number)
        TextView order_number;
        @BindView(R.id.tv_order_state)
        TextView order_state;
        @BindView(R.id.tv_order_name)
        TextView order_name;
        @BindView(R.id.tv_order_activities)
        TextView order_activities;
        @BindView(R.id.tv_order_activities_desc)
        TextView activities_desc;
        @BindView(R.id.tv_order_sell_price)
        TextView sell_price;
        @BindView(R.id.tv_order_origin_price)
        TextView origin_price;
        @BindView(R.id.tv_order_amount)
        TextView order_amount;
        @BindView(R.id.tv_order_sum)
        TextView order_sum;
        @BindView(R.id.tv_order_time)
        TextView order_time;
        @BindView(R.id.tv_order_location)
        TextView order_location;
        @BindView(R.id.con_lay)
        ConstraintLayout con_lay;

        public Holder(View itemView, SimpleRecyclerAdapter<OrderBean> adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void refreshView(OrderBean data, int position) {
            super.refreshView(data, position);
            // Loads showImg with rounded corners into the row image.
            GlideUtils.loadGlidesRound(getContext(), img,data.showImg);
            // Sets the paint flags to strike-through so the standard price appears crossed out.
            origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            Utils.setOriginMoney(origin_price,data.standardPrice);
            order_number.setText(getContext().getResources().getString(R.string.order_number)+ data.orderCode);
            Utils.setTextLenght(order_name,data.showTitle,32);
            // All four optional lines are hidden first, so a recycled row cannot keep a line that
            // was shown for an earlier order. The branches below show only the lines that apply.
            order_time.setVisibility(View.GONE);
            order_location.setVisibility(View.GONE);
            order_activities.setVisibility(View.GONE);
            activities_desc.setVisibility(View.GONE);
            // isActivity is a string. Any non-null value other than "0", for example "1", marks an
            // activity order. For such an order, the conditions below also keep the location and
            // time lines hidden.
            if (data.isActivity != null && !data.isActivity.equals("0")){
                order_activities.setVisibility(View.VISIBLE);
                order_activities.setText(data.activityName);
                activities_desc.setVisibility(View.VISIBLE);
                activities_desc.setText(data.activityDesc);
            }else {
                order_activities.setVisibility(View.GONE);
                activities_desc.setVisibility(View.GONE);
            }
            // A null isActivity counts as "0" here, as it does above.
            if (data.clubsLocation != null && (data.isActivity == null || data.isActivity.equals("0"))){
                // Only reached for non-activity orders that have a clubsLocation.
                order_location.setVisibility(View.VISIBLE);
                order_location.setText(data.clubsLocation);
            }else {
                order_location.setVisibility(View.GONE);
            }
            // The time shows only when both dates are present; both must be numeric strings.
            if (data.classStartDate != null && data.classEndDate != null && (data.isActivity == null || data.isActivity.equals("0"))) {
                // A non-numeric date makes parseLong throw NumberFormatException, which escapes
                // refreshView.
                long startTime = Long.parseLong(data.classStartDate);
                long endTime = Long.parseLong(data.classEndDate);
                order_time.setVisibility(View.VISIBLE);
                // Both ends use the YYYY_MM_DD_EN style and are joined with an em dash.
                order_time.setText(DateUtil.getFormatTime(startTime,DateStyle.YYYY_MM_DD_EN.getValue()) + "—" + DateUtil.getFormatTime(endTime,DateStyle.YYYY_MM_DD_EN.getValue()));
            }else{
                order_time.setVisibility(View.GONE);
            }
            // The price passes through Utils.getMoneyNumber and gets a yuan sign in front.
            sell_price.setText("￥" + Utils.getMoneyNumber(data.price));
            // For example, a goodsCount of 2 gives the amount label followed by "x2".
            order_amount.setText(getContext().getResources().getString(R.string.amount) + "x"  + data.goodsCount);
            order_sum.setText(getContext().getResources().getString(R.string.sum_amount)+ "￥" + Utils.getMoneyNumber(data.orderAmount));
            // There is no else branch, so the background is only ever set when isShow is true.
            if (isShow){
                con_lay.setBackgroundResource(R.drawable.bg_gray_conner_4);
            }
            // The status label is set last, after the rest of the row is filled.
            setOrderStatus(getContext(),order_state,data.orderStatus);
        }
    }


    /**
     * Maps status codes 0 to 7 onto their string resources and writes the chosen label into tv.
     * The context supplies the resources.
     */
    public void setOrderStatus(Context context ,TextView tv,int status){
        // This starting text is kept for any code outside 0 to 7, for example 8 or -1.
        String strStatus = context.getString(R.string.tv_protocol_two);
        switch (status) {
            case 0:
                 strStatus = context.getString(R.string.unpaid);
                break;
            case 1:
                 strStatus = context.getString(R.string.paid);
                break;
            case 2:
                strStatus =  context.getString(R.string.pay_failure);
                break;
            case 3:
                strStatus =  context.getString(R.string.paying);
                break;
            case 4:
                strStatus =  context.getString(R.string.cancel_order);
                break;
            case 5:
                strStatus =  context.getString(R.string.refunding);
                break;
            case 6:
                strStatus =  context.getString(R.string.refund_success);
                break;
            case 7:
                strStatus =  context.getString(R.string.refund_failure);
                break;
            // Unmatched codes leave strStatus unchanged.
            default:
        }

        tv.setText(strStatus);
    }


}
