/*
 * Supplies the Retrofit configuration to the dependency graph. Each get() delegates to
 * RepositoryConfigModule.provideRetrofitConfiguration(), and nothing is cached between calls.
 */
package com.ralvalor.jwt.repository.di.module;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

public final class RepositoryConfigModule_ProvideRetrofitConfigurationFactory implements Factory<HttpClientModule.RetrofitConfiguration> {
  private final RepositoryConfigModule module;

  public RepositoryConfigModule_ProvideRetrofitConfigurationFactory(RepositoryConfigModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public HttpClientModule.RetrofitConfiguration get() {
    // No null check is applied, which matches the @Nullable return. Callers receive null unchanged
    // when the module supplies none.
    return proxyProvideRetrofitConfiguration(module);
  }

  /**
   * Building the factory only stores the module. The module method first runs on get().
   */
  public static Factory<HttpClientModule.RetrofitConfiguration> create(RepositoryConfigModule module) {
    return new RepositoryConfigModule_ProvideRetrofitConfigurationFactory(module);
  }

  /** Proxies {@link RepositoryConfigModule#provideRetrofitConfiguration()}. */
  @Nullable
  public static HttpClientModule.RetrofitConfiguration proxyProvideRetrofitConfiguration(
      RepositoryConfigModule instance) {
    return instance.provideRetrofitConfiguration();
  }
}
