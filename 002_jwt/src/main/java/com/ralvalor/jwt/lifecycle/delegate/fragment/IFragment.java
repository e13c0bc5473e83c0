/*
 * Fragment hooks: initView returns the View built from inflater and container, initData takes
 * saved state, plus two boolean switches.
 */
package com.ralvalor.jwt.lifecycle.delegate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface IFragment {
    View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    boolean injectable();

    boolean useEventBus();
}
