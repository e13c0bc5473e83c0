/*
 * Produces the RxCache instance from HttpClientModule.provideRxCache, which takes an
 * RxCacheConfiguration and a directory File. Each comes from its own Provider and is read only
 * when get() runs. No instance is held, so each get() calls the module again and checks the result
 * for null.
 */
package com.ralvalor.jwt.repository.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.rx_cache2.internal.RxCache;

import java.io.File;

import javax.inject.Provider;

public final class HttpClientModule_ProvideRxCacheFactory implements Factory<RxCache> {
  private final HttpClientModule module;

  private final Provider<HttpClientModule.RxCacheConfiguration> configurationProvider;

  private final Provider<File> cacheDirectoryProvider;

  public HttpClientModule_ProvideRxCacheFactory(
      HttpClientModule module,
      Provider<HttpClientModule.RxCacheConfiguration> configurationProvider,
      Provider<File> cacheDirectoryProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.cacheDirectoryProvider = cacheDirectoryProvider;
  }

  @Override
  public RxCache get() {
    // The configuration is resolved before the directory, following argument order. If
    // provideRxCache returns null, checkNotNull throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideRxCache(configurationProvider.get(), cacheDirectoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; neither provider is read until get().
   */
  public static Factory<RxCache> create(
      HttpClientModule module,
      Provider<HttpClientModule.RxCacheConfiguration> configurationProvider,
      Provider<File> cacheDirectoryProvider) {
    return new HttpClientModule_ProvideRxCacheFactory(
        module, configurationProvider, cacheDirectoryProvider);
  }

  /**
   * Calls provideRxCache at once with the given values and returns whatever it gives back, null
   * included.
   */
  public static RxCache proxyProvideRxCache(
      HttpClientModule instance,
      HttpClientModule.RxCacheConfiguration configuration,
      File cacheDirectory) {
    return instance.provideRxCache(configuration, cacheDirectory);
  }
}
