/*
 * Keeps the latest GPS, Wi-Fi and GSM fixes in one process-wide instance and returns the first
 * still-fresh one, checked in that order. Fixes are pushed in through the setters. The age limit
 * comes from the option's scan span, and setOption can replace the option. Serving a Wi-Fi fix
 * also posts a message to the handler given when the instance was created.
 */
package com.galvovex.location.engine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galvovex.location.FounderLocationClientOption;
import com.galvovex.location.entity.FounderLocation;

/**
 * 定位数据的缓冲池
 * 
 * 缓存池为客户端本地的位置记录本，分别缓存GPS、Wi-Fi和GSM的最新位置
 */
public class LocationPool {

	private FounderLocationClientOption option;//定位的配置选项
	private Handler handler;//定位池所属handler
	
	private static LocationPool instance;//位置池（单例）
	
	private final int maxScanSpan = 30 * 1000;//最大定位间隔，30S
	private int maxSpanRatio = 3; //有效定位时间的最大间隔倍数
	
	private FounderLocation gpsLocation; //缓存池中的GPS位置
	private FounderLocation wifiLocation; //缓存池中的Wi-Fi位置
	private FounderLocation gsmLocation; //缓存池中的GSM位置  
	
	/**
	 * locationPool的单例模式构造器 
	 */
	private LocationPool(FounderLocationClientOption option, Handler handler) {
		this.option = option;
		
		this.gpsLocation = new FounderLocation();
		this.wifiLocation = new FounderLocation();
		this.gsmLocation = new FounderLocation();
		
		this.handler = handler;
	}

	public void setOption(FounderLocationClientOption option) {
		this.option = option;
	}

	/**
	 * 获取池对象，保证位置代码全局统一位置数据缓存池
	 * @param option: 定位的选项
	 * @return 池实例
	 */
	synchronized public static LocationPool getInstance(FounderLocationClientOption option, Handler handler) {
		
		// Only the first call's option and handler are kept; later arguments are ignored, so
		// change options through setOption instead.
		if(instance==null) {
			instance = new LocationPool(option, handler);
		}
		return instance;
	}
	
	/**
	 * 从池中取出仍然有效的位置，依次检查GPS、Wi-Fi和GSM
	 * @return 有效的位置，没有时返回null
	 */
	public FounderLocation getLocationFromPool() {
		long currentTime = System.currentTimeMillis();
		
		// A fix counts as fresh only if it is under two scan spans old and not in the future. For
		// example, with a 5000 ms span at time T, fixes after T-10000 and before T qualify.
		long freshSpan = option.getScanSpan() * 2;
		long oldestFreshTime = currentTime - freshSpan;
		
		//当前GPS最新定位时间
		long gpsFixTime = gpsLocation.getLocTime();
		// Both coordinates must be positive, so a fix at zero latitude or longitude, or in the
		// southern or western hemisphere, is skipped.
		if (gpsLocation.getLatitude() > 0 && gpsLocation.getLongitude() > 0
				&& (gpsFixTime > oldestFreshTime) && gpsFixTime < currentTime)
		{
			// With a span of 30 s or more, a fresh GPS fix makes the method return null at once
			// instead of falling back to Wi-Fi or GSM.
			if(option.getScanSpan() >= maxScanSpan) {
				return null;
			}
			
			if((currentTime - gpsFixTime)/option.getScanSpan() >= maxSpanRatio) {
				return null;
			}
			return gpsLocation;
		}
		
		//当前Wifi最新定位时间
		long wifiFixTime = wifiLocation.getLocTime();
		if (wifiLocation.getLatitude() > 0 && wifiLocation.getLongitude() > 0
				&& (wifiFixTime > oldestFreshTime) && wifiFixTime < currentTime) {

			// Before the Wi-Fi fix is returned, posts what=1002 with the boolean extra "flag" set
			// to false.
			notifyHandler(false, 1002);
			return wifiLocation;
		}
		
		//当前Gsm最新定位时间
		long gsmFixTime = gsmLocation.getLocTime();
		if (gsmLocation.getLatitude() > 0 && gsmLocation.getLongitude() > 0
				&& (gsmFixTime > oldestFreshTime)
				&& gsmFixTime < currentTime) 
		{
			return gsmLocation;
		}
		return null;
	}

	/**
	 * 通知当前handler
	 */
	private void notifyHandler(boolean wifiFlag, int flag) {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		
		msg.what = flag;
		bundle.putBoolean("flag", wifiFlag);
		msg.setData(bundle);
		
		// The message is handled later on the handler's own thread, not within this call.
		handler.sendMessage(msg);
	}
	 
	public void setGpsLocation(FounderLocation gpsLocation) {
		this.gpsLocation = gpsLocation;
	}

	public void setWifiLocation(FounderLocation wifiLocation) {
		this.wifiLocation = wifiLocation;
	}

	public void setGsmLocation(FounderLocation gsmLocation) {
		this.gsmLocation = gsmLocation;
	}
}
