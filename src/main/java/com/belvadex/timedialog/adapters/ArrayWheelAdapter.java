/*
 * Wraps an array for a WheelView: the item count is the array length, and each row's text is
 * String.valueOf of its item.
 */
package com.belvadex.timedialog.adapters;

import android.content.Context;

/**
 * The rows of a WheelView: the items' texts.
 */
public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
