/*
 * Shows a list of release-note strings, one per row: each row inflates an item layout, and its
 * holder writes the string into a single text view.
 */
package com.lanlatra.yyoga.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;

/**
 * 描述 ： 版本更新内容
 */
public class VersionUpdateAdapter extends SimpleRecyclerAdapter<String> {


    @Override
    public SimpleViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false lets the layout parameters from the XML apply
        // while RecyclerView does the attaching. Passing this adapter makes the holder install
        // click and long-click forwarding.
        return new Holder(
                layoutInflater.inflate(R.layout.item_release_content, parent, false)
                , this
        );
    }

    public class Holder extends SimpleViewHolder<String> {
        @BindView(R.id.tv_release_name)
        TextView release_name;

        public Holder(View itemView, SimpleRecyclerAdapter<String> adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void refreshView(String s, int position) {
            super.refreshView(s, position);
            release_name.setText(s);

        }
    }

}
