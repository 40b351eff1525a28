/*
 * Lists collected courses from CourseBean items and passes like toggles back to the caller.
 * onCreateViewHolder inflates item_my_collect_class into a Holder with this adapter. refreshView
 * writes the picture, prices, label, name, address and dates, and sets the like state from
 * likeFlag. It then attaches a LikeView listener that forwards each toggle, with the row position
 * and the view, to the OnLikeListener set through setOnLikeListener.
 */
package com.lanlatra.yyoga.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valtemex.base.glide.GlideUtils;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.Utils.date.DateStyle;
import com.lanlatra.yyoga.Utils.date.DateUtil;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.CourseBean;
import com.lanlatra.yyoga.widget.likeviewlibrary.LikeView;

public class MyCollectClassAdapter extends SimpleRecyclerAdapter<CourseBean> {

    /**
     * Read only when a like toggles, not at bind time, so it must be set before users can tap a
     * like.
     */
    private OnLikeListener onLikeListener;

    @Override
    public SimpleViewHolder<CourseBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(inflater.inflate(R.layout.item_my_collect_class, parent, false), this);
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    public class Holder extends SimpleViewHolder<CourseBean> {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_class_time)
        TextView class_time;
        @BindView(R.id.tv_class_address)
        TextView class_address;
        @BindView(R.id.tv_course_sell_price)
        TextView sell_price;
        @BindView(R.id.tv_course_origin_price)
        TextView origin_price;
        @BindView(R.id.iv_praise)
        LikeView likeView;


        public Holder(View view, SimpleRecyclerAdapter<CourseBean> adapter) {
            super(view, adapter);
        }

        @Override
        protected void refreshView(CourseBean mClassData, final int position) {
            super.refreshView(mClassData, position);
            GlideUtils.loadGlidesRound(getContext(),img,mClassData.teacherPicture);

            //设置原价中间划线
            origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // setOriginMoney writes standardPrice into origin_price. sell_price gets the ￥ sign
            // followed by Utils.getMoneyNumber applied to price.
            Utils.setOriginMoney(origin_price,mClassData.standardPrice);
            sell_price.setText("￥" + Utils.getMoneyNumber(mClassData.price));
            // With a non-empty label, the name goes through Utils.setTextLenght with 35. Without a
            // label, the full className is set directly.
            if (mClassData.classLabel != null && !mClassData.classLabel.equals("")) {
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText(mClassData.classLabel);
                Utils.setTextLenght(tv_name, mClassData.className, 35);
            } else {
                tv_state.setVisibility(View.GONE);
                tv_name.setText(mClassData.className);
            }

            // No visibility check here: a null address shows as empty text while the view stays
            // visible.
            class_address.setText(mClassData.clubAddress);

            // Both strings are parsed as longs, so non-numeric text throws NumberFormatException.
            // A missing time makes the row INVISIBLE, keeping its space.
            if (mClassData.startTime != null && mClassData.endTime != null) {
                class_time.setVisibility(View.VISIBLE);
                long startTime = Long.parseLong(mClassData.startTime);
                long endTime = Long.parseLong(mClassData.endTime);
                class_time.setText(DateUtil.getFormatTime(startTime, DateStyle.YYYY_MM_DD_EN.getValue()) + "—" + DateUtil.getFormatTime(endTime, DateStyle.YYYY_MM_DD_EN.getValue()));
            } else {
                class_time.setVisibility(View.INVISIBLE);
            }
            // likeFlag must be non-null. "0" sets the unliked state, and any other value sets
            // liked.
            if (mClassData.likeFlag.equals("0")) {
                likeView.setHasLike(false);
            } else {
                likeView.setHasLike(true);
            }
            // Each bind replaces the listener. The closure captures this bind's final position and
            // likeView, so a toggle reports the index the row had when bound.
            likeView.setOnLikeListeners(new LikeView.OnLikeListeners() {
                @Override
                public void like(boolean state) {
                    onLikeListener.onLike(state, position,likeView);
                }
            });
        }
    }


    /**
     * Receives the new like state, the row position and the LikeView, so the caller can update
     * that item and the view.
     */
    public interface OnLikeListener {
        void onLike(boolean state, int position,LikeView likeView);
    }
}
