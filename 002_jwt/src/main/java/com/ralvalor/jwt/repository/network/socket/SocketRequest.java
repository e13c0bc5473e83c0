/*
 * Wraps one socket round trip in an RxJava Observable. On each subscription the request object is
 * serialized to XML, passed through the optional handler, and sent by a new SocketManager built
 * from the current params. The reply goes back through the handler and is checked with CErrorInfo.
 * The stream then either emits one response and completes, or signals an ArmsException.
 */
package com.ralvalor.jwt.repository.network.socket;

import com.ralvalor.gprsconverter.convert.ConvertFactory;
import com.ralvalor.jwt.repository.exception.ArmsException;
import com.ralvalor.jwt.repository.exception.CErrorInfo;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

public class SocketRequest {
    private SocketRequestParams socketRequestParams;
    private GlobalSocketHandler mSocketHandler;

    public SocketRequest(SocketRequestParams socketRequestParams, GlobalSocketHandler socketHandler) {
        this.socketRequestParams = socketRequestParams;
        this.mSocketHandler = socketHandler;
    }

    public <RequestType, ResponseType> Observable<ResponseType> sendRequest(@NonNull RequestType requestType, @NonNull Class<ResponseType> classOfT) {
        // The body runs at subscribe time on the subscribing thread and blocks for the whole
        // exchange; params are read then, so setter changes affect only later subscriptions.
        return Observable.create(e -> {
            String requestStr = ConvertFactory.generateXML(requestType);
            if (mSocketHandler != null) {
                requestStr = mSocketHandler.onSocketRequestBefore(requestStr);
            }

            SocketManager socketManager = new SocketManager(socketRequestParams.getSafe(), socketRequestParams.getIp(), socketRequestParams.getPort(), socketRequestParams.isNew());
            socketManager.setTimeout(socketRequestParams.getTimeout());
            String response = socketManager.execute(requestStr);
            if (mSocketHandler != null) {
                response = mSocketHandler.onSocketResultResponse(response);
            }
            //保存errorcode等信息
            CErrorInfo errorInfo = CErrorInfo.paserErrorMsg(response);

            // A reply flagged as an error whose message contains "修改密码成功" is not treated as a
            // failure and is parsed normally in the else branch.
            if (errorInfo.isError && !errorInfo.message.contains("修改密码成功")) {
                if ("0x13014034".equals(errorInfo.code) || errorInfo.message.contains("登陆超时")) {
                    if (mSocketHandler != null) {
                        mSocketHandler.onTimeout();
                    }
                }
                // classOfT needs an accessible no-arg constructor; if newInstance throws,
                // Observable.create delivers that exception through onError.
                if (response.startsWith(CErrorInfo.SUCCESS)) {//成功码开头时返回一个空的结果对象
                    if(!e.isDisposed()){
                        e.onNext(classOfT.newInstance());
                        e.onComplete();
                    }
                }else {
                    if(!e.isDisposed()){
                        e.onError(new ArmsException(errorInfo.code, errorInfo.message));
                    }
                }

            } else {
                if(!e.isDisposed()){
                    e.onNext(ConvertFactory.parserResponse(response, classOfT));
                    e.onComplete();
                }
            }

        });
    }

}
