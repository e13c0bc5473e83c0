/*
 * Makes ViewModelFactory the implementation supplied wherever a ViewModelProvider.Factory is
 * requested, with no provider method.
 */
package com.ralvalor.jwt.arms.di.module;

import android.arch.lifecycle.ViewModelProvider;

import com.ralvalor.jwt.arms.mvvm.ViewModelFactory;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ViewModelFactoryModule {

    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

}
