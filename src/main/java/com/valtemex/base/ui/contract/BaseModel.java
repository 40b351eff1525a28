package com.valtemex.base.ui.contract;

/**
 * Marker for the models of the MVP screens.
 */
public interface BaseModel {
}
