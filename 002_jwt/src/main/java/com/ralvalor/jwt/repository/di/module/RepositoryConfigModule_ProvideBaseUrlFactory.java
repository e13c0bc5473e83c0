/*
 * Exposes RepositoryConfigModule.provideBaseUrl, an int-keyed SparseArray of HttpUrl, as a Dagger
 * Factory. The module method takes no dependencies, so get() only calls it, and it throws a
 * NullPointerException if the method returns null. Each call reaches the module again.
 */
package com.ralvalor.jwt.repository.di.module;

import android.util.SparseArray;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class RepositoryConfigModule_ProvideBaseUrlFactory
    implements Factory<SparseArray<HttpUrl>> {
  private final RepositoryConfigModule module;

  public RepositoryConfigModule_ProvideBaseUrlFactory(RepositoryConfigModule module) {
    this.module = module;
  }

  @Override
  public SparseArray<HttpUrl> get() {
    return Preconditions.checkNotNull(
        module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SparseArray<HttpUrl>> create(RepositoryConfigModule module) {
    return new RepositoryConfigModule_ProvideBaseUrlFactory(module);
  }

  /**
   * Direct call to the module, with no null check.
   */
  public static SparseArray<HttpUrl> proxyProvideBaseUrl(RepositoryConfigModule instance) {
    return instance.provideBaseUrl();
  }
}
