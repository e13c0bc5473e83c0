/*
 * Supplies the OkHttp configuration to the dependency graph. get() and the static proxy both end
 * in RepositoryConfigModule.provideOkhttpConfiguration(), so the module is called again each time.
 */
package com.ralvalor.jwt.repository.di.module;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

public final class RepositoryConfigModule_ProvideOkhttpConfigurationFactory implements Factory<HttpClientModule.OkhttpConfiguration> {
  private final RepositoryConfigModule module;

  public RepositoryConfigModule_ProvideOkhttpConfigurationFactory(RepositoryConfigModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public HttpClientModule.OkhttpConfiguration get() {
    // Null is an allowed result, and the value is returned unchecked. Consumers of this
    // configuration must handle its absence.
    return proxyProvideOkhttpConfiguration(module);
  }

  public static Factory<HttpClientModule.OkhttpConfiguration> create(RepositoryConfigModule module) {
    return new RepositoryConfigModule_ProvideOkhttpConfigurationFactory(module);
  }

  /** Proxies {@link RepositoryConfigModule#provideOkhttpConfiguration()}. */
  @Nullable
  public static HttpClientModule.OkhttpConfiguration proxyProvideOkhttpConfiguration(
      RepositoryConfigModule instance) {
    return instance.provideOkhttpConfiguration();
  }
}
