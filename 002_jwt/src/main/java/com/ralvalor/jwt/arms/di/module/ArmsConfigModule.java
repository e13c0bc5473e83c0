/*
 * Dagger module for framework configuration that holds no settings. Its private constructor makes
 * the Builder from builder() the only way to create one.
 */
package com.ralvalor.jwt.arms.di.module;

import dagger.Module;

/**
 * 框架的个性化配置，由 {@link com.ralvalor.jwt.arms.base.ConfigArms} 通过 {@link Builder} 设置
 */
@Module
public class ArmsConfigModule {

    private ArmsConfigModule() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public ArmsConfigModule build() {
            return new ArmsConfigModule();
        }
    }
}
