/*
 * Lists CourseBean classes in item_my_collect_membership_class rows. Each bind loads the teacher
 * picture as a circle, fills in name, label, address and time, and sets the like state from
 * likeFlag. Like taps are forwarded, with the row position and the LikeView, to the OnLikeListener
 * that the owner sets through setOnLikeListener.
 */
package com.lanlatra.yyoga.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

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

/**
 * 我收藏的会籍课程
 */

public class MyMemberShipClassAdapter extends SimpleRecyclerAdapter<CourseBean> {

    /**
     * Must be non-null by the time a like is tapped, because the tap handler calls it directly.
     */
    private OnLikeListener onLikeListener;

    @NonNull
    @Override
    public SimpleViewHolder<CourseBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new Holder(layoutInflater.inflate(R.layout.item_my_collect_membership_class, parent, false), this);
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    public interface OnLikeListener {
        /**
         * Receives the new like state, the position captured when the row was bound, and the
         * LikeView that was tapped.
         */
        void onLike(boolean isLiked, int position, LikeView likeView);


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
        @BindView(R.id.tv_class_desc)
        TextView class_desc;
        @BindView(R.id.iv_praise)
        LikeView likeView;


        public Holder(@NonNull View itemView, @NonNull SimpleRecyclerAdapter<CourseBean> adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void refreshView(CourseBean model, int position) {
            super.refreshView(model, position);
            // icon_default_header is passed as the fallback drawable for the teacher picture.
            GlideUtils.loadCircle(getContext(), img, model.teacherPicture, R.drawable.icon_default_header);
            class_desc.setText(model.teacherName + " | " + model.languageOfInstruction);
            // The class name is passed to Utils.setTextLenght together with the number 20.
            Utils.setTextLenght(tv_name, model.className, 20);
            // The label is shown only when it is non-null and non-empty. Otherwise GONE removes it
            // from the layout.
            if (model.classLabel != null && !model.classLabel.equals("")) {
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText(model.classLabel);
            } else {
                tv_state.setVisibility(View.GONE);
            }

            class_address.setText(model.clubAddress);
            // Both times must be present. They are numeric strings, and Long.parseLong throws
            // NumberFormatException on non-numeric text. If either is null, the time view goes
            // INVISIBLE and keeps its space.
            if (model.startTime != null && model.endTime != null) {
                class_time.setVisibility(View.VISIBLE);
                long startTime = Long.parseLong(model.startTime);
                long endTime = Long.parseLong(model.endTime);
                class_time.setText(DateUtil.getFormatTime(startTime, DateStyle.YYYY_MM_DD_HH_MM_EN.getValue())
                        + "—" + DateUtil.getFormatTime(endTime, DateStyle.YYYY_MM_DD_HH_MM_EN.getValue()));
            } else {
                class_time.setVisibility(View.INVISIBLE);
            }
            // likeFlag "0" means not liked and any other value means liked. likeFlag must not be
            // null.
            if (model.likeFlag.equals("0")) {
                likeView.setHasLike(false);
            } else {
                likeView.setHasLike(true);
            }
            // Replaced on every bind, so a tap reports the position from the latest bind of this
            // holder, along with the LikeView the listener may act on.
            likeView.setOnLikeListeners(new LikeView.OnLikeListeners() {
                @Override
                public void like(boolean isLiked) {
                    onLikeListener.onLike(isLiked, position, likeView);

                }
            });
        }
    }


}
