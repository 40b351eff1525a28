/*
 * Shows a strip of days taken from a list of Calendar objects, labels each one month.day, and
 * highlights one selected day. The selection is a single index, mposition, which the click
 * handler, setSelectItem and setSelectIndex write and onBindViewHolder reads. Every change to the
 * index is followed by notifyDataSetChanged, so each visible row rebinds and repaints as selected
 * or plain. The list is kept by reference, so clearistData also empties the caller's list.
 */
package com.lanlatra.yyoga.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.yyoga.R;

import java.util.Calendar;
import java.util.List;

public class DayDataAdapter extends RecyclerView.Adapter<DayDataAdapter.DayViewHolder> {
    private Context context;
    private OnDayItemClickListener mClickListener;
    private List<Calendar> dataList;
    /**
     * Index of the highlighted day; it starts at 0 by the Java default, so the first day is
     * highlighted before any selection is made.
     */
    private int mposition;

    public interface OnDayItemClickListener {
        void onDayItemClick(int position);
    }


    public DayDataAdapter(Context context, List<Calendar> dataList,
                          OnDayItemClickListener mClickListener) {
        this.context = context;
        this.dataList = dataList;
        this.mClickListener = mClickListener;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the layout params of item_day's root view are not applied
        // to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_day, null, false);
        final DayViewHolder holder = new DayViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not when the holder is created, because the
                // holder is reused for other rows.
                mposition = holder.getAdapterPosition();
                // Painting the tapped row at once gives immediate feedback; the full rebind that
                // follows paints it the same way and returns the previously selected row to plain.
                holder.type_name.setTextColor(Color.WHITE);
                holder.type_name.setBackgroundResource(R.drawable.shape_viotel_cricle);
                if (mClickListener != null) {
                    mClickListener.onDayItemClick(mposition);
                }
                notifyDataSetChanged();
            }
        });
        return holder;
    }


    /**
     * 设置选中的项为某一个条目
     *
     * @param position
     */
    public void setSelectItem(int position) {
        mposition = position;
        this.notifyDataSetChanged();
    }

    public void clearistData() {
        dataList.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final DayViewHolder holder, final int i) {

        // Calendar.MONTH is zero-based, so one is added: March 5 has MONTH 2 and is shown as
        // "3.5".
        int month = dataList.get(i).get(Calendar.MONTH) + 1;
        holder.type_name.setText(month + "." + dataList.get(i).get(Calendar.DATE));

        //设置选中后的效果
        if (i == mposition) {
            //白色字体
            holder.type_name.setTextColor(Color.WHITE);
            holder.type_name.setBackgroundResource(R.drawable.shape_viotel_cricle);
        } else {
            //灰色字体，白色背景
            holder.type_name.setTextColor(context.getResources().getColor(R.color.gray_drak));
            // The else branch resets both text colour and background, because recycled holders may
            // still carry the selected look.
            holder.type_name.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {
        TextView type_name;

        public DayViewHolder(View itemView) {
            super(itemView);
            type_name = itemView.findViewById(R.id.tv_name);
        }
    }

    //默认选中第0个
    public void setSelectIndex() {
        mposition = 0;
        this.notifyDataSetChanged();
    }

    /**
     * Returns the first entry's day of month as a string, such as "5" for the 5th, without the
     * month; it returns null when the list is null or empty.
     */
    public String getOneDay() {
        if (dataList != null && dataList.size() > 0) {
            return dataList.get(0).get(Calendar.DATE) + "";
        }
        return null;
    }
}
