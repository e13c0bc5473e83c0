/*
 * Lets a caller tune framework setup by filling in a RepositoryConfigModule.Builder, with an
 * Android Context available.
 */
package com.ralvalor.jwt.repository;

import android.content.Context;

import com.ralvalor.jwt.repository.di.module.RepositoryConfigModule;

/**
 * 配置基础框架的接口
 * 比如初始化的时候需要框架加载某些内容、可以使用 {@link RepositoryConfigModule.Builder} 来配置
 */

public interface ConfigRepository {
    void applyOptions(Context context, RepositoryConfigModule.Builder builder);
}
