/*
 * Bound service that keeps the FounderLocationClientOption sent in the bind Intent and, through
 * LocalBinder, lets the client start and stop updates on the LocationManager2 singleton.
 */
package com.galvovex.location;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.galvovex.location.engine.LocationManager2;

/**
 * 定位服务，客户端绑定后启动定位
 */
public class FounderLocationService extends Service {

	private final IBinder binder = new LocalBinder();
	private FounderLocationClientOption option; //客户端传入的定位选项

	/**
	 * 本地绑定返回的Binder，用于获取服务实例
	 */
	public class LocalBinder extends Binder {
		public FounderLocationService getService() {
			return FounderLocationService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// getSerializableExtra returns null when the extra is absent, so option is null then.
		option = (FounderLocationClientOption) intent.getSerializableExtra("intent_key_option");
		return binder;
	}

	/**
	 * 开始定位
	 */
	public void startLocation() {
		// LocationManager2.init must have run first, because start dereferences the context and
		// option set there.
		LocationManager2.getInstance().start();
	}

	/**
	 * 停止定位
	 */
	public void stopLocation() {
		LocationManager2.getInstance().stop();
	}
}
