package com.valtemex.base.widget.photoview;

/**
 * A callback to be invoked when the view is dragged by the user.
 */
public interface OnViewDragListener {
    /**
     * Same signature as OnGestureListener.onDrag, but public so code outside the package can
     * register it.
     */
    void onDrag(float dx, float dy);
}
