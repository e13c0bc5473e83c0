/*
 * Stores and reads the LBS server URL in a private SharedPreferences file. LocationManager2 reads
 * it before each post and skips posting while nothing is stored.
 */
package com.galvovex.location.util;

import android.content.Context;

/**
 * LBS服务器地址，保存在应用的SharedPreferences中
 */
public class LBSServer {

	private static final String PREFS = "founder_location";
	private static final String KEY_SERVER_URL = "lbs_server_url";

	public static void setServerURL(Context context, String url) {
		// apply writes to disk asynchronously, but getServerURL sees the new value at once.
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_SERVER_URL, url).apply();
	}

	public static String getServerURL(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_SERVER_URL, null);
	}
}
