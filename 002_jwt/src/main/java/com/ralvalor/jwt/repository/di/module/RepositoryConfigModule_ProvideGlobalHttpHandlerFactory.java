/*
 * Supplies a GlobalHttpHandler to Dagger by forwarding each get call to the held
 * RepositoryConfigModule's provideGlobalHttpHandler method. Nothing is cached here, so repeated
 * calls ask the module again.
 */
package com.ralvalor.jwt.repository.di.module;

import androidx.annotation.Nullable;

import com.ralvalor.jwt.repository.network.http.GlobalHttpHandler;

import dagger.internal.Factory;

public final class RepositoryConfigModule_ProvideGlobalHttpHandlerFactory implements Factory<GlobalHttpHandler> {
  private final RepositoryConfigModule module;

  public RepositoryConfigModule_ProvideGlobalHttpHandlerFactory(RepositoryConfigModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public GlobalHttpHandler get() {
    // May return null, as both this method and the static helper it calls are marked Nullable.
    return provideGlobalHttpHandler(module);
  }

  public static RepositoryConfigModule_ProvideGlobalHttpHandlerFactory create(
      RepositoryConfigModule module) {
    return new RepositoryConfigModule_ProvideGlobalHttpHandlerFactory(module);
  }

  @Nullable
  public static GlobalHttpHandler provideGlobalHttpHandler(RepositoryConfigModule instance) {
    return instance.provideGlobalHttpHandler();
  }
}
