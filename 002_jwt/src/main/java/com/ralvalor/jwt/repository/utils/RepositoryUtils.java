/*
 * Enum singleton whose method casts the application context to IRepository, so an application that
 * does not implement that interface causes a ClassCastException.
 */
package com.ralvalor.jwt.repository.utils;

import android.content.Context;

import com.ralvalor.jwt.repository.IRepository;
import com.ralvalor.jwt.repository.di.component.RepositoryComponent;

/**
 * 从实现了 {@link IRepository} 的 Application 中获取 {@link RepositoryComponent}
 */
public enum RepositoryUtils {
    INSTANCE;

    public RepositoryComponent obtainRepositoryComponent(Context context) {
        return ((IRepository) context.getApplicationContext()).getRepositoryComponent();
    }
}
