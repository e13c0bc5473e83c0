/*
 * Activity hooks: initView returns an int, initData takes saved state, plus three boolean
 * switches.
 */
package com.ralvalor.jwt.lifecycle.delegate.activity;

import android.os.Bundle;

public interface IActivity {
    int initView(Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    boolean useFragment();

    boolean useEventBus();

    boolean injectable();
}
