/*
 * Builds AppManager objects for Dagger by asking the held Application provider for a value on each
 * get() call and passing it to the AppManager constructor.
 */
package com.ralvalor.jwt.lifecycle.delegate;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppManager_Factory implements Factory<AppManager> {
    private final Provider<Application> applicationProvider;

    public AppManager_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }


    @Override
    public AppManager get() {
        // The provider is queried here rather than in the constructor.
        return newInstance(applicationProvider.get());
    }

    public static AppManager_Factory create( Provider<Application> applicationProvider){
        return new AppManager_Factory(applicationProvider);
    }

    /**
     * Lets callers that already hold an Application skip the provider.
     */
    public static AppManager newInstance(Application application){
        return new AppManager(application);
    }
}
