package com.valtemex.base.widget.photoview;

/**
 * Interface definition for a callback to be invoked when the scale changed
 * 
 */
public interface OnScaleChangedListener {
    /**
     * The scale has changed to the newScale,and the focal point at(focusX,focusY)
     * the focal point's meaning{@link android.view.ScaleGestureDetector#getFocusX()} and {@link android.view.ScaleGestureDetector#getFocusY()}
     *
     * @param scaleFactor - scaleFactor
     * @param focusX focusX
     * @param focusY focusY
     */
    void onScaleChange(float scaleFactor, float focusX,
                              float focusY);
}
