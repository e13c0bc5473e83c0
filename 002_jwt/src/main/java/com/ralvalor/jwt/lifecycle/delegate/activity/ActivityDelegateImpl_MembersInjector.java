/*
 * Puts a DispatchingAndroidInjector for support fragments into an ActivityDelegateImpl's
 * mFragmentInjector field, taking it from the stored provider in injectMembers or from the caller
 * in the static helper.
 */
package com.ralvalor.jwt.lifecycle.delegate.activity;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ActivityDelegateImpl_MembersInjector implements MembersInjector<ActivityDelegateImpl> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  public ActivityDelegateImpl_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
  }

  public static MembersInjector<ActivityDelegateImpl> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    return new ActivityDelegateImpl_MembersInjector(mFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ActivityDelegateImpl instance) {
    // The provider is queried on every injection and nothing is cached here, so any scoping comes
    // from the provider passed to create.
    injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
  }

  public static void injectMFragmentInjector(
      ActivityDelegateImpl instance, DispatchingAndroidInjector<Fragment> mFragmentInjector) {
    instance.mFragmentInjector = mFragmentInjector;
  }
}
