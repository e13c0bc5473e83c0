/*
 * Supplies a SocketManager by pulling SocketRequestParams from its provider and passing them to
 * SocketClientModule.provideSocketManager(). No instance is kept, so each get() builds a new
 * manager from the params current at that moment. It throws if the module returns null.
 */
package com.ralvalor.jwt.repository.di.module;

import com.ralvalor.jwt.repository.network.socket.SocketManager;
import com.ralvalor.jwt.repository.network.socket.SocketRequestParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocketClientModule_ProvideSocketManagerFactory
    implements Factory<SocketManager> {
  private final SocketClientModule module;

  private final Provider<SocketRequestParams> socketRequestParamsProvider;

  public SocketClientModule_ProvideSocketManagerFactory(
      SocketClientModule module, Provider<SocketRequestParams> socketRequestParamsProvider) {
    this.module = module;
    this.socketRequestParamsProvider = socketRequestParamsProvider;
  }

  @Override
  public SocketManager get() {
    // Params are resolved from the provider on every call. A null manager makes checkNotNull throw
    // a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSocketManager(socketRequestParamsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocketManager> create(
      SocketClientModule module, Provider<SocketRequestParams> socketRequestParamsProvider) {
    // Both arguments are stored unresolved; the params are only looked up inside get().
    return new SocketClientModule_ProvideSocketManagerFactory(module, socketRequestParamsProvider);
  }

  /** Proxies {@link SocketClientModule#provideSocketManager(SocketRequestParams)}. */
  public static SocketManager proxyProvideSocketManager(
      SocketClientModule instance, SocketRequestParams socketRequestParams) {
    // Calling the module directly skips the null check that get() performs.
    return instance.provideSocketManager(socketRequestParams);
  }
}
