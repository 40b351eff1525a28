/*
 * Renders TutorBean items as tutor rows with a circular photo, name, specialty, years of yoga,
 * teaching language, an optional label and a like toggle. Each refreshView fills every view from
 * the bean. It then rebinds the row's LikeView to the adapter's one OnLikeListener, which is set
 * through setOnLikeListener and receives the like state, the position and the widget.
 */
package com.lanlatra.yyoga.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valtemex.base.glide.GlideUtils;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.TutorBean;
import com.lanlatra.yyoga.widget.likeviewlibrary.LikeView;

public class TutorAdapter extends SimpleRecyclerAdapter<TutorBean> {
    private OnLikeListener onLikeListener;

    @Override
    public SimpleViewHolder<TutorBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(inflater.inflate(R.layout.item_tutor_collect, parent, false), this);
    }

    public class Holder extends SimpleViewHolder<TutorBean> {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_tutor_name)
        TextView tutor_name;
        @BindView(R.id.tv_is_have_class)
        TextView is_have;
        @BindView(R.id.tv_good_at)
        TextView good_at;
        @BindView(R.id.tv_yoga_age)
        TextView yoga_age;
        @BindView(R.id.tv_teaching_language)
        TextView teaching_language;
        @BindView(R.id.iv_praise)
        LikeView likeView;

        public Holder(View view, SimpleRecyclerAdapter<TutorBean> adapter) {
            super(view, adapter);
        }

        @Override
        protected void refreshView(final TutorBean bean, final int position) {
            super.refreshView(bean, position);
            GlideUtils.loadCircle(getContext(), img, bean.teacherPicture,
                    R.drawable.icon_default_header);
            tutor_name.setText(bean.teacherName);
            good_at.setText(bean.teacherSect);
            // Years are joined with a space and the year string, so a yogaYears of 5 shows as "5 "
            // followed by the localized year word.
            yoga_age.setText(bean.yogaYears + " " + getContext().getResources().getString(R.string.year));
            teaching_language.setText(bean.languageOfInstruction);
            // Visibility is set in both branches so a recycled row does not keep a previous
            // tutor's label; null and "" both hide the label with GONE.
            if (bean.teacherLabel != null && !bean.teacherLabel.equals("")) {
                is_have.setVisibility(View.VISIBLE);
                is_have.setText(bean.teacherLabel);
            } else {
                is_have.setVisibility(View.GONE);
            }
            // Only a likeFlag of exactly "0" shows the tutor as not liked; "1" or any other value
            // shows it as liked.
            if (bean.likeFlag.equals("0")) {
                likeView.setHasLike(false);
            } else {
                likeView.setHasLike(true);
            }
            // A fresh listener replaces the previous one on each bind and captures this bind's
            // position and LikeView, which are passed straight to onLikeListener.
            likeView.setOnLikeListeners(new LikeView.OnLikeListeners() {
                @Override
                public void like(boolean like) {
                    onLikeListener.onLike(like, position, likeView);
                }
            });
        }
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    public interface OnLikeListener {
        void onLike(boolean state, int position, LikeView likeView);
    }
}
