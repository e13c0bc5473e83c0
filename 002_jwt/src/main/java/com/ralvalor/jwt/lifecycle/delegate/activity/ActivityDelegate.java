package com.ralvalor.jwt.lifecycle.delegate.activity;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * 代理Activity
 *
 */
interface ActivityDelegate extends Parcelable {

    /**
     * Bundle key under which the delegate, being Parcelable, can be stored and read back.
     */
    String ACTIVITY_DELEGATE = "activity_delegate";

    /**
     * 当Activity周期走到{@link Activity#onCreate(Bundle)}时触发
     *
     */
    void onCreate(Bundle savedInstanceState);

    /**
     * 当Activity周期走到{@link Activity#onStart()}时触发
     *
     */
    void onStart();

    /**
     * 当Activity周期走到{@link Activity#onResume()} ()}时触发
     *
     */
    void onResume();

    /**
     * 当Activity周期走到{@link Activity#onPause()} ()}时触发
     *
     */
    void onPause();

    /**
     * 当Activity周期走到{@link Activity#onStop()} ()}时触发
     *
     */
    void onStop();

    /**
     * 当Activity调用{@link Activity#onSaveInstanceState(Bundle)}时触发
     *
     */
    void onSaveInstanceState(Bundle outState);

    /**
     * 当Activity周期走到{@link Activity#onDestroy()} ()}时触发
     *
     */
    void onDestroy();
}
