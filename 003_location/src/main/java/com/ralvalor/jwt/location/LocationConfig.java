/*
 * Holds connection settings for an LBS server and two carrier platforms, plus an upload interval
 * and a user id. Each field except the user id starts with a default that stays until its setter
 * is called, and every setter returns this so calls can be chained before the getters are read.
 */
package com.ralvalor.jwt.location;

public class LocationConfig {

    private String lbsServerIp="127.0.0.1";//lbs服务器ip
    /**
     * Ports are kept as strings, so any numeric parsing or range check is left to whoever reads
     * them.
     */
    private String lbsServerPort="8097";//lbs服务器端口
    private String mCMCCIp="192.168.255.2";//移动平台的ip
    private String mUNICOMEIp="172.28.0.2";//联通平台的ip
    private String mCMCCPort="2009";//移动平台的端口
    private String mUNICOMEPort="2009";//联通平台的端口
    /**
     * setUploadLoopTime stores any int unchanged, so zero or negative intervals are not rejected
     * here.
     */
    private int mUploadLoopTime = 10000; //默认10秒的上传循环时间(毫秒)
    /**
     * Has no default, so getUserId returns null until setUserId is called.
     */
    private String userId;
    public LocationConfig setUserId(String userId){
        this.userId=userId;
        return this;
    }
    public String getUserId(){
        return this.userId;
    }

    public LocationConfig setLbsServerIp(String ip){
        this.lbsServerIp=ip;
        return this;
    }
    public LocationConfig setLbsServerPort(String port){
        this.lbsServerPort=port;
        return this;
    }
    public LocationConfig setCMCCIp(String ip){
        this.mCMCCIp = ip;
        return this;
    }
    public LocationConfig setCMCCPort(String port){
        this.mCMCCPort=port;
        return this;
    }
    public LocationConfig setUNICOMEIp(String ip){
        this.mUNICOMEIp =ip;
        return this;
    }
    public LocationConfig setUNICOMEPort(String port){
        this.mUNICOMEPort=port;
        return this;
    }

    public LocationConfig setUploadLoopTime(int time){
        this.mUploadLoopTime=time;
        return this;
    }
    public int getUploadLoopTime(){
        return this.mUploadLoopTime;
    }

    public String getLbsServerIp() {
        return lbsServerIp;
    }

    public String getLbsServerPort() {
        return lbsServerPort;
    }

    public String getCMCCIp() {
        return mCMCCIp;
    }

    public String getCMCCPort() {
        return mCMCCPort;
    }

    public String getUNICOMEIp() {
        return mUNICOMEIp;
    }

    public String getUNICOMEPort() {
        return mUNICOMEPort;
    }

}
