/*
 * Turns a ResponseErrorListener into an RxErrorHandler through
 * HttpClientModule.provideRxErrorHandler and exposes the result as a Dagger Factory. On each call,
 * get() fetches the listener from its provider and passes it to the module. A null handler is
 * rejected with a NullPointerException.
 */
package com.ralvalor.jwt.repository.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class HttpClientModule_ProvideRxErrorHandlerFactory
    implements Factory<RxErrorHandler> {
  private final HttpClientModule module;

  private final Provider<ResponseErrorListener> listenerProvider;

  public HttpClientModule_ProvideRxErrorHandlerFactory(
      HttpClientModule module, Provider<ResponseErrorListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public RxErrorHandler get() {
    return Preconditions.checkNotNull(
        module.provideRxErrorHandler(listenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxErrorHandler> create(
      HttpClientModule module, Provider<ResponseErrorListener> listenerProvider) {
    return new HttpClientModule_ProvideRxErrorHandlerFactory(module, listenerProvider);
  }

  /**
   * Lets a caller that already holds a listener reach the module method directly; unlike get(), it
   * performs no null check.
   */
  public static RxErrorHandler proxyProvideRxErrorHandler(
      HttpClientModule instance, ResponseErrorListener listener) {
    return instance.provideRxErrorHandler(listener);
  }
}
