/*
 * Marks an object that holds a RepositoryComponent and exposes both that component and a
 * RepositoryModule.
 */
package com.ralvalor.jwt.repository;

import com.ralvalor.jwt.repository.di.component.RepositoryComponent;
import com.ralvalor.jwt.repository.di.module.RepositoryModule;

/**
 * 实现了 {@link IRepository} 接口的类，表示这个类持有
 * {@link RepositoryComponent}
 */

public interface IRepository {
    RepositoryComponent getRepositoryComponent();
    RepositoryModule getRepositoryModule();
}
