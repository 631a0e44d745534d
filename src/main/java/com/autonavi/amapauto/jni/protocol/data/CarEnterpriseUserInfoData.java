package com.autonavi.amapauto.jni.protocol.data;

/**
 * The account of a car maker's app that the engine logs in with jointly (union login).
 */
public class CarEnterpriseUserInfoData {
    public String sourceApp;
    public String sourceAppName;
    public boolean isAccountLoginStatus;
    public String sourceAccountToken;
    public String sourceTokenId;
    public String sourceAutoAccount;
    public String sourceAccountId;
    public String sourceAccountName;
    public String sourceAccountAvatar;
    public String deviceId;
    public String deviceNo;
    public String userRequestTime;
    public String bindingId;
    public String bingingAck;
    public String carLoginEnvironment;

    @Override
    public String toString() {
        return "CarEnterpriseUserInfoData{sourceApp=" + sourceApp + ", sourceAppName=" + sourceAppName
                + ", isAccountLoginStatus=" + isAccountLoginStatus + ", sourceAutoAccount=" + sourceAutoAccount
                + ", sourceAccountId=" + sourceAccountId + ", sourceAccountName=" + sourceAccountName
                + ", deviceId=" + deviceId + ", deviceNo=" + deviceNo + ", userRequestTime=" + userRequestTime
                + ", bindingId=" + bindingId + ", bingingAck=" + bingingAck
                + ", carLoginEnvironment=" + carLoginEnvironment + "}";
    }
}
