package com.ralvalor.jwt.arms.base;

import android.content.Context;

import com.ralvalor.jwt.arms.di.module.ArmsConfigModule;

/**
 * <b>描   述</b>：实现 {@link IArms} 的每个 {@link Application} 都必须实现此接口来对框架进行个性化配置
 */
public interface ConfigArms {

    /**
     * Called with a builder so that each application can adjust the framework configuration.
     */
    void applyOptions(Context context, ArmsConfigModule.Builder builder);

}
