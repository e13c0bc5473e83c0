/*
 * Single-method hook that an implementer fills in to retry an operation.
 */
package com.ralvalor.jwt.repository.network;

/***
 *重试回调接口
 */

public interface IRetry {
    void retry();
}
