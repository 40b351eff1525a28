package com.valtemex.base.widget.photoview;

import android.view.MotionEvent;

/**
 * use to dispatch the fling {@link MotionEvent} to outside
 */

public interface OnSingleFlingListener {
    /**
     * dispatch the outside the fling event<br/>
     * use the {@link android.view.View.OnTouchListener} would can't receive the fling event<br/>
     * because the touch listener don't know whether the fling happened<br/>
     * only the {@link android.view.GestureDetector.OnGestureListener} can receive the fling event
     * @param e1 - down motion event
     * @param e2 - move motion event
     * @param velocityX - X velocity, in pixels per second
     * @param velocityY - Y velocity, in pixels per second
     * @return the listener deal with the event or not
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY);
}
