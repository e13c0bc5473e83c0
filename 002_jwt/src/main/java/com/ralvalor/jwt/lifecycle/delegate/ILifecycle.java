/*
 * Exposes a LifecycleComponent and a LifecycleModule, the module that component's builder
 * requires.
 */
package com.ralvalor.jwt.lifecycle.delegate;

import com.ralvalor.jwt.lifecycle.di.component.LifecycleComponent;
import com.ralvalor.jwt.lifecycle.di.module.LifecycleModule;

public interface ILifecycle {
    LifecycleComponent getLifecycleComponent();
    LifecycleModule getLifecycleModule();
}
