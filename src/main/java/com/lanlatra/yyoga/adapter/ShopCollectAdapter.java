/*
 * Renders ShopBean items as shop rows with a logo, name, optional label, brand, address, distance
 * from the user and a like toggle. Each refreshView reads the user's saved longitude and latitude
 * through PreUtils to decide whether the distance is shown. It also wires the row's LikeView to
 * the single OnLikeListener held by the adapter, which setOnLikeListener must supply before any
 * like is toggled.
 */
package com.lanlatra.yyoga.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valtemex.base.glide.GlideUtils;
import com.lanlatra.yyoga.MyApplication;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.LocationUtils;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.ShopBean;
import com.lanlatra.yyoga.widget.likeviewlibrary.LikeView;

public class ShopCollectAdapter extends SimpleRecyclerAdapter<ShopBean> {
    private OnLikeListener onLikeListener;

    @Override
    public SimpleViewHolder<ShopBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(inflater.inflate(R.layout.item_shop_collect, parent, false), this);
    }

    public class Holder extends SimpleViewHolder<ShopBean> {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_shop_name)
        TextView shop_name;
        @BindView(R.id.tv_shop_state)
        TextView shop_state;
        @BindView(R.id.tv_shop_desc)
        TextView shop_desc;
        @BindView(R.id.tv_shop_distance)
        TextView shop_distance;
        @BindView(R.id.tv_shop_address)
        TextView shop_address;
        @BindView(R.id.iv_praise)
        LikeView likeView;

        public Holder(View view, SimpleRecyclerAdapter<ShopBean> adapter) {
            super(view, adapter);
        }

        @Override
        protected void refreshView(final ShopBean bean, final int position) {
            super.refreshView(bean, position);
            GlideUtils.loadGlidesRound(getContext(), img, bean.logoPath);
            shop_name.setText(bean.name);
            // The label is hidden first and shown again only for a non-null, non-empty clubLabel,
            // so a recycled row never keeps the previous shop's label.
            shop_state.setVisibility(View.GONE);
            if (bean.clubLabel != null && !bean.clubLabel.equals("")) {
                shop_state.setVisibility(View.VISIBLE);
                shop_state.setText(bean.clubLabel);
            }
            shop_desc.setText(bean.brand);
            shop_address.setText(bean.address);
            // Both saved coordinates default to 0 when nothing is stored, and the check below
            // treats 0 as unknown.
            double userLongitude = PreUtils.getDouble(MyApplication.getContext(),
                    PreUtils.SP_LONGTIUDE, 0);
            double userLatitude = PreUtils.getDouble(MyApplication.getContext(),
                    PreUtils.SP_LATIUDE, 0);
            // The distance appears only when the saved user longitude, the saved user latitude and
            // the shop's longitude are all nonzero. Otherwise the view is INVISIBLE, which keeps
            // its layout space instead of collapsing as the label does. LocationUtils.getDistance
            // is given only the shop's coordinates.
            if (userLongitude != 0 && bean.longitude != 0 && userLatitude != 0) {
                shop_distance.setVisibility(View.VISIBLE);
                shop_distance.setText(LocationUtils.getDistance(bean.latitude, bean.longitude));
            } else {
                shop_distance.setVisibility(View.INVISIBLE);
            }
            // Any likeFlag other than exactly "0", for example "1", shows the row as liked.
            if (bean.likeFlag.equals("0")) {
                likeView.setHasLike(false);
            } else {
                likeView.setHasLike(true);
            }
            // A new listener replaces the old one on each bind and captures this bind's position
            // and LikeView, so the callback reports the row as it was last bound.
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

    /**
     * Receives the new like state, the position captured at bind time and the LikeView that was
     * toggled, so the caller can update both the data and the widget.
     */
    public interface OnLikeListener {
        void onLike(boolean state, int position, LikeView likeView);
    }
}
