package com.valtemex.base.widget.reshrecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtemex.base.R;

/**
 * The last row of MRecyclerView / XRecyclerView: shown while a next page loads, else takes no
 * room.
 */
public class LoadingMoreFooter extends LinearLayout implements BaseMoreFooter {
    private final View progress;
    private final TextView text;
    private boolean loading;

    public LoadingMoreFooter(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.listview_footer, this);
        progress = findViewById(R.id.listview_foot_progress);
        text = findViewById(R.id.listview_foot_more);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setViewVisibility(GONE);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void loading() {
        loading = true;
        progress.setVisibility(VISIBLE);
        text.setText(R.string.listview_loading);
        setViewVisibility(VISIBLE);
    }

    @Override
    public void complete() {
        loading = false;
        setViewVisibility(GONE);
    }

    /** A row that is gone still takes its height in a RecyclerView, so the height goes too. */
    @Override
    public void setViewVisibility(int viewVisibility) {
        setVisibility(viewVisibility);
        getLayoutParams().height = viewVisibility == GONE ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    @Override
    public void noMore() {
        loading = false;
        progress.setVisibility(GONE);
        text.setText(R.string.nomore_loading);
        setViewVisibility(VISIBLE);
    }
}
