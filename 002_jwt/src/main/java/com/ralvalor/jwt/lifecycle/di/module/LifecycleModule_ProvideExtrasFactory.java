/*
 * Factory for the extras map from LifecycleModule.provideExtras; each get() calls the module anew
 * and rejects null, so the map is shared only because DaggerLifecycleComponent wraps this in
 * DoubleCheck.
 */
package com.ralvalor.jwt.lifecycle.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class LifecycleModule_ProvideExtrasFactory implements Factory<Map<String, Object>> {
  private final LifecycleModule module;

  public LifecycleModule_ProvideExtrasFactory(LifecycleModule module) {
    this.module = module;
  }

  @Override
  public Map<String, Object> get() {
    return Preconditions.checkNotNull(
        module.provideExtras(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Map<String, Object>> create(LifecycleModule module) {
    return new LifecycleModule_ProvideExtrasFactory(module);
  }

  /** Proxies {@link LifecycleModule#provideExtras()} */
  public static Map<String, Object> proxyProvideExtras(LifecycleModule instance) {
    // Direct module call without the null check done in get().
    return instance.provideExtras();
  }
}
