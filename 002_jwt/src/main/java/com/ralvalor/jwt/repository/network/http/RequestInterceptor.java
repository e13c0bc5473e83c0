/*
 * OkHttp interceptor that lets the global handler replace the request, logs it, sends it down the
 * chain, reads the response body as text, logs that with the elapsed time, and finally lets the
 * handler replace the response. Logging and the handler work independently: a null handler skips
 * both hook calls, and a null level logs nothing.
 */
package com.ralvalor.jwt.repository.network.http;

import android.support.annotation.Nullable;
import android.util.Log;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * 打印 Http 请求和响应的日志（按 {@link Level}），并在每次请求前后各调用一次 {@link GlobalHttpHandler}
 */
public class RequestInterceptor implements Interceptor {
    public static final String TAG = "RequestInterceptor";

    private final GlobalHttpHandler mHandler;
    private final Level printLevel;

    public enum Level {
        NONE,       //不打印日志
        REQUEST,    //只打印请求信息
        RESPONSE,   //只打印响应信息
        ALL         //所有数据全部打印
    }

    @Inject
    public RequestInterceptor(@Nullable GlobalHttpHandler handler, @Nullable Level level) {
        this.mHandler = handler;
        this.printLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The handler runs before logging, so the log shows the request as the handler modified
        // it.
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        if (printLevel == Level.ALL || printLevel == Level.REQUEST) {
            String body = "";
            if (request.body() != null) {
                // The body is written into a separate buffer just to read it as text. This treats
                // it as UTF-8 and needs a body that can be written more than once, since OkHttp
                // writes it again when sending.
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                body = buffer.readUtf8();
            }
            Log.d(TAG, "Request: " + request.method() + " " + request.url() + " " + body);
        }

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // peekBody copies the body without consuming the original, so the returned response can
        // still be read downstream. With Long.MAX_VALUE the whole body is buffered in memory, and
        // this happens even when logging is off and there is no handler.
        String result = response.peekBody(Long.MAX_VALUE).string();
        if (printLevel == Level.ALL || printLevel == Level.RESPONSE) {
            Log.d(TAG, "Response: " + response.code() + " " + response.request().url() + " in "
                    + (System.nanoTime() - start) / 1000000 + " ms " + result);
        }
        if (mHandler != null) {
            // The handler receives the same text that was logged.
            response = mHandler.onHttpResultResponse(result, chain, response);
        }
        return response;
    }
}
