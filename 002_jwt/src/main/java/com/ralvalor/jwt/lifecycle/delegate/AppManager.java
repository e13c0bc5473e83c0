/*
 * Tracks live activities in creation order, plus the current activity as set by ActivityLifecycle.
 * The list methods are synchronized on this object, and getActivityList hands out a snapshot that
 * later changes do not touch.
 */
package com.ralvalor.jwt.lifecycle.delegate;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 管理存活的 Activity 和当前在前台的 Activity，由 {@link com.ralvalor.jwt.lifecycle.delegate.activity.ActivityLifecycle} 维护
 */
public class AppManager {
    private final Application mApplication;
    private final List<Activity> mActivityList = new ArrayList<>();
    private Activity mCurrentActivity;

    public AppManager(Application application) {
        this.mApplication = application;
    }

    public synchronized void addActivity(Activity activity) {
        // The contains check keeps each activity in the list once, even if it is added twice.
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
        // A removed activity cannot remain current.
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public synchronized List<Activity> getActivityList() {
        // Copying first and then wrapping means callers cannot modify the result, and it stays
        // stable while activities come and go.
        return Collections.unmodifiableList(new ArrayList<>(mActivityList));
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }
}
