/*
 * Makes RepositoryConfigModule's Cache.Factory available through Dagger. get() calls
 * provideCacheFactory with no inputs and turns a null result into a NullPointerException carrying
 * the message below. No instance is kept, so each get() asks the module again.
 */
package com.ralvalor.jwt.repository.di.module;

import com.ralvalor.jwt.repository.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryConfigModule_ProvideCacheFactoryFactory
    implements Factory<Cache.Factory> {
  private final RepositoryConfigModule module;

  public RepositoryConfigModule_ProvideCacheFactoryFactory(RepositoryConfigModule module) {
    this.module = module;
  }

  @Override
  public Cache.Factory get() {
    return Preconditions.checkNotNull(
        module.provideCacheFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache.Factory> create(RepositoryConfigModule module) {
    return new RepositoryConfigModule_ProvideCacheFactoryFactory(module);
  }

  /**
   * Returns the module's value unchecked.
   */
  public static Cache.Factory proxyProvideCacheFactory(RepositoryConfigModule instance) {
    return instance.provideCacheFactory();
  }
}
