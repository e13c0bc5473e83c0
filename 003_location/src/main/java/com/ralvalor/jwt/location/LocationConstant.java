/*
 * Shares key strings for a location-upload broadcast action and its extras, plus one process-wide
 * Context that initContext must set before getContext returns non-null.
 */
package com.ralvalor.jwt.location;

import android.content.Context;

public class LocationConstant {
    public static final String ACTION_LOCATION_UPLOAD = "com.ralvalor.jwt.location.upload";
    public static final String KEY_LOCATION_DATA = "location_data";
    public static final String KEY_UPLOAD_COUNT = "location_upload_count";
    public static final String KEY_UPLOAD_TIME = "location_upload_time";
    /**
     * Volatile so a Context set on one thread is seen by readers on other threads.
     */
    private static volatile Context mContext;

    public static void  initContext(Context context){
        mContext=context;
    }

    public static  Context  getContext(){
        return mContext;
    }


}
