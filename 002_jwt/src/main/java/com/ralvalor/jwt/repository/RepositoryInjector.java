/*
 * Application lifecycle hook that, on create, builds the repository Dagger component from a
 * RepositoryModule, an HttpClientModule and a RepositoryConfigModule whose builder starts with the
 * application cache directory. An Application implementing ConfigRepository may change that
 * builder before it is built. BaseApplication exposes the component and module through its
 * getters, and both stay null until onCreate runs.
 */
package com.ralvalor.jwt.repository;

import android.app.Application;
import android.content.Context;

import com.ralvalor.jwt.lifecycle.delegate.AppLifecycles;
import com.ralvalor.jwt.repository.di.component.DaggerRepositoryComponent;
import com.ralvalor.jwt.repository.di.component.RepositoryComponent;
import com.ralvalor.jwt.repository.di.module.HttpClientModule;
import com.ralvalor.jwt.repository.di.module.RepositoryConfigModule;
import com.ralvalor.jwt.repository.di.module.RepositoryModule;

/**
 * 在 Application 创建时建立 {@link RepositoryComponent}；Application 实现了 {@link ConfigRepository} 时用它配置框架
 */
public class RepositoryInjector implements IRepository, AppLifecycles {
    private RepositoryModule mRepositoryModule;
    private RepositoryComponent mRepositoryComponent;

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        mRepositoryModule = new RepositoryModule(application);
        // cacheFile is set before applyOptions, so a ConfigRepository application receives a
        // builder that already has it, and its own calls come afterwards.
        RepositoryConfigModule.Builder builder = RepositoryConfigModule.builder().cacheFile(application.getCacheDir());
        if (application instanceof ConfigRepository) {
            ((ConfigRepository) application).applyOptions(application, builder);
        }
        mRepositoryComponent = DaggerRepositoryComponent.builder()
                .repositoryModule(mRepositoryModule)
                .repositoryConfigModule(builder.build())
                .httpClientModule(new HttpClientModule(application))
                .build();
        // inject fills any @Inject members of this injector from the built component.
        mRepositoryComponent.inject(this);
    }

    @Override
    public void onTerminate(Application application) {
    }

    @Override
    public RepositoryComponent getRepositoryComponent() {
        return mRepositoryComponent;
    }

    @Override
    public RepositoryModule getRepositoryModule() {
        return mRepositoryModule;
    }
}
