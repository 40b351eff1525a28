package com.lanlatra.yyoga.Utils;

import android.location.Location;

import com.lanlatra.yyoga.MyApplication;

/**
 * Distance from the user's stored position (PreUtils SP_LATIUDE / SP_LONGTIUDE).
 */
public class LocationUtils {

    /**
     * "850m" below a kilometre, else "1.2km".
     */
    public static String getDistance(double latitude, double longitude) {
        float[] result = new float[1];
        // An unsaved position reads as 0,0, and the distance is then measured from there.
        Location.distanceBetween(PreUtils.getDouble(MyApplication.getContext(), PreUtils.SP_LATIUDE, 0),
                PreUtils.getDouble(MyApplication.getContext(), PreUtils.SP_LONGTIUDE, 0), latitude, longitude, result);
        if (result[0] < 1000) {
            // 999.6 m rounds to "1000m".
            return Math.round(result[0]) + "m";
        }
        // Locale.US keeps the decimal point: 1234 m gives "1.2km".
        return String.format(java.util.Locale.US, "%.1fkm", result[0] / 1000);
    }
}
