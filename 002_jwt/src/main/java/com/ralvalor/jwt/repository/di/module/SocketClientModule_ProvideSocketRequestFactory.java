/*
 * Supplies a SocketRequest by resolving SocketRequestParams and a GlobalSocketHandler from two
 * providers and passing both to SocketClientModule.provideSocketRequest(). Each get() creates a
 * new request, because the module constructs one per call. A null result is rejected.
 */
package com.ralvalor.jwt.repository.di.module;

import com.ralvalor.jwt.repository.network.socket.GlobalSocketHandler;
import com.ralvalor.jwt.repository.network.socket.SocketRequest;
import com.ralvalor.jwt.repository.network.socket.SocketRequestParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocketClientModule_ProvideSocketRequestFactory
    implements Factory<SocketRequest> {
  private final SocketClientModule module;

  private final Provider<SocketRequestParams> socketRequestParamsProvider;

  /**
   * The handler this provider yields may be null. The module accepts a null handler, so no check
   * is made on it here.
   */
  private final Provider<GlobalSocketHandler> globalSocketHandlerProvider;

  public SocketClientModule_ProvideSocketRequestFactory(
      SocketClientModule module,
      Provider<SocketRequestParams> socketRequestParamsProvider,
      Provider<GlobalSocketHandler> globalSocketHandlerProvider) {
    this.module = module;
    this.socketRequestParamsProvider = socketRequestParamsProvider;
    this.globalSocketHandlerProvider = globalSocketHandlerProvider;
  }

  @Override
  public SocketRequest get() {
    // Params are resolved before the handler, because Java evaluates arguments left to right. Only
    // the returned request is null-checked, and checkNotNull throws a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideSocketRequest(socketRequestParamsProvider.get(), globalSocketHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocketRequest> create(
      SocketClientModule module,
      Provider<SocketRequestParams> socketRequestParamsProvider,
      Provider<GlobalSocketHandler> globalSocketHandlerProvider) {
    // Both providers are stored unresolved, and nothing is looked up until get().
    return new SocketClientModule_ProvideSocketRequestFactory(
        module, socketRequestParamsProvider, globalSocketHandlerProvider);
  }

  /** Proxies {@link SocketClientModule#provideSocketRequest(SocketRequestParams, GlobalSocketHandler)}. */
  public static SocketRequest proxyProvideSocketRequest(
      SocketClientModule instance,
      SocketRequestParams socketRequestParams,
      GlobalSocketHandler globalSocketHandler) {
    // Bypasses the null check in get() and returns whatever the module produces.
    return instance.provideSocketRequest(socketRequestParams, globalSocketHandler);
  }
}
