/*
 * Supplies RequestInterceptor objects through Dagger's Factory interface. create stores a provider
 * for the GlobalHttpHandler and one for the RequestInterceptor.Level, get resolves both, and
 * newInstance passes them to the constructor.
 */
package com.ralvalor.jwt.repository.network.http;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestInterceptor_Factory implements Factory<RequestInterceptor> {
  private final Provider<GlobalHttpHandler> handlerProvider;

  private final Provider<RequestInterceptor.Level> levelProvider;

  public RequestInterceptor_Factory(
      Provider<GlobalHttpHandler> handlerProvider,
      Provider<RequestInterceptor.Level> levelProvider) {
    this.handlerProvider = handlerProvider;
    this.levelProvider = levelProvider;
  }

  @Override
  public RequestInterceptor get() {
    // Nothing is cached here, so each call asks both providers again and builds a new interceptor.
    // Whether the handler and level are shared depends on how those providers are scoped.
    return newInstance(handlerProvider.get(), levelProvider.get());
  }

  public static RequestInterceptor_Factory create(
      Provider<GlobalHttpHandler> handlerProvider,
      Provider<RequestInterceptor.Level> levelProvider) {
    return new RequestInterceptor_Factory(handlerProvider, levelProvider);
  }

  public static RequestInterceptor newInstance(
      GlobalHttpHandler handler, RequestInterceptor.Level level) {
    return new RequestInterceptor(handler, level);
  }
}
