/*
 * Application base that creates three injectors in attachBaseContext and forwards
 * attachBaseContext, onCreate and onTerminate to each in the fixed order arms, repository,
 * lifecycle. Its getters delegate to the injectors, so components and modules exist only once
 * onCreate has run. The injectors are created in attachBaseContext because it runs before
 * onCreate, and LifecycleInjector already needs this application there to collect ConfigLifecycle
 * hooks.
 */
package com.ralvalor.jwt.arms.base;

import android.app.Application;
import android.content.Context;

import com.ralvalor.jwt.arms.di.component.ArmsComponent;
import com.ralvalor.jwt.arms.di.module.ArmsModule;
import com.ralvalor.jwt.lifecycle.LifecycleInjector;
import com.ralvalor.jwt.lifecycle.delegate.AppLifecycles;
import com.ralvalor.jwt.lifecycle.delegate.ILifecycle;
import com.ralvalor.jwt.lifecycle.di.component.LifecycleComponent;
import com.ralvalor.jwt.lifecycle.di.module.LifecycleModule;
import com.ralvalor.jwt.repository.IRepository;
import com.ralvalor.jwt.repository.RepositoryInjector;
import com.ralvalor.jwt.repository.di.component.RepositoryComponent;
import com.ralvalor.jwt.repository.di.module.RepositoryModule;

/**
 * 框架的 Application：建立 arms、repository 和 lifecycle 三个注入器，把 Application 的生命周期转发给它们，
 * 并提供它们的组件和模块
 */
public class BaseApplication extends Application implements IArms, IRepository, ILifecycle {
    private ArmsInjector mArmsInjector;
    private RepositoryInjector mRepositoryInjector;
    private LifecycleInjector mLifecycleInjector;
    private AppLifecycles[] mInjectors;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mArmsInjector = new ArmsInjector();
        mRepositoryInjector = new RepositoryInjector();
        mLifecycleInjector = new LifecycleInjector(this);
        // The array order sets the call order for every lifecycle step.
        mInjectors = new AppLifecycles[]{mArmsInjector, mRepositoryInjector, mLifecycleInjector};
        for (AppLifecycles injector : mInjectors) {
            injector.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first. Inside the loop, arms is built before repository and
        // lifecycle, so during the repository step the lifecycle getters still return null.
        super.onCreate();
        for (AppLifecycles injector : mInjectors) {
            injector.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, never on production devices, so
        // this forwarding may never run.
        super.onTerminate();
        for (AppLifecycles injector : mInjectors) {
            injector.onTerminate(this);
        }
    }

    @Override
    public ArmsComponent getArmsComponent() {
        return mArmsInjector.getArmsComponent();
    }

    @Override
    public ArmsModule getArmsModule() {
        return mArmsInjector.getArmsModule();
    }

    @Override
    public RepositoryComponent getRepositoryComponent() {
        return mRepositoryInjector.getRepositoryComponent();
    }

    @Override
    public RepositoryModule getRepositoryModule() {
        return mRepositoryInjector.getRepositoryModule();
    }

    @Override
    public LifecycleComponent getLifecycleComponent() {
        return mLifecycleInjector.getLifecycleComponent();
    }

    @Override
    public LifecycleModule getLifecycleModule() {
        return mLifecycleInjector.getLifecycleModule();
    }
}
