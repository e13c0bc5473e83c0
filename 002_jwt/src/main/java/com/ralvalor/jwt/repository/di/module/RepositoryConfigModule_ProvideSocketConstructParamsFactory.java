/*
 * Supplies SocketRequestParams, the type SocketClientModule consumes when building socket managers
 * and requests. Each get() takes a new value from
 * RepositoryConfigModule.provideSocketConstructParams().
 */
package com.ralvalor.jwt.repository.di.module;

import com.ralvalor.jwt.repository.network.socket.SocketRequestParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryConfigModule_ProvideSocketConstructParamsFactory implements Factory<SocketRequestParams> {
  private final RepositoryConfigModule module;

  public RepositoryConfigModule_ProvideSocketConstructParamsFactory(RepositoryConfigModule module) {
    this.module = module;
  }

  @Override
  public SocketRequestParams get() {
    // get() calls the module method directly instead of going through the static proxy, with the
    // same effect. A null result makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideSocketConstructParams(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocketRequestParams> create(RepositoryConfigModule module) {
    return new RepositoryConfigModule_ProvideSocketConstructParamsFactory(module);
  }

  /** Proxies {@link RepositoryConfigModule#provideSocketConstructParams()}. */
  public static SocketRequestParams proxyProvideSocketConstructParams(
      RepositoryConfigModule instance) {
    return instance.provideSocketConstructParams();
  }
}
