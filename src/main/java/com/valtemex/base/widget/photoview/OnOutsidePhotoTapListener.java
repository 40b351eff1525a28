package com.valtemex.base.widget.photoview;

import android.widget.ImageView;

/**
 * A callback to receive notifications when the Photo has been tapped. This will
 * only be called when the tap occurs on the background outside the current photo display.
 */
public interface OnOutsidePhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo. You will only receive a callback if
     * the user taps on the area outside the current photo displaying.
     *
     * @param view - View the user tapped.
     */
    void onOutsidePhotoTap(ImageView view);
}
