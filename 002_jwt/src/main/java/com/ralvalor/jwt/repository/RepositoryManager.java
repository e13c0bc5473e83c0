/*
 * Hands out Retrofit service proxies, RxCache providers and Room databases, building each one on
 * first request and keeping it in one of three caches made by the injected cache factory, so later
 * requests get the stored instance. Retrofit instances come from a lazily resolved array keyed by
 * the base-url key, and RxCache is also resolved only when first needed. The three obtain methods
 * are synchronized on the manager, so the check, build and put steps run for one caller at a time.
 */
package com.ralvalor.jwt.repository;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.util.SparseArray;

import com.ralvalor.jwt.repository.cache.Cache;
import com.ralvalor.jwt.repository.cache.CacheType;
import com.ralvalor.jwt.repository.di.module.DatabaseModule;

import dagger.Lazy;

import io.rx_cache2.internal.RxCache;

import retrofit2.Retrofit;

/**
 * 用于管理网络请求层、数据缓存层和数据库：Retrofit 服务、RxCache 缓存服务和 Room 数据库各自缓存在
 * {@link Cache.Factory} 按 {@link CacheType} 建立的缓存中
 */
public class RepositoryManager implements IRepositoryManager {
    private final Application mApplication;
    private final Lazy<SparseArray<Retrofit>> mRetrofit;
    private final Lazy<RxCache> mRxCache;
    private final DatabaseModule.RoomConfiguration mRoomConfiguration;
    /**
     * Keys here are "key:canonical class name", so one interface used with two base urls gets two
     * separate proxies.
     */
    private final Cache<String, Object> mRetrofitServiceCache;
    private final Cache<String, Object> mCacheServiceCache;
    private final Cache<String, Object> mRoomDatabaseCache;

    @SuppressWarnings("unchecked")
    public RepositoryManager(Application application, Lazy<SparseArray<Retrofit>> retrofit, Lazy<RxCache> rxCache,
                             Cache.Factory cacheFactory, DatabaseModule.RoomConfiguration roomConfiguration) {
        this.mApplication = application;
        this.mRetrofit = retrofit;
        this.mRxCache = rxCache;
        this.mRoomConfiguration = roomConfiguration;
        this.mRetrofitServiceCache = cacheFactory.build(CacheType.RETROFIT_SERVICE_CACHE_TYPE);
        this.mCacheServiceCache = cacheFactory.build(CacheType.CACHE_SERVICE_CACHE_TYPE);
        this.mRoomDatabaseCache = cacheFactory.build(CacheType.ROOM_DATABASE_CACHE_TYPE);
    }

    @Override
    public Context getContext() {
        return mApplication;
    }

    /**
     * 用 key 对应的 BaseUrl 的 Retrofit 创建（并缓存）服务
     */
    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> T obtainRetrofitService(int key, Class<T> service) {
        // For example, key 1 and com.example.Api give the cache key "1:com.example.Api".
        String name = key + ":" + service.getCanonicalName();
        T retrofitService = (T) mRetrofitServiceCache.get(name);
        if (retrofitService == null) {
            // The array is only touched on a cache miss; the first such call resolves the Lazy,
            // which builds the Retrofit for every registered base url at once.
            Retrofit retrofit = mRetrofit.get().get(key);
            if (retrofit == null) {
                // A key that was never registered through the config builder's baseUrl ends here
                // instead of producing a null service.
                throw new IllegalArgumentException("No base url for key " + key);
            }
            retrofitService = retrofit.create(service);
            // If the cache later evicts this entry, the next call for the same name creates a new
            // proxy.
            mRetrofitServiceCache.put(name, retrofitService);
        }
        return retrofitService;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        // Only the class name is used as the key because every cache service comes from the single
        // RxCache.
        T cacheService = (T) mCacheServiceCache.get(cache.getCanonicalName());
        if (cacheService == null) {
            cacheService = mRxCache.get().using(cache);
            mCacheServiceCache.put(cache.getCanonicalName(), cacheService);
        }
        return cacheService;
    }

    @Override
    public void clearAllCache() {
        // Calling subscribe() with no callbacks is what starts the eviction. Only RxCache's stored
        // data is evicted; the three instance caches in this class keep their entries.
        mRxCache.get().evictAll().subscribe();
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <DB extends RoomDatabase> DB obtainRoomDatabase(Class<DB> dbClass, String dbName) {
        // Databases are cached by name only, so each name must always be used with the same class,
        // or the unchecked cast fails at the caller.
        DB roomDatabase = (DB) mRoomDatabaseCache.get(dbName);
        if (roomDatabase == null) {
            RoomDatabase.Builder<DB> builder = Room.databaseBuilder(mApplication, dbClass, dbName);
            // The configuration runs before build() so that anything the app sets on the builder
            // applies to this database; with the default EMPTY it changes nothing.
            mRoomConfiguration.configRoom(mApplication, builder);
            roomDatabase = builder.build();
            mRoomDatabaseCache.put(dbName, roomDatabase);
        }
        return roomDatabase;
    }
}
