/*
 * Lists Week values for a week strip. The first row always shows the localized "today" string, and
 * every other row shows either the week's Chinese numeral or its short name, depending on the
 * stored language setting.
 */
package com.lanlatra.yyoga.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtemex.base.utils.LogUtils;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.Utils.date.Week;

import java.util.List;

/**
 * 描述 ： 周展示
 */
public class WeekDataAdapter extends RecyclerView.Adapter<WeekDataAdapter.WeekViewHolder> {
    private Context context;
    private List<Week> dataList;

    public WeekDataAdapter(Context context, List<Week> dateBeanList) {
        this.context = context;
        this.dataList = dateBeanList;
    }

    @Override
    public WeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent and not attached; the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate
                (R.layout.item_week, null, false);
        return new WeekViewHolder(view);
    }
    /**
     * Empties the same list object passed to the constructor, so the caller's list is emptied as
     * well, then redraws every row.
     */
    public void clearistData(){
       dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(WeekViewHolder holder, final int position) {
        // Index 0 ignores its Week entry entirely.
        if (position == 0) {
            holder.type_name.setText(context.getResources().getString(R.string.today));
        } else {
            LogUtils.loge(PreUtils.getLanguage(context));
            // Only the exact language code "zh" picks the Chinese numeral; any other value falls
            // back to the short name.
            if (PreUtils.getLanguage(context).equals("zh")) {
                holder.type_name.setText(dataList.get(position).getChineseNumber());
            } else {
                holder.type_name.setText(dataList.get(position).getShortName());
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class WeekViewHolder extends RecyclerView.ViewHolder {
        TextView type_name;

        public WeekViewHolder(View itemView) {
            super(itemView);
            type_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
