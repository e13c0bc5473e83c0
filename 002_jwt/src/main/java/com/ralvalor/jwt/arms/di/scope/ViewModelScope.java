/*
 * Map-key annotation for methods. Its value, a ViewModel subclass, becomes the key under which
 * that method's binding is added to a Dagger map.
 */
package com.ralvalor.jwt.arms.di.scope;

import android.arch.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <b>描   述</b>：ViewModel的MapKey
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@MapKey
public @interface ViewModelScope {
    /**
     * Only ViewModel subclasses are accepted as keys.
     */
    Class<? extends ViewModel> value();
}
