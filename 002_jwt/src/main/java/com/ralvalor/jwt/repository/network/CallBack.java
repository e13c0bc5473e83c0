/*
 * Request callback: loading, success with a result, or failure with a code and message.
 */
package com.ralvalor.jwt.repository.network;

/**
 * 请求回调接口
 */

public interface CallBack<T> {

    void onLoading();

    void onSuccess(T t);

    void onFailure(String code, String message);
}
