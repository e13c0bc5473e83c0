/*
 * Supplies the RequestInterceptor.Level used for printing HTTP logs. Each get call on the factory
 * is forwarded, through the static providePrintHttpLogLevel helper, to the wrapped
 * RepositoryConfigModule.
 */
package com.ralvalor.jwt.repository.di.module;

import androidx.annotation.Nullable;

import com.ralvalor.jwt.repository.network.http.RequestInterceptor;

import dagger.internal.Factory;

public final class RepositoryConfigModule_ProvidePrintHttpLogLevelFactory implements Factory<RequestInterceptor.Level> {
  /**
   * The module is set once, at construction, and read on every get call. The level it returns may
   * be null.
   */
  private final RepositoryConfigModule module;

  public RepositoryConfigModule_ProvidePrintHttpLogLevelFactory(RepositoryConfigModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public RequestInterceptor.Level get() {
    return providePrintHttpLogLevel(module);
  }

  public static RepositoryConfigModule_ProvidePrintHttpLogLevelFactory create(
      RepositoryConfigModule module) {
    return new RepositoryConfigModule_ProvidePrintHttpLogLevelFactory(module);
  }

  @Nullable
  public static RequestInterceptor.Level providePrintHttpLogLevel(RepositoryConfigModule instance) {
    return instance.providePrintHttpLogLevel();
  }
}
