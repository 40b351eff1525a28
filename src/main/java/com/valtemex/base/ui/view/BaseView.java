package com.valtemex.base.ui.view;

/**
 * Marker for the views of the MVP screens.
 */
public interface BaseView {
}
