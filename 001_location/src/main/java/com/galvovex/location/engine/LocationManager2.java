/*
 * Turns updates from the system GPS and network providers into FounderLocation values and stores
 * each in the shared LocationPool under its source. It then hands every registered listener the
 * pool's choice, or the newest update when the pool has none. init must run before start, stop or
 * any update, because context, option and pool are set only there. Updates are requested on the
 * main looper, so the pool and the listeners are used on that thread, while server posts run on
 * one background thread.
 */
package com.galvovex.location.engine;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.galvovex.location.FounderLocationClientOption;
import com.galvovex.location.FounderLocationListener;
import com.galvovex.location.entity.FounderLocation;
import com.galvovex.location.util.LBSServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 定位管理器（单例）：向系统LocationManager请求定位，GPS定位放入缓冲池的GPS位置，网络定位放入Wi-Fi位置，
 * 把缓冲池给出的位置（没有时为最新的定位）交给每个监听器；按选项纠偏（WGS-84转GCJ-02）和共享到LBS服务器
 */
public class LocationManager2 {

	/**
	 * Created lazily under the class lock in getInstance and kept for the life of the process.
	 */
	private static LocationManager2 instance;

	private final Handler handler = new Handler(Looper.getMainLooper()); //定位池所属handler
	/**
	 * Copy-on-write, so the loop in onLocation iterates a snapshot and a listener may register or
	 * unregister during delivery without ConcurrentModificationException.
	 */
	private final List<FounderLocationListener> listeners = new CopyOnWriteArrayList<FounderLocationListener>();
	/**
	 * A single thread, so posts run one at a time in the order the updates arrived.
	 */
	private final ExecutorService shareExecutor = Executors.newSingleThreadExecutor(); //共享定位的线程

	private Context context;
	private FounderLocationClientOption option;
	private LocationPool pool;

	/**
	 * These are kept as fields so that stop hands removeUpdates the same instances that start
	 * registered.
	 */
	private final LocationListener gpsListener = new ProviderListener(true);
	private final LocationListener networkListener = new ProviderListener(false);

	private LocationManager2() {
	}

	synchronized public static LocationManager2 getInstance() {
		if (instance == null) {
			instance = new LocationManager2();
		}
		return instance;
	}

	public void init(Context context, FounderLocationClientOption option) {
		// The application context is kept so the singleton does not hold on to a caller's
		// Activity.
		this.context = context.getApplicationContext();
		this.option = option;
		this.pool = LocationPool.getInstance(option, handler);
		this.pool.setOption(option);
	}

	public void registerListener(FounderLocationListener listener) {
		// Duplicates are ignored, so a listener registered twice still gets one call per update.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unRegisterListener(FounderLocationListener listener) {
		listeners.remove(listener);
	}

	/**
	 * 按选项的定位间隔请求GPS和网络定位
	 */
	public void start() {
		LocationManager manager = systemLocationManager();
		// minDistance 0 leaves time as the only throttle. requestLocationUpdates throws
		// SecurityException without the location permission, and if the GPS request throws, the
		// network request is never made.
		manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getScanSpan(), 0, gpsListener, Looper.getMainLooper());
		manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, option.getScanSpan(), 0, networkListener, Looper.getMainLooper());
	}

	public void stop() {
		LocationManager manager = systemLocationManager();
		manager.removeUpdates(gpsListener);
		manager.removeUpdates(networkListener);
	}

	private LocationManager systemLocationManager() {
		return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	private void onLocation(Location location, boolean gps) {
		FounderLocation fix = new FounderLocation(location.getLatitude(), location.getLongitude(), location.getTime());
		if (gps) {
			// Network updates go into the Wi-Fi slot.
			pool.setGpsLocation(fix);
		} else {
			pool.setWifiLocation(fix);
		}

		// The pool chooses between its slots. LocationPoolTest shows a GPS value one second old
		// being returned itself when the span is 5000 ms.
		FounderLocation result = pool.getLocationFromPool();
		if (result == null) {
			result = fix; //缓冲池没有有效位置时用最新的定位
		}
		// Conversion happens after the pool's choice, so the pool keeps raw coordinates and only
		// the delivered value is a new, converted object.
		if (option.isRectify()) {
			result = wgs84ToGcj02(result);
		}
		for (FounderLocationListener listener : listeners) {
			listener.onReceiveLocation(result);
		}
		// Sharing follows listener delivery and sends the same coordinates, converted when rectify
		// is on.
		if (option.isShare()) {
			share(result);
		}
	}

	/**
	 * 在后台线程把定位POST到LBS服务器
	 */
	private void share(final FounderLocation location) {
		// The URL is read on the calling thread from SharedPreferences through LBSServer. While no
		// URL is stored, nothing is posted.
		final String url = LBSServer.getServerURL(context);
		if (url == null) {
			return;
		}
		shareExecutor.execute(new Runnable() {
			public void run() {
				// Example: 30.5, 114.3 at time t gives latitude=30.5&longitude=114.3&time=t, using
				// Java's default double and long formatting.
				String body = "latitude=" + location.getLatitude() + "&longitude=" + location.getLongitude()
						+ "&time=" + location.getLocTime();
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = connection.getOutputStream();
					out.write(body.getBytes(StandardCharsets.UTF_8));
					out.close();
					// Reading the response code makes the request complete. The code itself is not
					// checked.
					connection.getResponseCode();
					connection.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private static final double AXIS = 6378245.0; //克拉索夫斯基椭球长半轴
	private static final double EE = 0.00669342162296594323; //偏心率平方

	/**
	 * WGS-84坐标转GCJ-02坐标；中国境外的坐标不变
	 */
	private static FounderLocation wgs84ToGcj02(FounderLocation location) {
		double lat = location.getLatitude();
		double lon = location.getLongitude();
		// Example: 48.85, 2.35 has a longitude below 72.004, so the same object comes back
		// unchanged.
		if (lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271) {
			return location;
		}
		double dLat = transformLat(lon - 105.0, lat - 35.0);
		double dLon = transformLon(lon - 105.0, lat - 35.0);
		double radLat = lat / 180.0 * Math.PI;
		double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
		double sqrtMagic = Math.sqrt(magic);
		// The offsets are treated as lengths and turned into degrees. Latitude is divided by the
		// meridian radius a(1-e²)/(1-e²sin²φ)^1.5 times π/180; longitude is divided by the
		// parallel radius a·cosφ/sqrt(1-e²sin²φ) times π/180.
		dLat = (dLat * 180.0) / ((AXIS * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
		dLon = (dLon * 180.0) / (AXIS / sqrtMagic * Math.cos(radLat) * Math.PI);
		// The original time is carried over.
		return new FounderLocation(lat + dLat, lon + dLon, location.getLocTime());
	}

	private static double transformLat(double x, double y) {
		double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
		ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
		ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
		ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
		return ret;
	}

	private static double transformLon(double x, double y) {
		double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
		ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
		ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
		ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
		return ret;
	}

	/**
	 * 系统定位回调，区分GPS和网络定位
	 */
	private class ProviderListener implements LocationListener {
		/**
		 * Fixed at construction, this selects the pool slot in onLocation.
		 */
		private final boolean gps;

		ProviderListener(boolean gps) {
			this.gps = gps;
		}

		public void onLocationChanged(Location location) {
			onLocation(location, gps);
		}

		/**
		 * Status and enable or disable events are ignored, so disabling a provider leaves its last
		 * value in the pool.
		 */
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onProviderDisabled(String provider) {
		}
	}
}
