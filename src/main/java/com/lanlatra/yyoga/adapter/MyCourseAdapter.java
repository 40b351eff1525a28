/*
 * Lists CouponBean items in item_coupon rows, using the same display rules as MyCouponAdapter.
 * Dates, texts and price are filled on each bind. The transfer and share buttons depend on coupon
 * status and transfer count, and the rule group follows the checkbox.
 */
package com.lanlatra.yyoga.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.lanlatra.yyoga.MyApplication;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.Utils.date.DateStyle;
import com.lanlatra.yyoga.Utils.date.DateUtil;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.CouponBean;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;

public class MyCourseAdapter extends SimpleRecyclerAdapter<CouponBean> {


    @NonNull
    @Override
    public SimpleViewHolder<CouponBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Rows use the coupon layout, so every id in the holder must exist there or binding
        // throws.
        return new Holder(layoutInflater.inflate(R.layout.item_coupon, parent, false), this);
    }

    public class Holder extends SimpleViewHolder<CouponBean> {
        @BindView(R.id.tv_coupon_title)
        TextView tvCouponTitle;
        @BindView(R.id.tv_coupon_date)
        TextView tvCouponDate;
        @BindView(R.id.tv_coupon_info)
        TextView tvCouponInfo;
        @BindView(R.id.tv_coupon_money)
        TextView tvCouponMoney;
        @BindView(R.id.btn_transfer)
        TextView btnTransfer;
        @BindView(R.id.tv_rule)
        TextView tvRule;
        @BindView(R.id.group_rule)
        Group groupRule;
        @BindView(R.id.checkBox)
        CheckBox checkBox;
        @BindView(R.id.btn_share)
        TextView btnShare;

        public Holder(@NonNull View itemView, @NonNull SimpleRecyclerAdapter<CouponBean> adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void refreshView(CouponBean model, int position) {
            super.refreshView(model, position);
            Resources resources = tvCouponDate.getContext().getResources();
            // Two formats are used: the end value includes the time of day, and the start value is
            // the date only.
            String endTime = DateUtil.getFormatTime(model.getExpireEnd(), DateStyle.YYYY_MM_DD_HH_MM_EN.getValue());
            String startDate = DateUtil.getFormatTime(model.getExpireStart(), DateStyle.YYYY_MM_DD_EN.getValue());
            // "zh" puts the begin label after the start date, and any other language code puts it
            // before.
            if (PreUtils.getLanguage(MyApplication.getContext()).equals("zh")){
                tvCouponTitle.setText(model.getCouponTitle() +"\n(" + startDate + resources.getString(R.string.begin) + ")");
            }else {
                tvCouponTitle.setText(model.getCouponTitle() +"\n(" + resources.getString(R.string.begin) + startDate + ")");
            }
            // If the end is zero or less, the date text is cleared.
            if (model.getExpireEnd() > 0) {
                tvCouponDate.setText(resources.getString(R.string.expires) + endTime);
            } else {
                tvCouponDate.setText("");
            }
            tvCouponInfo.setText(resources.getString(R.string.special_offers) + model.getCouponContent());
            // The price text comes straight from Utils.getMoneyNumber, with nothing added here.
            tvCouponMoney.setText(Utils.getMoneyNumber(model.getCouponPrice()));
            tvRule.setText(resources.getString(R.string.rule) + model.getCouponRule());
            // Any status other than 1 hides both buttons with INVISIBLE, so their space stays in
            // the row. Status 1 shows them, and enables them only when getTransferCount() is 1 or
            // more and getIsTransfer() is not 0. For example, count 1 with flag 0 leaves them
            // shown but disabled.
            if (model.getCouponStatus() == 1) {
                btnTransfer.setEnabled(model.getTransferCount() >= 1 && model.getIsTransfer() != 0);
                btnShare.setEnabled(model.getTransferCount() >= 1 && model.getIsTransfer() != 0);
                btnTransfer.setVisibility(View.VISIBLE);
                btnShare.setVisibility(View.VISIBLE);
            } else {
                btnTransfer.setVisibility(View.INVISIBLE);
                btnShare.setVisibility(View.INVISIBLE);
            }

            // Rebuilt on every bind, so the page opened carries the id of the coupon now bound. It
            // is started from the row's context.
            btnTransfer.setOnClickListener(v -> MyWebViewActivity.startAction(tvCouponDate.getContext(), "https://m.shop.example//Rebate.html?id=" + model.getCouponId()));
            btnShare.setOnClickListener(v -> {
            });
            // Clearing the check before the new listener is attached means a checked box fires the
            // previous listener, which hides groupRule. The new listener then shows the group when
            // checked and drops it from layout when unchecked.
            checkBox.setChecked(false);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> groupRule.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        }
    }


}
