/*
 * Sets the mActivityLifecycle field of a LifecycleInjector, either from the stored provider
 * through injectMembers or directly through the static helper that other injection code can call.
 */
package com.ralvalor.jwt.lifecycle;

import com.ralvalor.jwt.lifecycle.delegate.activity.ActivityLifecycle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LifecycleInjector_MembersInjector implements MembersInjector<LifecycleInjector> {
  private final Provider<ActivityLifecycle> mActivityLifecycleProvider;

  public LifecycleInjector_MembersInjector(Provider<ActivityLifecycle> mActivityLifecycleProvider) {
    this.mActivityLifecycleProvider = mActivityLifecycleProvider;
  }

  public static MembersInjector<LifecycleInjector> create(
      Provider<ActivityLifecycle> mActivityLifecycleProvider) {
    return new LifecycleInjector_MembersInjector(mActivityLifecycleProvider);
  }

  @Override
  public void injectMembers(LifecycleInjector instance) {
    // Each call asks the provider again, so whether one ActivityLifecycle is reused depends on how
    // that provider is scoped.
    injectMActivityLifecycle(instance, mActivityLifecycleProvider.get());
  }

  public static void injectMActivityLifecycle(
      LifecycleInjector instance, ActivityLifecycle mActivityLifecycle) {
    instance.mActivityLifecycle = mActivityLifecycle;
  }
}
