/*
 * Three request states: in progress, succeeded, or failed.
 */
package com.ralvalor.jwt.repository.network;

public enum Status {
    LOADING,
    SUCCESS,
    ERROR
}
