/*
 * Shows ActivityBean items as RecyclerView rows of images. onCreateViewHolder inflates
 * item_activities for each new holder and wraps it in a Holder. The Holder's refreshView loads the
 * item's fileUrl into the image and, when the item has a detailUrl, makes a tap on the whole row
 * open that URL in MyWebViewActivity.
 */
package com.lanlatra.yyoga.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.valtemex.base.glide.GlideUtils;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.ActivityBean;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;

public class ActivityAdapter extends SimpleRecyclerAdapter<ActivityBean> {

    @Override
    public SimpleViewHolder<ActivityBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_activities, parent, false);
        return new Holder(view, this);
    }

    public class Holder extends SimpleViewHolder<ActivityBean> {
        @BindView(R.id.iv)
        ImageView img;

        /**
         * Keeps the root row view passed to the constructor, so refreshView can put the click
         * listener on the whole row rather than only on the image.
         */
        View itemView;

        public Holder(View view, SimpleRecyclerAdapter<ActivityBean> adapter) {
            super(view, adapter);
            itemView = view;
        }

        @Override
        protected void refreshView(final ActivityBean data, int position) {
            super.refreshView(data, position);
            GlideUtils.load(getContext(), img, data.fileUrl);
            // The listener is cleared for an item without a detail URL, so a recycled holder
            // doesn't keep the previous item's listener.
            if (!TextUtils.isEmpty(data.detailUrl))
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the detailUrl captured when this item was bound; rebinding replaces
                        // the listener, so a tap always opens the current item's URL.
                        MyWebViewActivity.startAction(getContext(), data.detailUrl);
                    }
                });
            else itemView.setOnClickListener(null);
        }
    }
}
