/*
 * Stores the code exactly as passed, next to the usual exception message, and returns it from
 * getCode().
 */
package com.ralvalor.jwt.repository.exception;

/**
 * 交易返回的错误：错误码和错误信息
 */
public class ArmsException extends Exception {

    private final String code;

    public ArmsException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
