/*
 * Exposes HttpClientModule.provideInterceptor as a Dagger Factory of okhttp3 Interceptor. get()
 * fetches a RequestInterceptor from its provider and lets the module turn it into the Interceptor
 * that is returned. No result is kept here, so each get() reaches the module again.
 */
package com.ralvalor.jwt.repository.di.module;

import com.ralvalor.jwt.repository.network.http.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class HttpClientModule_ProvideInterceptorFactory
    implements Factory<Interceptor> {
  private final HttpClientModule module;

  private final Provider<RequestInterceptor> interceptProvider;

  public HttpClientModule_ProvideInterceptorFactory(
      HttpClientModule module, Provider<RequestInterceptor> interceptProvider) {
    this.module = module;
    this.interceptProvider = interceptProvider;
  }

  @Override
  public Interceptor get() {
    // A null from provideInterceptor makes checkNotNull throw a NullPointerException carrying this
    // message, so consumers never receive a null Interceptor.
    return Preconditions.checkNotNull(
        module.provideInterceptor(interceptProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(
      HttpClientModule module, Provider<RequestInterceptor> interceptProvider) {
    return new HttpClientModule_ProvideInterceptorFactory(module, interceptProvider);
  }

  /**
   * Gives callers that already hold a RequestInterceptor a direct route to the module, with no
   * null check.
   */
  public static Interceptor proxyProvideInterceptor(
      HttpClientModule instance, RequestInterceptor intercept) {
    return instance.provideInterceptor(intercept);
  }
}
