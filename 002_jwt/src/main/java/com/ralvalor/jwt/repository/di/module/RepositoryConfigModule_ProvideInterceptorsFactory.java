/*
 * Supplies the list of OkHttp interceptors to Dagger. The create method wraps a
 * RepositoryConfigModule, and get passes through the static provideInterceptors to the module
 * method on every call, with no caching.
 */
package com.ralvalor.jwt.repository.di.module;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

import java.util.List;

import okhttp3.Interceptor;

public final class RepositoryConfigModule_ProvideInterceptorsFactory implements Factory<List<Interceptor>> {
  private final RepositoryConfigModule module;

  public RepositoryConfigModule_ProvideInterceptorsFactory(RepositoryConfigModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public List<Interceptor> get() {
    return provideInterceptors(module);
  }

  public static RepositoryConfigModule_ProvideInterceptorsFactory create(
      RepositoryConfigModule module) {
    return new RepositoryConfigModule_ProvideInterceptorsFactory(module);
  }

  /**
   * Being static, this lets a caller that already holds a module fetch the list without building a
   * factory. The list may be null.
   */
  @Nullable
  public static List<Interceptor> provideInterceptors(RepositoryConfigModule instance) {
    return instance.provideInterceptors();
  }
}
