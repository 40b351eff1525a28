package com.lanlatra.yyoga.widget.pagerindicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that turns to the next page every interval ms, from the last page back to the
 * first, once startAutoScroll is called.
 */
public class AutoLoopViewPager extends ViewPager {
    private long interval = 3000;
    private boolean boundaryCaching;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                int item = (getCurrentItem() + 1) % count;
                setCurrentItem(item, item != 0);
            }
            postDelayed(this, interval);
        }
    };

    public AutoLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps every page built, so the jump from the last page to the first rebuilds none.
     */
    public void setBoundaryCaching(boolean boundaryCaching) {
        this.boundaryCaching = boundaryCaching;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        if (boundaryCaching && getAdapter() != null) {
            setOffscreenPageLimit(Math.max(1, getAdapter().getCount() - 1));
        }
        removeCallbacks(next);
        postDelayed(next, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
