/*
 * Serializable set of location settings, carried to FounderLocationService in a bind Intent extra
 * and read by LocationManager2: the update interval in milliseconds, whether delivered points are
 * converted to GCJ-02, whether they are posted to a server, and a server URL string.
 */
package com.galvovex.location;

import java.io.Serializable;

/**
 * 定位的配置选项，由FounderLocationClient放入启动服务的Intent中（"intent_key_option"）
 */
public class FounderLocationClientOption implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Default 5000 ms. It is passed as minTime to requestLocationUpdates, and LocationPoolTest
	 * shows the pool judging a value's age against it.
	 */
	private int scanSpan = 5000; //定位间隔（毫秒）
	private boolean rectify; //是否纠偏（WGS-84转GCJ-02）
	private boolean share; //是否共享定位数据到LBS服务器
	private String lbsServerUrl; //LBS服务器地址

	public int getScanSpan() {
		return scanSpan;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public boolean isRectify() {
		return rectify;
	}

	public void setRectify(boolean rectify) {
		this.rectify = rectify;
	}

	public boolean isShare() {
		return share;
	}

	public void setShare(boolean share) {
		this.share = share;
	}

	public String getLBSServerUrl() {
		return lbsServerUrl;
	}

	public void setLBSServerUrl(String lbsServerUrl) {
		this.lbsServerUrl = lbsServerUrl;
	}
}
