package com.lanlatra.yyoga.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lanlatra.yyoga.R;

/**
 * One dot per page of the pager; the dot of the shown page is filled with the main colour.
 */
public class CircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        float r = getResources().getDisplayMetrics().density * 4;
        float x = (getWidth() - r * 4 * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == viewPager.getCurrentItem() ? R.color.colorPrimary : R.color.gray));
            canvas.drawCircle(x + r * 4 * i, getHeight() / 2f, r, paint);
        }
    }
}
