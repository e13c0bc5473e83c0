package com.ralvalor.jwt.arms.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * <b>描   述</b>：Application 的生命周期和 {@link AppScope} 一致
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AppScope {
}
