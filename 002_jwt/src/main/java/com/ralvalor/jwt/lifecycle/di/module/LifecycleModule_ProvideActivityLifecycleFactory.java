/*
 * Adapts LifecycleModule.provideActivityLifecycle to a Factory: each get() first pulls an
 * AppManager and the extras map from their providers, then passes both to the module method and
 * rejects a null result. It keeps no instance itself, so DaggerLifecycleComponent wraps it in
 * DoubleCheck to hold one ActivityLifecycle.
 */
package com.ralvalor.jwt.lifecycle.di.module;

import com.ralvalor.jwt.lifecycle.delegate.AppManager;
import com.ralvalor.jwt.lifecycle.delegate.activity.ActivityLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class LifecycleModule_ProvideActivityLifecycleFactory implements Factory<ActivityLifecycle> {
  private final LifecycleModule module;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Map<String, Object>> extrasProvider;

  public LifecycleModule_ProvideActivityLifecycleFactory(
      LifecycleModule module,
      Provider<AppManager> appManagerProvider,
      Provider<Map<String, Object>> extrasProvider) {
    this.module = module;
    this.appManagerProvider = appManagerProvider;
    this.extrasProvider = extrasProvider;
  }

  @Override
  public ActivityLifecycle get() {
    // Arguments go appManager first, then extras; a null ActivityLifecycle throws
    // NullPointerException with this message rather than being injected.
    return Preconditions.checkNotNull(
        module.provideActivityLifecycle(appManagerProvider.get(), extrasProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityLifecycle> create(
      LifecycleModule module,
      Provider<AppManager> appManagerProvider,
      Provider<Map<String, Object>> extrasProvider) {
    return new LifecycleModule_ProvideActivityLifecycleFactory(module, appManagerProvider, extrasProvider);
  }

  /** Proxies {@link LifecycleModule#provideActivityLifecycle(AppManager, Map)} */
  public static ActivityLifecycle proxyProvideActivityLifecycle(
      LifecycleModule instance, AppManager appManager, Map<String, Object> extras) {
    // Calls the module directly with already-resolved arguments, bypassing the providers and the
    // null check.
    return instance.provideActivityLifecycle(appManager, extras);
  }
}
