/*
 * Sets up activity and fragment lifecycle handling in two steps. attachBaseContext collects
 * AppLifecycles from a ConfigLifecycle application and forwards attachBaseContext to them.
 * onCreate builds the lifecycle Dagger component, registers the injected ActivityLifecycle and any
 * extra activity callbacks, stores the fragment callbacks in the component's extras for
 * ActivityLifecycle to read, and then forwards onCreate. onTerminate unregisters the same
 * callbacks and forwards to the collected hooks.
 */
package com.ralvalor.jwt.lifecycle;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.ralvalor.jwt.lifecycle.delegate.AppLifecycles;
import com.ralvalor.jwt.lifecycle.delegate.ILifecycle;
import com.ralvalor.jwt.lifecycle.delegate.activity.ActivityLifecycle;
import com.ralvalor.jwt.lifecycle.di.component.DaggerLifecycleComponent;
import com.ralvalor.jwt.lifecycle.di.component.LifecycleComponent;
import com.ralvalor.jwt.lifecycle.di.module.LifecycleModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 建立 {@link LifecycleComponent} 并注册 {@link ActivityLifecycle}；Application 实现了 {@link ConfigLifecycle} 时，
 * 转发它的 {@link AppLifecycles}、注册它的 Activity 生命周期回调，并把它的 Fragment 生命周期回调交给 ActivityLifecycle
 */
public class LifecycleInjector implements ILifecycle, AppLifecycles {
    /**
     * Filled by mLifecycleComponent.inject in onCreate and null until then.
     */
    @Inject
    ActivityLifecycle mActivityLifecycle;

    private final Application mApplication;
    /**
     * Filled once in attachBaseContext and reused by onCreate and onTerminate, so the same hooks
     * receive all three calls.
     */
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private LifecycleModule mLifecycleModule;
    private LifecycleComponent mLifecycleComponent;

    public LifecycleInjector(Application application) {
        this.mApplication = application;
    }

    @Override
    public void attachBaseContext(Context base) {
        if (mApplication instanceof ConfigLifecycle) {
            ((ConfigLifecycle) mApplication).injectAppLifecycle(base, mAppLifecycles);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(Application application) {
        mLifecycleModule = new LifecycleModule(application);
        mLifecycleComponent = DaggerLifecycleComponent.builder().lifecycleModule(mLifecycleModule).build();
        mLifecycleComponent.inject(this);
        // ActivityLifecycle is registered before the custom callbacks, and Android calls callbacks
        // in registration order, so AppManager is updated before the custom callbacks run.
        application.registerActivityLifecycleCallbacks(mActivityLifecycle);

        if (application instanceof ConfigLifecycle) {
            ConfigLifecycle config = (ConfigLifecycle) application;
            config.injectActivityLifecycle(application, mActivityLifecycles);
            for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
                application.registerActivityLifecycleCallbacks(callbacks);
            }
            List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles = new ArrayList<>();
            config.injectFragmentLifecycle(application, fragmentLifecycles);
            // This is the same singleton extras map that LifecycleModule gives ActivityLifecycle.
            // Activities created before this put receive no fragment callbacks.
            mLifecycleComponent.extras().put(ActivityLifecycle.KEY_FRAGMENT_LIFECYCLES, fragmentLifecycles);
        }
        // The app hooks get onCreate only after the component exists, so they can already read
        // getLifecycleComponent.
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(Application application) {
        application.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
    }

    @Override
    public LifecycleComponent getLifecycleComponent() {
        return mLifecycleComponent;
    }

    @Override
    public LifecycleModule getLifecycleModule() {
        return mLifecycleModule;
    }
}
