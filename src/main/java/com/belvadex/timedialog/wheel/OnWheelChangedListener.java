/*
 * WheelView.setCurrentItem calls this with the old and new item index whenever the current item
 * actually changes.
 */
package com.belvadex.timedialog.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
