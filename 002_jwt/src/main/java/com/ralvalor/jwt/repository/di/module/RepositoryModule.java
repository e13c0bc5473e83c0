/*
 * Binds IRepositoryManager to a RepositoryManager built with this module's Application, and
 * provides a separate string-keyed extras cache; both are singletons. Retrofit and RxCache are
 * passed as Lazy, so neither is built until the manager first needs it.
 */
package com.ralvalor.jwt.repository.di.module;

import android.app.Application;
import android.util.SparseArray;

import com.ralvalor.jwt.repository.IRepositoryManager;
import com.ralvalor.jwt.repository.RepositoryManager;
import com.ralvalor.jwt.repository.cache.Cache;
import com.ralvalor.jwt.repository.cache.CacheType;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import io.rx_cache2.internal.RxCache;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * 提供 {@link IRepositoryManager} 和 extras 缓存
 */
@Module
public class RepositoryModule {
    private final Application mApplication;

    public RepositoryModule(Application application) {
        this.mApplication = application;
    }

    @Singleton
    @Provides
    IRepositoryManager provideRepositoryManager(Lazy<SparseArray<Retrofit>> retrofit, Lazy<RxCache> rxCache,
                                                Cache.Factory cacheFactory, DatabaseModule.RoomConfiguration roomConfiguration) {
        return new RepositoryManager(mApplication, retrofit, rxCache, cacheFactory, roomConfiguration);
    }

    @SuppressWarnings("unchecked")
    @Singleton
    @Provides
    Cache<String, Object> provideExtras(Cache.Factory cacheFactory) {
        // The extras cache comes from the same factory as the manager's three caches but under its
        // own CacheType; with the default factory it is an independent LRU of the default size.
        return cacheFactory.build(CacheType.EXTRAS_CACHE_TYPE);
    }
}
