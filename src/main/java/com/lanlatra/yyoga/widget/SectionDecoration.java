/*
 * Asks a PowerGroupListener for each position's group name and header view; a position with a null
 * name gets no header. getItemOffsets reserves groupHeight pixels above each group's first item.
 * onDrawOver paints the headers into that space after the items are drawn, so the headers sit on
 * top of them. Header views are measured and laid out once per group name and kept in headers
 * until onDestory clears them. Create the decoration through Builder, setting the group height
 * before build.
 */
package com.lanlatra.yyoga.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.yyoga.widget.listener.PowerGroupListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Sticky group headers: room for a header above the first item of each group, the header drawn
 * there, and the current group's header held at the top until the next one pushes it up.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {
    private final PowerGroupListener listener;
    private final int groupHeight;
    /** Laid-out header views by group name. */
    private final Map<String, View> headers = new HashMap<>();

    private SectionDecoration(PowerGroupListener listener, int groupHeight) {
        this.listener = listener;
        this.groupHeight = groupHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only a group's first item is offset: names A, A, B give space above positions 0 and 2.
        if (position != RecyclerView.NO_POSITION && listener.getGroupName(position) != null && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String name = position == RecyclerView.NO_POSITION ? null : listener.getGroupName(position);
            // The topmost visible child always gets its group's header, whether or not it is first
            // in its group; other children get one only when they start a group.
            if (name == null || (i != 0 && !isFirstInGroup(position))) {
                continue;
            }
            // top is the header's bottom edge: the child's top, but never less than groupHeight,
            // which pins the header to the top of the list.
            int top = Math.max(groupHeight, child.getTop());
            // The last item of a group pushes its header up as it leaves.
            String next = listener.getGroupName(position + 1);
            // Example with groupHeight 40: the last A item at top -30 and bottom 20 gives top 20.
            // The A header is then drawn from -20 to 20 and slides out as B comes up.
            if (i == 0 && next != null && !next.equals(name) && child.getBottom() < top) {
                top = child.getBottom();
            }
            View header = header(name, position, parent);
            if (header == null) {
                continue;
            }
            c.save();
            c.translate(parent.getPaddingLeft(), top - groupHeight);
            header.draw(c);
            c.restore();
        }
    }

    private boolean isFirstInGroup(int position) {
        // A null previous name counts as a change of group; callers have already checked that the
        // name at this position is not null.
        return position == 0 || !listener.getGroupName(position).equals(listener.getGroupName(position - 1));
    }

    private View header(String name, int position, RecyclerView parent) {
        // Headers are cached by name, so a group keeps the view built at the first position drawn
        // for it until onDestory.
        View view = headers.get(name);
        if (view == null) {
            view = listener.getGroupView(position);
            if (view == null) {
                return null;
            }
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            view.setLayoutParams(new RecyclerView.LayoutParams(width, groupHeight));
            // The header is measured and laid out here at exactly width by groupHeight because it
            // is not added to the list, and would otherwise have no size to draw at.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, groupHeight);
            headers.put(name, view);
        }
        return view;
    }

    /**
     * Drops the header views kept for drawing.
     */
    public void onDestory() {
        headers.clear();
    }

    public static class Builder {
        private final PowerGroupListener listener;
        private int groupHeight;

        private Builder(PowerGroupListener listener) {
            this.listener = listener;
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        /**
         * Without this call groupHeight stays 0, so no space is reserved and headers are laid out
         * with no height.
         */
        public Builder setGroupHeight(int groupHeight) {
            this.groupHeight = groupHeight;
            return this;
        }

        public SectionDecoration build() {
            return new SectionDecoration(listener, groupHeight);
        }
    }
}
