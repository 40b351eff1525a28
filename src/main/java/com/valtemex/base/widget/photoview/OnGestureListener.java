package com.valtemex.base.widget.photoview;

/**
 * Callbacks for drag, fling and scale gestures.
 */
interface OnGestureListener {
    /**
     * Package-private, so only photoview classes can implement or receive these callbacks.
     */
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
