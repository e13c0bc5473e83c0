package com.ralvalor.jwt.arms;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = "com.ralvalor.jwt.arms";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "";
	public static final int VERSION_CODE = 237122;
	public static final String VERSION_NAME = "2.371.22";
}
