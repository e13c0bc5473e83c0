/*
 * Wraps ArmsModule.provideExtras as a Dagger Factory. get() calls the module on every request and
 * rejects null, while the static proxy returns the module's result unchecked.
 */
package com.ralvalor.jwt.arms.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class ArmsModule_ProvideExtrasFactory implements Factory<Map<String, Object>> {
  private final ArmsModule module;

  public ArmsModule_ProvideExtrasFactory(ArmsModule module) {
    this.module = module;
  }

  @Override
  public Map<String, Object> get() {
    // Each call builds a new empty map, so sharing one map depends on the caller caching the
    // result.
    return Preconditions.checkNotNull(
        module.provideExtras(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Map<String, Object>> create(ArmsModule module) {
    return new ArmsModule_ProvideExtrasFactory(module);
  }

  /** Proxies {@link ArmsModule#provideExtras()}. */
  public static Map<String, Object> proxyProvideExtras(ArmsModule instance) {
    return instance.provideExtras();
  }
}
