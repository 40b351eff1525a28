/*
 * Shows FilterBean titles as a left-hand menu in which one row, tracked by a single selected
 * position, is drawn highlighted and the others are drawn plain.
 */
package com.lanlatra.yyoga.adapter.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.FilterBean;

public class LeftAdapter extends SimpleRecyclerAdapter<FilterBean> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int mSelectedPosition = 0;//左侧列表的选中位置

    public LeftAdapter() {
    }

    @Override
    public SimpleViewHolder<FilterBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meun_course_left, parent, false), this);
    }


    public class LeftViewHolder extends SimpleViewHolder<FilterBean> {
        @BindView(R.id.tv_menu_name)
        TextView menu_name;

        public LeftViewHolder(View itemView, SimpleRecyclerAdapter<FilterBean> adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void refreshView(FilterBean levelNameBean, int position) {
            // Each branch sets both the text and background colors, so a recycled row does not
            // keep an old highlight.
            if (mSelectedPosition == position) {
                menu_name.setTextColor(getContext().getResources().getColor(R.color.violetRed));
                menu_name.setBackgroundColor(getContext().getResources().getColor(R.color.gray7));
            } else {
                menu_name.setTextColor(getContext().getResources().getColor(R.color.gray_drak));
                menu_name.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            }

            menu_name.setText(levelNameBean.titleName);
        }
    }

    public void setSelectedPosition(int pos) {
        // Selecting the current row again triggers no redraw.
        if (mSelectedPosition != pos) {
            mSelectedPosition = pos;
            // A full refresh redraws both the old and the new selected rows, since only the
            // position is stored.
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id follows its place in the list, not its content.
        return position;
    }


}
