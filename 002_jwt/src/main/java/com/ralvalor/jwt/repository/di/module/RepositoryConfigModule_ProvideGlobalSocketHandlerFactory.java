/*
 * Supplies the GlobalSocketHandler from RepositoryConfigModule.provideGlobalSocketHandler. Because
 * the binding is marked @Nullable, get() returns whatever the module gives, null included.
 */
package com.ralvalor.jwt.repository.di.module;

import android.support.annotation.Nullable;

import com.ralvalor.jwt.repository.network.socket.GlobalSocketHandler;

import dagger.internal.Factory;

public final class RepositoryConfigModule_ProvideGlobalSocketHandlerFactory
    implements Factory<GlobalSocketHandler> {
  private final RepositoryConfigModule module;

  public RepositoryConfigModule_ProvideGlobalSocketHandlerFactory(RepositoryConfigModule module) {
    this.module = module;
  }

  /**
   * No checkNotNull wraps this call, so a null from the module reaches the caller, who must be
   * ready for it.
   */
  @Override
  @Nullable
  public GlobalSocketHandler get() {
    return module.provideGlobalSocketHandler();
  }

  public static Factory<GlobalSocketHandler> create(RepositoryConfigModule module) {
    return new RepositoryConfigModule_ProvideGlobalSocketHandlerFactory(module);
  }

  @Nullable
  public static GlobalSocketHandler proxyProvideGlobalSocketHandler(RepositoryConfigModule instance) {
    return instance.provideGlobalSocketHandler();
  }
}
