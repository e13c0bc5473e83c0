/*
 * Supplies the RxCache configuration to the dependency graph. Each get() forwards to
 * RepositoryConfigModule.provideRxCacheConfiguration() without caching.
 */
package com.ralvalor.jwt.repository.di.module;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

public final class RepositoryConfigModule_ProvideRxCacheConfigurationFactory implements Factory<HttpClientModule.RxCacheConfiguration> {
  private final RepositoryConfigModule module;

  public RepositoryConfigModule_ProvideRxCacheConfigurationFactory(RepositoryConfigModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public HttpClientModule.RxCacheConfiguration get() {
    // The result is returned without a null check. A null configuration from the module reaches
    // the caller as null.
    return proxyProvideRxCacheConfiguration(module);
  }

  /**
   * Creating the factory does not call the module; that call happens in get().
   */
  public static Factory<HttpClientModule.RxCacheConfiguration> create(RepositoryConfigModule module) {
    return new RepositoryConfigModule_ProvideRxCacheConfigurationFactory(module);
  }

  /** Proxies {@link RepositoryConfigModule#provideRxCacheConfiguration()}. */
  @Nullable
  public static HttpClientModule.RxCacheConfiguration proxyProvideRxCacheConfiguration(
      RepositoryConfigModule instance) {
    return instance.provideRxCacheConfiguration();
  }
}
