package com.valtemex.base.widget.photoview;

/**
 * A callback to be invoked when the finger is lifted from the view.
 */
public interface OnViewFingerUpListener {

	/**
	 * No position or velocity is passed for the lifted finger.
	 */
	void onViewFingerUp();

}
