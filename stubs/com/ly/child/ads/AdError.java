// Host framework stand-in, AdError.
package com.ly.child.ads;

public class AdError {
    private final int mCode;
    private String mSdkCode, mSdkMsg;

    public AdError(int code) {
        mCode = code;
    }

    public void setSdkCode(String sdkCode) {
        mSdkCode = sdkCode;
    }

    public void setSdkMsg(String sdkMsg) {
        mSdkMsg = sdkMsg;
    }

    @Override
    public String toString() {
        return mCode + (mSdkCode == null ? "" : " (SDK " + mSdkCode + ": " + mSdkMsg + ")");
    }
}
