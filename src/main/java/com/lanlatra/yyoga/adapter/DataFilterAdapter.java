/*
 * Displays plate entries as image-and-title rows from the item_filter layout, each with a hot
 * badge that is shown or hidden. onCreateViewHolder builds a Holder tied to this adapter.
 * refreshView loads the icon through GlideUtils, sets the title and toggles the badge from the
 * bean's desc.
 */
package com.lanlatra.yyoga.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valtemex.base.glide.GlideUtils;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.PlateBean;

public class DataFilterAdapter extends SimpleRecyclerAdapter<PlateBean> {

    @Override
    public SimpleViewHolder<PlateBean> onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new Holder(inflater.inflate(R.layout.item_filter, viewGroup, false), this);
    }

    public class Holder extends SimpleViewHolder<PlateBean> {
        @BindView(R.id.ll_plate)
        LinearLayout ll_plate;
        @BindView(R.id.img)
        ImageView img;

        @BindView(R.id.txt)
        TextView txt;
        @BindView(R.id.hot_img)
        ImageView hot_img;

        public Holder(View itemView, SimpleRecyclerAdapter<PlateBean> adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void refreshView(PlateBean bean, int position) {
            super.refreshView(bean, position);
            GlideUtils.loadGlideRound(getContext(),img,bean.icon);
            txt.setText(bean.title);
            // Any non-empty desc shows the badge and an empty string hides it. A null desc throws
            // a NullPointerException here, so beans must carry at least an empty string.
            if (!bean.desc.equals("")){
                hot_img.setVisibility(View.VISIBLE);
            }else {
                // GONE collapses the badge's space, and the badge is set on every bind so that a
                // recycled row does not keep the previous item's badge.
                hot_img.setVisibility(View.GONE);
            }

        }
    }
}
