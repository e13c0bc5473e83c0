/*
 * Base model that, at construction, obtains the repository component for the application and
 * copies its repository manager, socket request layer and RxJava error handler into protected
 * fields for subclasses.
 */
package com.ralvalor.jwt.arms.mvvm;

import android.app.Application;

import com.ralvalor.jwt.repository.IRepositoryManager;
import com.ralvalor.jwt.repository.di.component.RepositoryComponent;
import com.ralvalor.jwt.repository.network.socket.SocketRequest;
import com.ralvalor.jwt.repository.utils.RepositoryUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 *
 *         Model 基类,处理公用业务逻辑
 */
public class BaseModel implements IModel {

    protected IRepositoryManager mRepositoryManager;//用于管理网络请求层,以及数据缓存层
    protected RxErrorHandler mRxErrorHandler;
    protected SocketRequest mSocketRequest;//Socket连接层

    public BaseModel(Application application) {
        RepositoryComponent component = RepositoryUtils.INSTANCE.obtainRepositoryComponent(application);
        mRepositoryManager = component.repositoryManager();//用于管理网络请求层,以及数据缓存层
        mSocketRequest = component.socketRequest();//Socket连接层
        mRxErrorHandler = component.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        // Only the repository manager reference is cleared; subclasses must not use it after
        // onDestroy.
        mRepositoryManager = null;
    }
}
