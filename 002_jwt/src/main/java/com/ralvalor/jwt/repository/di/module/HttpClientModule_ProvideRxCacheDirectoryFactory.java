/*
 * Hands out a directory File obtained by passing the File from cacheDirProvider through
 * HttpClientModule.provideRxCacheDirectory. Every get() reads the provider and calls the module
 * again.
 */
package com.ralvalor.jwt.repository.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class HttpClientModule_ProvideRxCacheDirectoryFactory implements Factory<File> {
  private final HttpClientModule module;

  private final Provider<File> cacheDirProvider;

  public HttpClientModule_ProvideRxCacheDirectoryFactory(
      HttpClientModule module, Provider<File> cacheDirProvider) {
    this.module = module;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public File get() {
    // If the module yields null, checkNotNull throws a NullPointerException with this message
    // rather than returning it.
    return Preconditions.checkNotNull(
        module.provideRxCacheDirectory(cacheDirProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(HttpClientModule module, Provider<File> cacheDirProvider) {
    return new HttpClientModule_ProvideRxCacheDirectoryFactory(module, cacheDirProvider);
  }

  /**
   * Calls the same module method without the null check.
   */
  public static File proxyProvideRxCacheDirectory(HttpClientModule instance, File cacheDir) {
    return instance.provideRxCacheDirectory(cacheDir);
  }
}
