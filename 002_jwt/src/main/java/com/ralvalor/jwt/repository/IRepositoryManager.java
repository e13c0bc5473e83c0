/*
 * Single access point for network and storage: Retrofit services chosen by an int key, cache
 * services, Room databases and a full cache reset.
 */
package com.ralvalor.jwt.repository;

import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

/**
 * 用于管理网络请求层、以及数据缓存层的统一接口
 */

public interface IRepositoryManager {

    Context getContext();

    <T> T obtainRetrofitService(int key, Class<T> service);

    <T> T obtainCacheService(Class<T> cache);

    void clearAllCache();

    <DB extends RoomDatabase> DB obtainRoomDatabase(Class<DB> dbClass, String dbName);

}
