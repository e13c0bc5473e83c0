/*
 * Contract for a configuration to contribute fragment, application and activity lifecycle
 * callbacks into caller-supplied lists, each call having a Context available.
 */
package com.ralvalor.jwt.lifecycle;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.ralvalor.jwt.lifecycle.delegate.AppLifecycles;

import java.util.List;

public interface ConfigLifecycle {
    void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list);

    void injectAppLifecycle(Context context, List<AppLifecycles> list);

    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list);
}
