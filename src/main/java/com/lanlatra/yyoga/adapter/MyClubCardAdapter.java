/*
 * Shows membership cards in a RecyclerView and reports taps to a listener. The context and list
 * come in through the constructor, and setChanged can swap the list. onCreateViewHolder inflates
 * item_swipe_clubcard, Holder binds its views with ButterKnife, and onBindViewHolder passes the
 * item at the position to setData, which fills the views and sets two click handlers. Both
 * handlers forward the tapped MembershipBean to OnMyClubCardListener once setOnListener has
 * supplied one.
 */
package com.lanlatra.yyoga.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtemex.base.glide.GlideUtils;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.Utils.date.DateStyle;
import com.lanlatra.yyoga.Utils.date.DateUtil;
import com.lanlatra.yyoga.bean.MembershipBean;
import com.lanlatra.yyoga.widget.swipe.SwipeHorizontalMenuLayout;

import java.util.List;

public class MyClubCardAdapter extends RecyclerView.Adapter<MyClubCardAdapter.Holder> {

    /**
     * The list is held by reference, and getItemCount and onBindViewHolder read it directly.
     */
    private List<MembershipBean> mMembershipBeans;
    private Context mContext;

    private OnMyClubCardListener onListener;

    public MyClubCardAdapter(Context context, List<MembershipBean> membershipBeans) {
        this.mContext = context;
        this.mMembershipBeans = membershipBeans;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_swipe_clubcard, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        setData(holder, mMembershipBeans.get(position));
    }


    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.img_ishot)
        ImageView img_ishot;
        @BindView(R.id.tv_card_name)
        TextView card_name;
        @BindView(R.id.tv_default_card)
        TextView default_card;
        @BindView(R.id.tv_surplus_time)
        TextView surplus_time;
        @BindView(R.id.tv_use_rule)
        TextView use_rule;
        @BindView(R.id.tv_use_date_sum)
        TextView date_sum;
        @BindView(R.id.tv_use_time)
        TextView use_time;
        @BindView(R.id.bt_default)
        TextView setDefault;
        @BindView(R.id.sml)
        SwipeHorizontalMenuLayout sml;

        public Holder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields from view; each listed id must exist in
            // the inflated layout.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Runs on every bind. Both click handlers are replaced each time with closures over this
     * holder and this data, so a tap reports the item the row shows now.
     */
    private void setData(final Holder holder, final MembershipBean data) {
        GlideUtils.loadGlidesRound(mContext, holder.img, data.showImg);

        // surplus_time is enabled only when cardsStatus is 1 or 6. Its text comes from cardsLabel
        // in every case.
        if (data.cardsStatus == 1 || data.cardsStatus == 6) {
            holder.surplus_time.setEnabled(true);
        } else {
            holder.surplus_time.setEnabled(false);
        }
        holder.surplus_time.setText(data.cardsLabel);
        Utils.setTextLenght(holder.card_name, data.cardName, 25);

        // isDefault is compared with the string "1". Any other value hides the default badge with
        // GONE.
        if (data.isDefault.equals("1")) {
            holder.default_card.setVisibility(View.VISIBLE);

        } else {
            holder.default_card.setVisibility(View.GONE);
        }

        // For cardType 2 a count text is built from string resources, totalNumbers and useNumbers.
        // For example, 10 and 4 give sum_time + "10" + times + "/" + remain + "4" + times. Both
        // branches end with date_sum GONE and use_time VISIBLE.
        if (data.cardType == 2) {
            holder.use_time.setVisibility(View.VISIBLE);
            holder.date_sum.setVisibility(View.GONE);
            holder.date_sum.setText(mContext.getResources().getString(R.string.sum_time) + data.totalNumbers + mContext.getResources().getString(R.string.times) + "/" +
                    mContext.getResources().getString(R.string.remain) + data.useNumbers + mContext.getResources().getString(R.string.times));
        } else {
            holder.date_sum.setVisibility(View.GONE);
            holder.use_time.setVisibility(View.VISIBLE);
        }



        // A nonzero cardsStatus shows expireStart and expireEnd formatted with YYYY_MM_DD_EN and
        // joined by "-". A status of 0 shows a fixed text with useDays in it, so useDays 30 puts
        // 30 before 天.
        if (data.cardsStatus != 0) {
            holder.use_time.setText(DateUtil.getFormatTime(data.expireStart, DateStyle.YYYY_MM_DD_EN.getValue()) + "-" + DateUtil.getFormatTime(data.expireEnd, DateStyle.YYYY_MM_DD_EN.getValue()));
        } else {
            holder.use_time.setText("累计可用" + data.useDays+"天");
        }


        holder.use_rule.setText(data.clubs);

        // The swipe menu is closed after the callback even when no listener is set; 200 is passed
        // to smoothCloseMenu.
        holder.setDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.onDefaultClick(data);
                }
                holder.sml.smoothCloseMenu(200);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListener != null) {
                    onListener.onItemClick(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mMembershipBeans != null ? mMembershipBeans.size() : 0;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, since no finer change range is reported.
     */
    public void setChanged(List<MembershipBean> membershipBeans) {
        this.mMembershipBeans = membershipBeans;
        notifyDataSetChanged();
    }

    public void setOnListener(OnMyClubCardListener onListener) {
        this.onListener = onListener;
    }

    public interface OnMyClubCardListener {
        void onDefaultClick(MembershipBean beans);

        void onItemClick(MembershipBean beans);
    }
}
