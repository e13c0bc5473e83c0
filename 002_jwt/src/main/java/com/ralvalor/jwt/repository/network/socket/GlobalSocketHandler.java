/*
 * Hooks run around each socket exchange: SocketRequest passes the outgoing XML string through
 * onSocketRequestBefore and the raw reply through onSocketResultResponse, and it calls onTimeout
 * when the parsed error matches its timeout check.
 */
package com.ralvalor.jwt.repository.network.socket;

/**
 * Socket 请求前后的通用处理类
 *
 */

public interface GlobalSocketHandler {
    /**
     * 处理服务器返回的响应结果, 如果不需要对其进行操作请原样返回
     *
     * @param httpResult 服务器返回的响应字符串
     * @return 处理后的响应字符串
     */
    String onSocketResultResponse(String httpResult);

    /**
     * 发送请求之前处理请求字符串, 如果不需要处理请原样返回
     *
     * @return 处理后的请求字符串
     */
    String onSocketRequestBefore(String httpRequset);

    void onTimeout();

    /**
     * Pass-through implementation: both string hooks return their input unchanged and onTimeout
     * does nothing.
     */
    GlobalSocketHandler EMPTY = new GlobalSocketHandler() {
        @Override
        public String onSocketResultResponse(String httpResult) {
            return httpResult;
        }

        @Override
        public String onSocketRequestBefore(String httpRequset) {
            return httpRequset;
        }

        @Override
        public void onTimeout() {

        }
    };
}
