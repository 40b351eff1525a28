/*
 * Lists ShopBean search results with a rounded logo, name and address. Clicking a row's map view
 * opens a MapDialog with that shop's coordinates. The Context passed to the constructor is kept
 * for that dialog, while inflation and image loading use the parent's or the holder's context.
 */
package com.lanlatra.yyoga.adapter;

import android.content.Context;
import android.util.Log;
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
import com.lanlatra.yyoga.bean.ShopBean;
import com.lanlatra.yyoga.widget.MapDialog;
import com.lanlatra.yyoga.widget.likeviewlibrary.LikeView;

public class ShopSearchAdapter extends SimpleRecyclerAdapter<ShopBean> {
    private OnLikeListener onLikeListener;
    /**
     * Read only in the map click handler, where it is used to construct MapDialog.
     */
    private Context context;

    public ShopSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SimpleViewHolder<ShopBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(inflater.inflate(R.layout.item_shop_search2, parent, false), this);
    }

    public class Holder extends SimpleViewHolder<ShopBean> {
        @BindView(R.id.imageFilterView)
        ImageView img;
        @BindView(R.id.tv_shop_name)
        TextView shop_name;
        @BindView(R.id.tv_shop_address)
        TextView shop_address;
        @BindView(R.id.imageFilterView2)
        View map;

        public Holder(View view, SimpleRecyclerAdapter<ShopBean> adapter) {
            super(view, adapter);
        }

        @Override
        protected void refreshView(final ShopBean data, int position) {
            super.refreshView(data, position);
            GlideUtils.loadGlidesRound(getContext(), img, data.logoPath);
            shop_name.setText(data.name);
            shop_address.setText(data.address);
            // The click listener is replaced on every bind and captures this bind's data, so a
            // recycled row opens the map for the shop it currently shows.
            map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("TAG", "v .click");
                    // The coordinates are turned into strings by concatenation and passed
                    // longitude first; a longitude of 120.5 and a latitude of 30.25 arrive as
                    // "120.5" and "30.25".
                    new MapDialog(ShopSearchAdapter.this.context, data.longitude + "", data.latitude + "").show();
                }
            });
        }
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    public interface OnLikeListener {
        void onLike(boolean like, int position, LikeView likeView);
    }
}
