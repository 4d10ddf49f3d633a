package com.norneVio;

/** Stand-in for the ad SDK's settings of one ad network: its app id. */
public class ADSourceParam {
    private final String appId;

    public ADSourceParam(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
