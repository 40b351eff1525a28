/*
 * Draws a wheel of text rows centred on the current item, between two divider lines, and turns
 * vertical drags into steps of one item. The offset holds drag distance that has not yet become a
 * step. Each step goes through setCurrentItem, which wraps or clamps the index and then tells the
 * changing listeners. Cyclic mode wraps both the drawing and the stepping past the ends.
 */
package com.belvadex.timedialog.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.belvadex.timedialog.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text rows: the middle row is the current item; dragging moves it a row for
 * each row height, and the changing listeners hear every move.
 */
public class WheelView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private ArrayWheelAdapter<?> adapter;
    /**
     * Sets both the measured height (in rows) and how many rows are drawn.
     */
    private int visibleItems = 5;
    private int currentItem;
    private boolean cyclic;
    private int normalColor = 0xFF999999;
    private int selectedColor = 0xFF333333;
    /**
     * Drag distance in pixels not yet turned into a step. It stays within half a row of zero after
     * each move event.
     */
    private float offset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        linePaint.setColor(0xFFDDDDDD);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Clamps the position into the new count without telling listeners; an empty adapter gives
        // max(0, -1) = 0.
        currentItem = Math.max(0, Math.min(currentItem, adapter.getItemsCount() - 1));
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /** Colours (0 keeps the default) and text size in sp (0 keeps 16). */
    public void setTextStyle(int normalColor, int selectedColor, int sizeSp) {
        if (normalColor != 0) this.normalColor = normalColor;
        if (selectedColor != 0) this.selectedColor = selectedColor;
        if (sizeSp != 0) textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) return;
        // Cyclic mode wraps negative indexes as well: with 12 items, -1 becomes (-1 % 12 + 12) %
        // 12 = 11. Otherwise the index is clamped to 0..count-1.
        index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(index, count - 1));
        // Listeners hear only real changes, never a no-op.
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        invalidate();
        // Iterates over a copy, so a listener can add listeners without disturbing this loop.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    private float itemHeight() {
        // A row is 2.2 times the text size: 16 sp at density 2 is 32 px of text and a 70.4 px row.
        return textPaint.getTextSize() * 2.2f;
    }

    private boolean canMove(int delta) {
        int target = currentItem + delta;
        return adapter != null && (cyclic || (target >= 0 && target < adapter.getItemsCount()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is the row height times visibleItems, so 5 rows of 70.4 px give 352
        // px, unless the height spec limits it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * visibleItems), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        float h = itemHeight(), cy = getHeight() / 2f;
        canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, linePaint);
        canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, linePaint);
        // Draws one extra row above and below the visible ones, so rows sliding in with the offset
        // appear. With 5 visible rows, i runs from -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half && count > 0; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            textPaint.setColor(i == 0 ? selectedColor : normalColor);
            // Ascent is negative, so subtracting half of descent + ascent centres the glyphs
            // vertically on the row's centre.
            float baseline = cy + i * h + offset - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(adapter.getItemText(index).toString(), getWidth() / 2f, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops scrolling parents from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Each time the downward drag exceeds half a row, the wheel steps to the previous
                // item and takes one row off the offset. With a 70 px row, an offset of 100 steps
                // once and leaves 30.
                while (offset > h / 2 && canMove(-1)) {
                    offset -= h;
                    setCurrentItem(currentItem - 1);
                }
                while (offset < -h / 2 && canMove(1)) {
                    offset += h;
                    setCurrentItem(currentItem + 1);
                }
                // At a non-cyclic end canMove fails, so this caps the visual pull at half a row.
                offset = Math.max(-h / 2, Math.min(h / 2, offset));
                break;
            default:
                // Up, cancel and any other action reset the offset, snapping the rows back onto
                // the current item.
                offset = 0;
                break;
        }
        invalidate();
        // Returns true so the view keeps receiving the rest of the gesture.
        return true;
    }
}
