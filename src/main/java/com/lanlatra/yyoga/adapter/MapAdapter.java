/*
 * Shows a list of strings as item_map rows in a RecyclerView. Each row's tv_share_title text is
 * the string at its position, and a tap on the row reports that position to the
 * OnItemClickListener given to the constructor.
 */
package com.lanlatra.yyoga.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.yyoga.R;

import java.util.List;

public class MapAdapter extends RecyclerView.Adapter<MapAdapter.ShareHolder> {
    /**
     * The list reference is stored as given, so getItemCount and binding read whatever the
     * caller's list holds at that moment. Changes to the list need the caller to notify the
     * adapter.
     */
    private List<String> mPlate;
    private Context mtx;
    private OnItemClickListener mOnItemClickListener;


    public MapAdapter(Context mtx, List<String> mPlate, OnItemClickListener mOnItemClickListener) {
        this.mtx = mtx;
        this.mPlate = mPlate;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ShareHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are inflated with the constructor's context rather than the parent's.
        View view = LayoutInflater.from(mtx).inflate(R.layout.item_map, viewGroup, false);
        return new ShareHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShareHolder shareHolder, final int i) {
        shareHolder.title.setText(mPlate.get(i));
        shareHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked index is the position captured at bind time. The listener has no
                // null check, so a null listener throws on the first tap.
                mOnItemClickListener.onItemClick(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mPlate.size();
    }

    class ShareHolder extends RecyclerView.ViewHolder {
        private TextView title;

        public ShareHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_share_title);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int postion);
    }
}
