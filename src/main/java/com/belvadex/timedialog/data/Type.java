package com.belvadex.timedialog.data;

/**
 * Which wheels a TimePickerDialog shows.
 */
public enum Type {
    /**
     * The only value: year, month and day wheels.
     */
    YEAR_MONTH_DAY
}
