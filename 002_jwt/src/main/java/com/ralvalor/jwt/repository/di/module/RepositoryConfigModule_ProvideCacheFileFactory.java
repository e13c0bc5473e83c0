/*
 * Provides a File from RepositoryConfigModule.provideCacheFile, which takes no dependencies. get()
 * calls the module every time and throws a NullPointerException if the module returns null.
 */
package com.ralvalor.jwt.repository.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class RepositoryConfigModule_ProvideCacheFileFactory implements Factory<File> {
  private final RepositoryConfigModule module;

  public RepositoryConfigModule_ProvideCacheFileFactory(RepositoryConfigModule module) {
    this.module = module;
  }

  @Override
  public File get() {
    return Preconditions.checkNotNull(
        module.provideCacheFile(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(RepositoryConfigModule module) {
    return new RepositoryConfigModule_ProvideCacheFileFactory(module);
  }

  /**
   * Direct module call that may return null, since no check is applied.
   */
  public static File proxyProvideCacheFile(RepositoryConfigModule instance) {
    return instance.provideCacheFile();
  }
}
