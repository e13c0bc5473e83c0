/*
 * Value object for one location: latitude and longitude in degrees, and time in epoch
 * milliseconds. It has no setters, so the converter builds a new instance rather than changing
 * one.
 */
package com.galvovex.location.entity;

/**
 * 一次定位的结果：纬度、经度和定位时间（毫秒）；新建的对象没有定位（全为0）
 */
public class FounderLocation {

	private double latitude; //纬度
	private double longitude; //经度
	private long locTime; //定位时间（毫秒）

	public FounderLocation() {
	}

	public FounderLocation(double latitude, double longitude, long locTime) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.locTime = locTime;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public long getLocTime() {
		return locTime;
	}
}
