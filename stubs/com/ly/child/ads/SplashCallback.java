// Host framework stand-in, SplashCallback.
package com.ly.child.ads;

public interface SplashCallback {
    void onShow(SplashBridge bridge);

    void onFail();

    void onClose();
}
