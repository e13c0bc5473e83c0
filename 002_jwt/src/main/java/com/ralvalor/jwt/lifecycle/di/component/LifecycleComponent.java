/*
 * Singleton-scoped component over LifecycleModule that exposes the shared extras map and
 * AppManager; DaggerLifecycleComponent implements it.
 */
package com.ralvalor.jwt.lifecycle.di.component;

import com.ralvalor.jwt.lifecycle.LifecycleInjector;
import com.ralvalor.jwt.lifecycle.delegate.AppManager;
import com.ralvalor.jwt.lifecycle.di.module.LifecycleModule;

import dagger.Component;

import java.util.Map;

import javax.inject.Singleton;

@Singleton
@Component(modules = {LifecycleModule.class})
public interface LifecycleComponent {
    Map<String, Object> extras();
    AppManager appManager();
    void inject(LifecycleInjector lifecycleInjector);//用于完成LifecycleInjector的注入
}
