/*
 * Fills the view-model factory field of a BaseFragment from a Dagger provider. injectMembers takes
 * one factory from the provider and passes it to the static setter, which writes it into the
 * field.
 */
package com.ralvalor.jwt.arms.base;

import android.arch.lifecycle.ViewModelProvider;
import android.databinding.ViewDataBinding;

import com.ralvalor.jwt.arms.mvvm.IViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<DB extends ViewDataBinding, VM extends IViewModel> implements MembersInjector<BaseFragment<DB, VM>> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public BaseFragment_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static <DB extends ViewDataBinding, VM extends IViewModel> MembersInjector<BaseFragment<DB, VM>> create(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new BaseFragment_MembersInjector<DB, VM>(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment<DB, VM> instance) {
    // Calls get() again on each injectMembers call, so whether fragments share one factory depends
    // on how the provider's binding is scoped.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * Static so that callers can set the field without an injector. It assigns with no null check,
   * so a null factory is stored as given.
   */
  public static <DB extends ViewDataBinding, VM extends IViewModel> void injectMViewModelFactory(BaseFragment<DB, VM> instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
