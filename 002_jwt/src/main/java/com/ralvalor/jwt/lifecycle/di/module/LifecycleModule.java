/*
 * Dagger module that supplies one instance per component of each of three objects: an empty
 * ArrayMap used as the shared extras, an AppManager over the application, and an ActivityLifecycle
 * wired to those two. Because all three are singletons, whatever LifecycleInjector puts into
 * extras is seen by the ActivityLifecycle it registered.
 */
package com.ralvalor.jwt.lifecycle.di.module;

import android.app.Application;
import android.support.v4.util.ArrayMap;

import com.ralvalor.jwt.lifecycle.delegate.AppManager;
import com.ralvalor.jwt.lifecycle.delegate.activity.ActivityLifecycle;

import dagger.Module;
import dagger.Provides;

import java.util.Map;

import javax.inject.Singleton;

/**
 * 提供 {@link AppManager}、{@link ActivityLifecycle} 和 extras
 */
@Module
public class LifecycleModule {
    private final Application mApplication;

    public LifecycleModule(Application application) {
        this.mApplication = application;
    }

    @Singleton
    @Provides
    Map<String, Object> provideExtras() {
        return new ArrayMap<>();
    }

    @Singleton
    @Provides
    AppManager provideAppManager() {
        return new AppManager(mApplication);
    }

    @Singleton
    @Provides
    ActivityLifecycle provideActivityLifecycle(AppManager appManager, Map<String, Object> extras) {
        return new ActivityLifecycle(appManager, extras);
    }
}
