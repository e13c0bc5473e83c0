package com.ralvalor.jwt.lifecycle.delegate;

import android.app.Application;
import android.content.Context;

/**
 *
 *       Application的生命周期代理
 */
public interface AppLifecycles {
    /**
     * 同{@link Application#attachBaseContext(Context)}
     *
     */
    void attachBaseContext(Context base);

    /**
     * 同{@link Application#onCreate()}
     *
     */
    void onCreate(Application application);

    /**
     * 同{@link Application#onTerminate()}
     *
     */
    void onTerminate(Application application);
}
