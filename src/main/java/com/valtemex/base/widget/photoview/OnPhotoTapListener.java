package com.valtemex.base.widget.photoview;

import android.widget.ImageView;

/**
 * A callback to receive notifications and position updates for when the user
 * taps on the currently set photo.
 */
public interface OnPhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo. You will only receive a callback if
     * the user taps on the actual photo; tapping on 'whitespace' will be ignored.
     *
     * @param view - View that was tapped
     * @param x - Relative X of the tap as percentage from left of the photo:
     *            [0 : 1] -> [leftmost : rightmost]
     * @param y - Relative Y of the tap as percentage from top of the photo:
     *            [0 : 1] -> [topmost : bottommost]
     */
    void onPhotoTap(ImageView view, float x, float y);
}
