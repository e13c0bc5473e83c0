/*
 * Declares the framework's root Dagger component, singleton-scoped and fed by four modules.
 * Callers take shared instances from it: the repository manager, error handler, OkHttpClient,
 * cache directory and extras cache. It also offers socket objects and an injection entry point.
 */
package com.ralvalor.jwt.repository.di.component;

import com.ralvalor.jwt.repository.IRepositoryManager;
import com.ralvalor.jwt.repository.RepositoryInjector;
import com.ralvalor.jwt.repository.cache.Cache;
import com.ralvalor.jwt.repository.di.module.HttpClientModule;
import com.ralvalor.jwt.repository.di.module.RepositoryConfigModule;
import com.ralvalor.jwt.repository.di.module.RepositoryModule;
import com.ralvalor.jwt.repository.di.module.SocketClientModule;
import com.ralvalor.jwt.repository.network.socket.SocketManager;
import com.ralvalor.jwt.repository.network.socket.SocketRequest;

import dagger.Component;

import java.io.File;

import javax.inject.Singleton;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

/**
 * 框架核心组件,由 {@link RepositoryModule} {@link RepositoryConfigModule} {@link HttpClientModule} {@link SocketClientModule} 提供依赖,
 * {@link IRepositoryManager} {@link OkHttpClient} 等单例可以从 {@link RepositoryComponent} 中获取
 */
@Singleton
@Component(modules = {RepositoryModule.class, RepositoryConfigModule.class, HttpClientModule.class, SocketClientModule.class})
public interface RepositoryComponent {
    IRepositoryManager repositoryManager();

    /**
     * 如果外部想使用 {@link RxErrorHandler} 处理 Rxjava 中发生的异常,
     * 可以拿到当前组件内的 {@link RxErrorHandler} 的单例
     */
    RxErrorHandler rxErrorHandler();

    OkHttpClient okHttpClient();

    File cacheFile();

    // Shared key-value store for arbitrary objects under String keys.
    Cache<String, Object> extras();

    // Unlike the other accessors, the implementation does not cache this result; each call asks
    // the socket module again.
    SocketRequest socketRequest();

    SocketManager socketManager();

    void inject(RepositoryInjector repositoryInjector);
}
