/*
 * Factory over LifecycleModule.provideAppManager that calls the module on every get() and throws
 * if it returns null; reuse of one AppManager comes only from the DoubleCheck wrapper in
 * DaggerLifecycleComponent.
 */
package com.ralvalor.jwt.lifecycle.di.module;

import com.ralvalor.jwt.lifecycle.delegate.AppManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleModule_ProvideAppManagerFactory implements Factory<AppManager> {
  private final LifecycleModule module;

  public LifecycleModule_ProvideAppManagerFactory(LifecycleModule module) {
    this.module = module;
  }

  @Override
  public AppManager get() {
    return Preconditions.checkNotNull(
        module.provideAppManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppManager> create(LifecycleModule module) {
    return new LifecycleModule_ProvideAppManagerFactory(module);
  }

  /** Proxies {@link LifecycleModule#provideAppManager()} */
  public static AppManager proxyProvideAppManager(LifecycleModule instance) {
    // Skips the null check that get() applies and returns whatever the module gives.
    return instance.provideAppManager();
  }
}
