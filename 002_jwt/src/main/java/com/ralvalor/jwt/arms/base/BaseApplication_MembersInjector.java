/*
 * Sets the two dispatching Android injectors on a BaseApplication, one for Activity and one for
 * support Fragment. injectMembers asks each provider once and passes the result to the static
 * setter for the matching field. The two fields share no state.
 */
package com.ralvalor.jwt.arms.base;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> mActivityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

  public BaseApplication_MembersInjector(Provider<DispatchingAndroidInjector<Activity>> mActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    this.mActivityInjectorProvider = mActivityInjectorProvider;
    this.mFragmentInjectorProvider = mFragmentInjectorProvider;
  }

  public static MembersInjector<BaseApplication> create(Provider<DispatchingAndroidInjector<Activity>> mActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider) {
    return new BaseApplication_MembersInjector(mActivityInjectorProvider, mFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // The activity injector is fetched and set before the fragment injector. This order matters
    // only if a provider's get() has side effects.
    injectMActivityInjector(instance, mActivityInjectorProvider.get());
    injectMFragmentInjector(instance, mFragmentInjectorProvider.get());
  }

  /**
   * Assigns the field directly with no null check. It can be called alone when only one of the two
   * injectors needs to be set.
   */
  public static void injectMActivityInjector(BaseApplication instance,
      DispatchingAndroidInjector<Activity> mActivityInjector) {
    instance.mActivityInjector = mActivityInjector;
  }

  public static void injectMFragmentInjector(BaseApplication instance,
      DispatchingAndroidInjector<Fragment> mFragmentInjector) {
    instance.mFragmentInjector = mFragmentInjector;
  }
}
