package com.valtemex.base.widget.photoview;

import android.view.View;

/**
 * A callback to be invoked when the view is tapped with a single
 * tap.
 */
public interface OnViewTapListener {

	/**
	 * Takes a plain View, whereas OnPhotoTapListener passes an ImageView.
	 */
	void onViewTap(View view, float x, float y);
}
