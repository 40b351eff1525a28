/*
 * Receives the dialog and the chosen day as epoch milliseconds.
 */
package com.belvadex.timedialog.listener;

import com.belvadex.timedialog.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
