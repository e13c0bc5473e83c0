package com.ralvalor.jwt.repository.network.http;

import okhttp3.HttpUrl;

/**
 * HTTP基准地址
 */

public interface BaseUrl {
    /**
     * 返回正在请求的HTTP接口的BaseUrl
     */
    HttpUrl url();
}
