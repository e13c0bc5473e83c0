package com.galvovex.location;

import com.galvovex.location.entity.FounderLocation;

/**
 * 定位结果的监听器，通过FounderLocationClient注册
 */
public interface FounderLocationListener {

	/**
	 * 收到一次定位结果
	 * @param location 定位结果
	 */
	void onReceiveLocation(FounderLocation location);
}
