/*
 * Lists goods for sale, each with a picture, a name, a current price and a struck-through original
 * price, a hot badge, an optional activity label and a buy button. onCreateViewHolder inflates
 * item_goods into a Holder. refreshView formats the prices through the project's Utils helpers and
 * sets the badge and activity visibility from string flags. It also hooks the buy button to the
 * listener given to setOnBuyItemListener. That listener must be set before any buy tap, because
 * the click handler calls it directly.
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
import com.valtemex.base.widget.TimeLimitOnClickListener;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.GoodBean;

public class GoodsAdapter extends SimpleRecyclerAdapter<GoodBean> {
    /**
     * Receives the position of the item whose buy button was tapped; it stays null until
     * setOnBuyItemListener is called.
     */
    private OnBuyItemListener onBuyItemListener;

    @Override
    public SimpleViewHolder<GoodBean> onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        return new Holder(inflater.inflate(R.layout.item_goods, viewGroup, false), this);
    }

    public void setOnBuyItemListener(OnBuyItemListener onBuyItemListener) {
        this.onBuyItemListener = onBuyItemListener;
    }

    public interface OnBuyItemListener {
        void onBuyItem(int position);
    }

    public class Holder extends SimpleViewHolder<GoodBean> {
        @BindView(R.id.tv_good_name)
        TextView good_name;
        @BindView(R.id.tv_good_activity)
        TextView good_activity;
        @BindView(R.id.tv_good_activity_desc)
        TextView activity_desc;
        @BindView(R.id.tv_sell_price)
        TextView sell_price;
        @BindView(R.id.tv_sell_origin)
        TextView origin_price;
        @BindView(R.id.tv_buy)
        TextView tv_buy;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.img_ishot)
        ImageView img_ishot;

        public Holder(View itemView, SimpleRecyclerAdapter<GoodBean> adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void refreshView(GoodBean bean, final int position) {
            super.refreshView(bean, position);
            GlideUtils.loadGlideRound(getContext(), img, bean.goodsImg);
            //设置中划线
            origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            good_name.setText(bean.goodsTitle);
            // The formatted amount is prefixed with the fullwidth yuan sign, so the text reads
            // like "￥" followed by the result of getMoneyNumber.
            sell_price.setText("￥" + Utils.getMoneyNumber(bean.price));
            Utils.setOriginMoney(origin_price, bean.standardPrice);
            // Only the exact string "1" shows the hot badge; any other value hides it, and a null
            // isHot throws a NullPointerException.
            if (bean.isHot.equals("1")) {
                img_ishot.setVisibility(View.VISIBLE);
            } else {
                img_ishot.setVisibility(View.GONE);
            }
            // Any value except "0" counts as an activity; "0" hides the label and clears the
            // description.
            if (!bean.isActivity.equals("0")) {
                good_activity.setVisibility(View.VISIBLE);
                good_activity.setText(bean.activityName);
                activity_desc.setText(bean.activityDesc);
            } else {
                good_activity.setVisibility(View.GONE);
                activity_desc.setText("");
            }

            // The click handler is replaced on every bind, so the final position it captures is
            // that of the current item.
            tv_buy.setOnClickListener(new TimeLimitOnClickListener() {
                @Override
                protected void _onClick(View view) {
                    onBuyItemListener.onBuyItem(position);
                }
            });
        }
    }
}
