/*
 * Lists class types in a RecyclerView. Each ClassTypeBean becomes one item_home_type row, where
 * the image is loaded from fileUrl through GlideUtils.load and the text shows the type's name.
 * Item storage and binding order come from SimpleRecyclerAdapter, which calls each Holder's
 * refreshView with the item and its position.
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
import com.lanlatra.yyoga.bean.ClassTypeBean;

public class HomeTypeAdapter extends SimpleRecyclerAdapter<ClassTypeBean> {

    @Override
    public SimpleViewHolder<ClassTypeBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(inflater.inflate(R.layout.item_home_type, parent, false), this);
    }

    public class Holder extends SimpleViewHolder<ClassTypeBean> {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.txt)
        TextView txt;

        public Holder(View itemView, SimpleRecyclerAdapter<ClassTypeBean> adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void refreshView(ClassTypeBean data, int position) {
            // The base refreshView runs first, before this row's image and text are set.
            super.refreshView(data, position);
            GlideUtils.load(getContext(), img, data.fileUrl);
            txt.setText(data.name);
        }
    }
}
