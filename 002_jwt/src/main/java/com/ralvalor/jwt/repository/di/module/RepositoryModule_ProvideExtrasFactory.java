/*
 * Supplies the String-keyed object Cache. It gets a Cache.Factory from its provider, hands it to
 * RepositoryModule.provideExtras(), and rejects a null cache.
 */
package com.ralvalor.jwt.repository.di.module;

import com.ralvalor.jwt.repository.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideExtrasFactory implements Factory<Cache<String, Object>> {
  private final RepositoryModule module;

  /**
   * This provider is resolved again on every get(), so the module receives whatever factory it
   * yields at that moment.
   */
  private final Provider<Cache.Factory> cacheFactoryProvider;

  public RepositoryModule_ProvideExtrasFactory(
      RepositoryModule module, Provider<Cache.Factory> cacheFactoryProvider) {
    this.module = module;
    this.cacheFactoryProvider = cacheFactoryProvider;
  }

  @Override
  public Cache<String, Object> get() {
    // The cache factory is obtained first, and then the module builds the cache from it. A null
    // cache makes checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideExtras(cacheFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache<String, Object>> create(
      RepositoryModule module, Provider<Cache.Factory> cacheFactoryProvider) {
    return new RepositoryModule_ProvideExtrasFactory(module, cacheFactoryProvider);
  }

  /** Proxies {@link RepositoryModule#provideExtras(Cache.Factory)}. */
  public static Cache<String, Object> proxyProvideExtras(
      RepositoryModule instance, Cache.Factory cacheFactory) {
    return instance.provideExtras(cacheFactory);
  }
}
