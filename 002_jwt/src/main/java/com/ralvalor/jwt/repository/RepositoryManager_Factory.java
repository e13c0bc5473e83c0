/*
 * Builds a RepositoryManager from five injected providers each time get() is called. The
 * Application, the Cache.Factory and the Room configuration are resolved at once. The SparseArray
 * of Retrofit instances and the RxCache are wrapped in Dagger Lazy handles, so they are only built
 * when the manager first reads them.
 */
package com.ralvalor.jwt.repository;

import android.app.Application;
import android.util.SparseArray;

import com.ralvalor.jwt.repository.cache.Cache;
import com.ralvalor.jwt.repository.di.module.DatabaseModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.rx_cache2.internal.RxCache;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * 创建 {@link RepositoryManager} 的 Dagger 工厂, {@link Retrofit} 与 {@link RxCache} 延迟获取
 */

public final class RepositoryManager_Factory implements Factory<RepositoryManager> {
    private final Provider<Application> applicationProvider;
    private final Provider<SparseArray<Retrofit>> retrofitProvider;
    private final Provider<RxCache> rxCacheProvider;
    private final Provider<Cache.Factory> cacheFactoryProvider;
    private final Provider<DatabaseModule.RoomConfiguration> roomConfigurationProvider;

    public RepositoryManager_Factory(Provider<Application> applicationProvider, Provider<SparseArray<Retrofit>> retrofitProvider, Provider<RxCache> rxCacheProvider, Provider<Cache.Factory> cacheFactoryProvider, Provider<DatabaseModule.RoomConfiguration> roomConfigurationProvider) {
        this.applicationProvider = applicationProvider;
        this.retrofitProvider = retrofitProvider;
        this.rxCacheProvider = rxCacheProvider;
        this.cacheFactoryProvider = cacheFactoryProvider;
        this.roomConfigurationProvider = roomConfigurationProvider;
    }

    @Override
    public RepositoryManager get() {
        // Each call makes a new RepositoryManager; any scoping comes from whoever wraps this
        // factory. DoubleCheck.lazy caches the first value it fetches, so one manager reuses the
        // same Retrofit map and RxCache on every read.
        return new RepositoryManager(applicationProvider.get(), DoubleCheck.lazy(retrofitProvider), DoubleCheck.lazy(rxCacheProvider), cacheFactoryProvider.get(), roomConfigurationProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, typed as the Factory interface.
     */
    public static Factory<RepositoryManager> create(Provider<Application> applicationProvider, Provider<SparseArray<Retrofit>> retrofitProvider, Provider<RxCache> rxCacheProvider, Provider<Cache.Factory> cacheFactoryProvider, Provider<DatabaseModule.RoomConfiguration> roomConfigurationProvider) {
        return new RepositoryManager_Factory(applicationProvider, retrofitProvider, rxCacheProvider, cacheFactoryProvider, roomConfigurationProvider);
    }
}
