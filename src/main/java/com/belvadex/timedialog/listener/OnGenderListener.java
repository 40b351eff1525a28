/*
 * A callback taking a GenderDialog, a gender string and an index.
 */
package com.belvadex.timedialog.listener;

import com.belvadex.timedialog.GenderDialog;

public interface OnGenderListener {
    void onAddressDateSet(GenderDialog dialog, String gender, int index);
}
