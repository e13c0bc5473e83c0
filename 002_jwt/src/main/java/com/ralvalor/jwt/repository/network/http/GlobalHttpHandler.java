/*
 * A pair of hooks that RequestInterceptor calls around each HTTP exchange: onHttpRequestBefore may
 * swap the outgoing request, and onHttpResultResponse receives the already-read body text and the
 * response and may return a different response.
 */
package com.ralvalor.jwt.repository.network.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Http 请求前后的通用处理类，{@link com.ralvalor.jwt.repository.network.socket.GlobalSocketHandler} 的 Http 版本
 */
public interface GlobalHttpHandler {
    /**
     * 处理服务器返回的响应, 如果不需要对其进行操作请原样返回
     *
     * @param httpResult 服务器返回的响应内容
     */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    /**
     * 发送请求之前处理请求, 如果不需要处理请原样返回
     */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);

    /**
     * A no-op handler that returns both arguments untouched, so RequestInterceptor behaves as if
     * no handler were set.
     */
    GlobalHttpHandler EMPTY = new GlobalHttpHandler() {
        @Override
        public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
            return response;
        }

        @Override
        public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
            return request;
        }
    };
}
