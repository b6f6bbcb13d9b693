// Ad SDK stand-in, AdError.
package com.anythink.core.api;

public class AdError {
    private final String mCode, mDesc, mPlatformCode, mPlatformMSG;

    public AdError(String code, String desc, String platformCode, String platformMSG) {
        mCode = code;
        mDesc = desc;
        mPlatformCode = platformCode;
        mPlatformMSG = platformMSG;
    }

    public String getCode() {
        return mCode;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getPlatformCode() {
        return mPlatformCode;
    }

    public String getPlatformMSG() {
        return mPlatformMSG;
    }
}
