/*
 * Shows GoodBean items as RecyclerView rows with an image, a title, a selling price, a
 * struck-through standard price, an optional activity label and a like toggle. Each bind sets the
 * like state from likeFlag and installs a new like listener. That listener passes the new state,
 * the bound position and the LikeView to the single OnLikeListener given through
 * setOnLikeListener, which must be set before any like is made.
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
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.GoodBean;
import com.lanlatra.yyoga.widget.likeviewlibrary.LikeView;

public class CollectGoodsAdapter extends SimpleRecyclerAdapter<GoodBean> {

    /**
     * One listener shared by all rows. Replacing it also affects rows already bound, because their
     * like callbacks read this field when they fire.
     */
    private OnLikeListener onLikeListener;

    @Override
    public SimpleViewHolder<GoodBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View itemView = inflater.inflate(R.layout.item_collect_goods, parent, false);
        return new Holder(itemView, this);
    }

    public class Holder extends SimpleViewHolder<GoodBean> {

        @BindView(R.id.img)
        ImageView img;//商品头像
        @BindView(R.id.tv_good_name)
        TextView good_name;//商品名字
        @BindView(R.id.tv_good_activity)
        TextView good_activity;//活动
        @BindView(R.id.tv_good_activity_desc)
        TextView activity_desc;//活动描述

        @BindView(R.id.tv_sell_price)
        TextView sell_price;//售价
        @BindView(R.id.tv_sell_origin)
        TextView origin_price;//原价
        @BindView(R.id.iv_praise)
        LikeView likeView;// 点赞

        public Holder(View v, SimpleRecyclerAdapter<GoodBean> adapter) {
            super(v, adapter);
        }

        @Override
        protected void refreshView(GoodBean data, final int position) {
            super.refreshView(data, position);

            GlideUtils.loadGlideRound(getContext(), img, data.goodsImg);
            origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            good_name.setText(data.goodsTitle);
            sell_price.setText("￥" + Utils.getMoneyNumber(data.price));

            Utils.setOriginMoney(origin_price, data.standardPrice);

            // Shown only when isActivity is not "0"; otherwise the label is hidden and the
            // description cleared. isActivity must be non-null.
            if (!data.isActivity.equals("0")) {
                good_activity.setVisibility(View.VISIBLE);
                good_activity.setText(data.activityName);
                activity_desc.setText(data.activityDesc);
            } else {
                good_activity.setVisibility(View.GONE);
                activity_desc.setText("");
            }

            // A likeFlag of "0" means not liked and any other value means liked; the flag must be
            // non-null.
            if (data.likeFlag.equals("0")) {
                likeView.setHasLike(false);
            } else {
                likeView.setHasLike(true);
            }

            // Replaced on every bind, so a recycled row reports the position of its current item,
            // not the previous one.
            likeView.setOnLikeListeners(new LikeView.OnLikeListeners() {
                @Override
                public void like(boolean isLike) {
                    onLikeListener.onLike(isLike, position, likeView);
                }
            });
        }
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.onLikeListener = listener;
    }

    /**
     * Receives the new like state, the position the row was bound at, and the LikeView itself,
     * which the callee can update directly.
     */
    public interface OnLikeListener {
        void onLike(boolean isLike, int pos, LikeView v);
    }
}
