/*
 * Dagger component in singleton scope that combines four modules. It exposes the Application and
 * fills the @Inject members of an ArmsInjector, which sets only the arms and config modules when
 * building it.
 */
package com.ralvalor.jwt.arms.di.component;

import android.app.Application;

import com.ralvalor.jwt.arms.base.ArmsInjector;
import com.ralvalor.jwt.arms.di.module.ArmsConfigModule;
import com.ralvalor.jwt.arms.di.module.ArmsModule;
import com.ralvalor.jwt.lifecycle.di.module.LifecycleModule;
import com.ralvalor.jwt.repository.di.module.RepositoryModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * 框架的组件，提供 {@link Application}
 */
@Singleton
@Component(modules = {ArmsModule.class, ArmsConfigModule.class, RepositoryModule.class, LifecycleModule.class})
public interface ArmsComponent {
    Application application();

    void inject(ArmsInjector armsInjector);
}
