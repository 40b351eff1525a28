/*
 * Reserves a strip of `height` pixels under every item of a vertical list and paints the divider
 * into it. getItemOffsets makes that strip each item's bottom inset, and onDraw places the
 * drawable in the same strip below each attached child, between the list's side paddings.
 */
package com.valtemex.base.widget.reshrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line under each row of a vertical list: a 1px grey line, or the given drawable at its own
 * height.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int height;

    public RecyclerViewDivider(Context context) {
        divider = new ColorDrawable(0xFFEEEEEE);
        height = 1;
    }

    public RecyclerViewDivider(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
        // Drawables without a size report an intrinsic height of -1, so the floor keeps the strip
        // at least 1px high.
        height = Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Adding the translation keeps the line under a row while that row is moved by an
            // animation.
            int top = child.getBottom() + (int) child.getTranslationY();
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height);
            divider.draw(c);
        }
    }
}
