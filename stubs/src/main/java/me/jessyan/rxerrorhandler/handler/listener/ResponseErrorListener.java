package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Stand-in for RxErrorHandler's listener (me.jessyan.rxerrorhandler), which no registry serves:
 * receives each error that {@link me.jessyan.rxerrorhandler.core.RxErrorHandler} is handed.
 */
public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);

    ResponseErrorListener EMPTY = (context, t) -> {
    };
}
