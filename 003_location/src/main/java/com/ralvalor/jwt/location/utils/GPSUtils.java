/*
 * Reports whether the GPS location provider is enabled, fetching the LocationManager from the
 * given Context.
 */
package com.ralvalor.jwt.location.utils;

import android.content.Context;
import android.location.LocationManager;

public class GPSUtils {

    private static LocationManager locationManager = null;

    /**
     * 判断GPS是否打开
     *
     * @param context
     * @return true 打开 false 未打开
     */
    public static boolean isGpsOpen(Context context) {
        // Reassigned on every call, so the static field only keeps the last manager fetched.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

}
