/*
 * Application lifecycle hook that, on create, builds the arms Dagger component from an ArmsModule
 * wrapping the application and an ArmsConfigModule. An Application that implements ConfigArms may
 * adjust the config builder first. BaseApplication exposes the resulting component and module, and
 * both getters return null before onCreate.
 */
package com.ralvalor.jwt.arms.base;

import android.app.Application;
import android.content.Context;

import com.ralvalor.jwt.arms.di.component.ArmsComponent;
import com.ralvalor.jwt.arms.di.component.DaggerArmsComponent;
import com.ralvalor.jwt.arms.di.module.ArmsConfigModule;
import com.ralvalor.jwt.arms.di.module.ArmsModule;
import com.ralvalor.jwt.lifecycle.delegate.AppLifecycles;

/**
 * 在 Application 创建时建立 {@link ArmsComponent}；Application 实现了 {@link ConfigArms} 时用它配置框架
 */
public class ArmsInjector implements IArms, AppLifecycles {
    private ArmsModule mArmsModule;
    private ArmsComponent mArmsComponent;

    @Override
    public void attachBaseContext(Context base) {
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Application application) {
        mArmsModule = new ArmsModule(application);
        ArmsConfigModule.Builder builder = ArmsConfigModule.builder();
        // Options must be applied before build, because the built module is what Dagger receives.
        if (application instanceof ConfigArms) {
            ((ConfigArms) application).applyOptions(application, builder);
        }
        mArmsComponent = DaggerArmsComponent.builder()
                .armsModule(mArmsModule)
                .armsConfigModule(builder.build())
                .build();
        // inject fills any @Inject members of this injector from the finished component.
        mArmsComponent.inject(this);
    }

    @Override
    public void onTerminate(Application application) {
    }

    @Override
    public ArmsComponent getArmsComponent() {
        return mArmsComponent;
    }

    @Override
    public ArmsModule getArmsModule() {
        return mArmsModule;
    }
}
