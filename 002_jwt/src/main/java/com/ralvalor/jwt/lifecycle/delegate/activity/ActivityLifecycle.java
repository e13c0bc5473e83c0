/*
 * Activity callbacks that keep AppManager in step: creation adds an activity, resume sets it as
 * current, stop clears current only if it is still that activity, and destroy removes it. The
 * extras map is the singleton from LifecycleModule. Its fragment callback list is read on each
 * creation, so a list put later applies only to activities created afterwards.
 */
package com.ralvalor.jwt.lifecycle.delegate.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.ralvalor.jwt.lifecycle.delegate.AppManager;

import java.util.List;
import java.util.Map;

/**
 * 维护 {@link AppManager} 中存活的和当前的 Activity；extras 中有 {@link #KEY_FRAGMENT_LIFECYCLES} 时，
 * 把其中的 Fragment 生命周期回调注册到每个 {@link FragmentActivity} 的 FragmentManager
 */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    /**
     * The key under which LifecycleInjector puts the fragment callback list.
     */
    public static final String KEY_FRAGMENT_LIFECYCLES = "FragmentLifecycleCallbacks";

    private final AppManager mAppManager;
    private final Map<String, Object> mExtras;

    public ActivityLifecycle(AppManager appManager, Map<String, Object> extras) {
        this.mAppManager = appManager;
        this.mExtras = extras;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mAppManager.addActivity(activity);
        // The cast to List is checked here, but the element type is not. A list holding anything
        // else fails with ClassCastException in the loop.
        List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles =
                (List<FragmentManager.FragmentLifecycleCallbacks>) mExtras.get(KEY_FRAGMENT_LIFECYCLES);
        if (activity instanceof FragmentActivity && fragmentLifecycles != null) {
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : fragmentLifecycles) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mAppManager.setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Comparing before clearing matters: when B resumes before A stops, A's stop must not
        // erase B as current.
        if (mAppManager.getCurrentActivity() == activity) {
            mAppManager.setCurrentActivity(null);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // removeActivity also clears current when it is this activity.
        mAppManager.removeActivity(activity);
    }
}
