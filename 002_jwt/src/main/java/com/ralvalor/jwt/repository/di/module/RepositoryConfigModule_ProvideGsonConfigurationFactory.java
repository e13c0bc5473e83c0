/*
 * Supplies the Gson configuration to the dependency graph. Each get() forwards to
 * RepositoryConfigModule.provideGsonConfiguration(), and no result is cached between calls.
 */
package com.ralvalor.jwt.repository.di.module;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

public final class RepositoryConfigModule_ProvideGsonConfigurationFactory implements Factory<HttpClientModule.GsonConfiguration> {
  private final RepositoryConfigModule module;

  public RepositoryConfigModule_ProvideGsonConfigurationFactory(RepositoryConfigModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public HttpClientModule.GsonConfiguration get() {
    // The return type is @Nullable, so no null check runs here. A null configuration from the
    // module goes straight to the caller.
    return proxyProvideGsonConfiguration(module);
  }

  public static Factory<HttpClientModule.GsonConfiguration> create(RepositoryConfigModule module) {
    return new RepositoryConfigModule_ProvideGsonConfigurationFactory(module);
  }

  /** Proxies {@link RepositoryConfigModule#provideGsonConfiguration()}. */
  @Nullable
  public static HttpClientModule.GsonConfiguration proxyProvideGsonConfiguration(
      RepositoryConfigModule instance) {
    return instance.provideGsonConfiguration();
  }
}
