/*
 * Shows membership cards as swipeable rows in a RecyclerView. onCreateViewHolder inflates
 * item_swipe_myprivatecard, and the Holder constructor binds its views with ButterKnife.
 * onBindViewHolder picks the bean at the given position and hands both the holder and the bean to
 * setData, which fills the row. setChanged swaps in a new list and refreshes every row.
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
import com.lanlatra.yyoga.bean.MembershipBean;
import com.lanlatra.yyoga.widget.swipe.SwipeHorizontalMenuLayout;

import java.util.List;

public class MyPrivateCardAdapter extends RecyclerView.Adapter<MyPrivateCardAdapter.Holder> {

    private Context mContext;
    /**
     * Kept by reference and may be null, in which case getItemCount reports 0.
     */
    private List<MembershipBean> mMembershipBeans;

    public MyPrivateCardAdapter(Context context, List<MembershipBean> membershipBeans) {
        this.mContext = context;
        this.mMembershipBeans = membershipBeans;
    }

    @Override
    public MyPrivateCardAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's context.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_swipe_myprivatecard, parent, false);
        return new MyPrivateCardAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(MyPrivateCardAdapter.Holder holder, final int position) {
        // The position is within the list size reported by getItemCount.
        MembershipBean bean = mMembershipBeans.get(position);
        setData(holder,bean);

    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.circle_img)
        ImageView img;
        @BindView(R.id.tv_teacher_name)
        TextView tv_teacher_name;
        @BindView(R.id.tv_card_name)
        TextView tv_card_name;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_status)
        TextView tv_status;
        SwipeHorizontalMenuLayout sml;

        public Holder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView as soon as the holder is built.
            ButterKnife.bind(this, itemView);
        }

    }

    private void setData(MyPrivateCardAdapter.Holder holder,MembershipBean bean) {
        GlideUtils.loadCircle(mContext, holder.img, bean.showImg);
        // The status view is enabled only for cardsStatus 1 or 6. For example, a cardsStatus of 3
        // leaves it disabled. Either way, its text comes from cardsLabel.
        if (bean.cardsStatus == 1||bean.cardsStatus == 6) {
            holder.tv_status.setEnabled(true);
        } else {
            holder.tv_status.setEnabled(false);
        }
        holder.tv_status.setText(bean.cardsLabel);
        holder.tv_teacher_name.setText(bean.teacherName);
        holder.tv_card_name.setText(bean.cardName);
        // For example, totalNumbers 10 and useNumbers 4 give "共10次   剩余4次". The second count shown
        // is useNumbers.
        holder.tv_num.setText("共"+bean.totalNumbers+"次"+"   "+"剩余"+bean.useNumbers+"次");
    }

    @Override
    public int getItemCount() {
        return mMembershipBeans != null ? mMembershipBeans.size() : 0;
    }


    /**
     * Replaces the list reference, and null is allowed, which shows no rows. notifyDataSetChanged
     * then rebinds all visible rows.
     */
    public void setChanged(List<MembershipBean> list) {
        mMembershipBeans = list;
        notifyDataSetChanged();
    }

    private OnMyClubCardListener onListener;

    public void setOnListener(OnMyClubCardListener listener) {
        onListener = listener;
    }

    /**
     * Callbacks that receive the MembershipBean of the row concerned.
     */
    public interface OnMyClubCardListener {
        void onDefaultClick(MembershipBean clubCardBean);

        void onItemClick(MembershipBean clubCardBean);
    }

}
