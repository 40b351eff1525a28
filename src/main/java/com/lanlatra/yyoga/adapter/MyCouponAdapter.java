/*
 * Shows a list of CouponBean items, inflating one item_coupon row per holder and filling it on
 * each bind. Holder.refreshView formats dates, texts and price, and decides whether the transfer
 * and share buttons show and can be pressed. It also re-attaches click and check listeners that
 * capture the bound model. Share clicks go to the adapter-level ShareOnclickListener, and transfer
 * clicks open a web page for the coupon id.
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

/**
 * 我的优惠券
 */

public class MyCouponAdapter extends SimpleRecyclerAdapter<CouponBean> {


    @NonNull
    @Override
    public SimpleViewHolder<CouponBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false, so the parent's layout params apply while the RecyclerView itself
        // adds the row.
        return new Holder(layoutInflater.inflate(R.layout.item_coupon, parent, false), this);
    }

    /**
     * Read when share is clicked, not when a row is bound, so setting it after rows are shown
     * still takes effect. While it is null, share clicks do nothing.
     */
    private ShareOnclickListener shareOnclickListener;

    public void setShareOnclickListener(ShareOnclickListener shareOnclickListener) {
        this.shareOnclickListener = shareOnclickListener;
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
            // The end value shows date and time, while the start value shows only the date. The
            // end value is formatted even when it is not shown below.
            String endTime = DateUtil.getFormatTime(model.getExpireEnd(), DateStyle.YYYY_MM_DD_HH_MM_EN.getValue());
            String startDate = DateUtil.getFormatTime(model.getExpireStart(), DateStyle.YYYY_MM_DD_EN.getValue());
            // The language check only moves the begin label. For "zh" it reads "(" + date + label
            // + ")", and for any other code "(" + label + date + ")".
            if (PreUtils.getLanguage(MyApplication.getContext()).equals("zh")) {
                tvCouponTitle.setText(model.getCouponTitle() + "\n(" + startDate + resources.getString(R.string.begin) + ")");
            } else {
                tvCouponTitle.setText(model.getCouponTitle() + "\n(" + resources.getString(R.string.begin) + startDate + ")");
            }
            // With an expire end of zero or less the date is cleared.
            if (model.getExpireEnd() > 0) {
                tvCouponDate.setText(resources.getString(R.string.expires) + endTime);
            } else {
                tvCouponDate.setText("");
            }
            tvCouponInfo.setText(resources.getString(R.string.special_offers) + model.getCouponContent());
            tvCouponMoney.setText(Utils.getMoneyNumber(model.getCouponPrice()));
            tvRule.setText(resources.getString(R.string.rule) + model.getCouponRule());
            // Status 1 shows both buttons, and enables them only with at least one transfer and a
            // non-zero isTransfer. For example, count 2 with flag 1 enables them, while count 0
            // with flag 1 disables them. Any other status uses INVISIBLE, which keeps the buttons'
            // space in the layout.
            if (model.getCouponStatus() == 1) {
                btnTransfer.setEnabled(model.getTransferCount() >= 1 && model.getIsTransfer() != 0);
                btnShare.setEnabled(model.getTransferCount() >= 1 && model.getIsTransfer() != 0);
                btnTransfer.setVisibility(View.VISIBLE);
                btnShare.setVisibility(View.VISIBLE);
            } else {
                btnTransfer.setVisibility(View.INVISIBLE);
                btnShare.setVisibility(View.INVISIBLE);
            }

            // Set on every bind so that a recycled holder acts on the coupon it now shows.
            btnTransfer.setOnClickListener(v -> MyWebViewActivity.startAction(tvCouponDate.getContext(), "https://m.shop.example//Rebate.html?id=" + model.getCouponId()));
            btnShare.setOnClickListener(v -> {
                if (shareOnclickListener != null) {
                    shareOnclickListener.onShare(model);
                }
            });
            // The checkbox starts unchecked on every bind and toggles the rule group. It shows the
            // group when checked and removes it from layout when unchecked.
            checkBox.setChecked(false);
            // setChecked(false) runs before this listener is attached. If the box was checked, the
            // listener from this holder's previous bind fires and hides the group.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> groupRule.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        }
    }

    /**
     * Receives the coupon of the row whose share button was clicked.
     */
    public interface ShareOnclickListener {
        void onShare(CouponBean bean);
    }


}
