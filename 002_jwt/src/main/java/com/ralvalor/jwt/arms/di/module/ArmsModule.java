/*
 * Dagger module that supplies the Application passed to its constructor and a map of extras. Both
 * are marked @Singleton, so a singleton-scoped component keeps one instance of each.
 */
package com.ralvalor.jwt.arms.di.module;

import android.app.Application;
import android.support.v4.util.ArrayMap;

import dagger.Module;
import dagger.Provides;

import java.util.Map;

import javax.inject.Singleton;

@Module
public class ArmsModule {
    private Application mApplication;

    public ArmsModule(Application application) {
        this.mApplication = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    Map<String, Object> provideExtras() {
        // Returns an empty, mutable ArrayMap. Callers that receive the same cached instance see
        // each other's entries.
        return new ArrayMap<String, Object>();
    }

}
