// Ad SDK stand-in, ATAdInfo.
package com.anythink.core.api;

/**
 * Holds only an eCPM, unlike the SDK's ATAdInfo, which also reports network and placement details.
 */
public class ATAdInfo {
    private final double mEcpm;

    public ATAdInfo(double ecpm) {
        mEcpm = ecpm;
    }

    public double getEcpm() {
        return mEcpm;
    }
}
