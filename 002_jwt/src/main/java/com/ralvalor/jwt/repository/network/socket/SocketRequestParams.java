/*
 * Mutable holder of connection settings. SocketRequest reads it on every subscription and copies
 * safe, ip, port, isNew and timeout into a new SocketManager. The port stays a string and is
 * parsed only when SocketManager connects.
 */
package com.ralvalor.jwt.repository.network.socket;

public class SocketRequestParams {
    private int safe;
    private String ip;
    private String port;
    /**
     * Default 40000 ms, copied into each request's own SocketManager.
     */
    private long timeout = 1000 * 40;

    private boolean isNew = true;// 是否新版本的接口，true，是，走新的交易

    private boolean isZip=false;

    /**
     * isNew defaults to true and timeout to 40000 ms unless they are set later.
     */
    public SocketRequestParams(int safe, String ip, String port) {
        this.safe = safe;
        this.ip = ip;
        this.port = port;
    }

    public SocketRequestParams(int safe, String ip, String port, boolean isNew) {
        this.safe = safe;
        this.ip = ip;
        this.port = port;
        this.isNew = isNew;
    }

    public int getSafe() {
        return safe;
    }

    public void setSafe(int safe) {
        this.safe = safe;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public long getTimeout() {
        return timeout;
    }

    /**
     * In milliseconds; it only affects requests subscribed after this call, since the value is
     * read at subscribe time.
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isZip() {
        return isZip;
    }

    public void setZip(boolean zip) {
        isZip = zip;
    }
}
