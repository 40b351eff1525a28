/*
 * Lists plain strings, inflating an item_select_text row for each item and writing the string into
 * its title TextView. The title field of Holder is set by SelectAdapter$Holder_ViewBinding.
 * refreshView runs the base version first and then sets the text.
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

public class SelectAdapter extends SimpleRecyclerAdapter<String> {
    @Override
    public SimpleViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(inflater.inflate(R.layout.item_select_text, parent, false), this);
    }

    public class Holder extends SimpleViewHolder<String> {
        @BindView(R.id.tv_title)
        TextView title;

        public Holder(View view, SimpleRecyclerAdapter<String> adapter) {
            super(view, adapter);
        }

        @Override
        protected void refreshView(String item, int position) {
            super.refreshView(item, position);
            // A null item shows as empty text, since TextView.setText treats null as an empty
            // string.
            title.setText(item);
        }
    }
}
