/*
 * Supplies the IRepositoryManager by collecting four inputs from providers and passing them to
 * RepositoryModule.provideRepositoryManager(). The Retrofit array and the RxCache are passed as
 * Lazy wrappers, so they are only built when the manager first asks for them. The cache factory
 * and the Room configuration are resolved at once. Every get() repeats this whole process and
 * rejects a null manager.
 */
package com.ralvalor.jwt.repository.di.module;

import android.util.SparseArray;

import com.ralvalor.jwt.repository.IRepositoryManager;
import com.ralvalor.jwt.repository.cache.Cache;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.rx_cache2.internal.RxCache;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvideRepositoryManagerFactory
    implements Factory<IRepositoryManager> {
  private final RepositoryModule module;

  /**
   * Yields a SparseArray of Retrofit instances. get() never calls it directly; it only wraps it in
   * a Lazy.
   */
  private final Provider<SparseArray<Retrofit>> retrofitProvider;

  private final Provider<RxCache> rxCacheProvider;

  private final Provider<Cache.Factory> cacheFactoryProvider;

  private final Provider<DatabaseModule.RoomConfiguration> roomConfigurationProvider;

  public RepositoryModule_ProvideRepositoryManagerFactory(
      RepositoryModule module,
      Provider<SparseArray<Retrofit>> retrofitProvider,
      Provider<RxCache> rxCacheProvider,
      Provider<Cache.Factory> cacheFactoryProvider,
      Provider<DatabaseModule.RoomConfiguration> roomConfigurationProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.rxCacheProvider = rxCacheProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.roomConfigurationProvider = roomConfigurationProvider;
  }

  @Override
  public IRepositoryManager get() {
    // DoubleCheck.lazy wraps each provider so that its get() runs at most once per Lazy, with the
    // result cached under double-checked locking. New Lazies are made on every call here, so that
    // caching holds only within one manager. cacheFactoryProvider.get() and then
    // roomConfigurationProvider.get() run eagerly, in that order, before the module method.
    return Preconditions.checkNotNull(
        module.provideRepositoryManager(
            DoubleCheck.lazy(retrofitProvider),
            DoubleCheck.lazy(rxCacheProvider),
            cacheFactoryProvider.get(),
            roomConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRepositoryManager> create(
      RepositoryModule module,
      Provider<SparseArray<Retrofit>> retrofitProvider,
      Provider<RxCache> rxCacheProvider,
      Provider<Cache.Factory> cacheFactoryProvider,
      Provider<DatabaseModule.RoomConfiguration> roomConfigurationProvider) {
    return new RepositoryModule_ProvideRepositoryManagerFactory(
        module, retrofitProvider, rxCacheProvider, cacheFactoryProvider, roomConfigurationProvider);
  }

  /** Proxies {@link RepositoryModule#provideRepositoryManager(Lazy, Lazy, Cache.Factory, DatabaseModule.RoomConfiguration)}. */
  public static IRepositoryManager proxyProvideRepositoryManager(
      RepositoryModule instance,
      Lazy<SparseArray<Retrofit>> retrofit,
      Lazy<RxCache> rxCache,
      Cache.Factory cacheFactory,
      DatabaseModule.RoomConfiguration roomConfiguration) {
    // The proxy takes ready-made Lazy values, so its caller decides when Retrofit and RxCache get
    // created. It also skips the null check.
    return instance.provideRepositoryManager(retrofit, rxCache, cacheFactory, roomConfiguration);
  }
}
