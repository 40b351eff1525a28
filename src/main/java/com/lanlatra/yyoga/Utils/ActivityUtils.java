/*
 * Converts between dp and pixels using the display density, and reads the screen width in pixels.
 */
package com.lanlatra.yyoga.Utils;

import android.content.Context;

/**
 * Screen size and dp/px conversions.
 */
public class ActivityUtils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10.3 dp at
        // density 2 gives 21, where dip2px1 gives 20.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Like dip2px, without rounding.
     */
    public static int dip2px1(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
