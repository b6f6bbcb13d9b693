/*
 * Drives an AnyThink splash placement through the plugin's BaseSplashAdItem lifecycle. load
 * creates the ATSplashAd with a listener and passes the screen size as local extras. It then
 * reports success at once if an ad is already ready, or starts a request. show checks readiness
 * and asks createSplashActivity for a host. When that host's bridge arrives, the ad is shown in
 * its activity and root view. Dismissal, host close, host failure and load failure all call
 * destroy, which closes the bridge, before reporting to the base class.
 */
package com.ly.plugins.aa.topon;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.ly.child.PluginUtil;
import com.ly.child.ads.AdParam;
import com.ly.child.ads.BaseSplashAdItem;
import com.ly.child.ads.SplashBridge;
import com.ly.child.ads.SplashCallback;

import java.util.HashMap;
import java.util.Map;

public class SplashAdItem extends BaseSplashAdItem {
    public static String TAG = "ToponAdsTAG";
    private ATSplashAd mATSplashAd;
    private SplashBridge mSplashBridge;
    private ATAdInfo mATAdInfo;

    public SplashAdItem(AdParam param){
        super(param);
    }

    @Override
    public void load(Context context) {
        Log.d(TAG, "SplashAd startLoad");
        // A new splash ad object and listener are created on every load call, replacing any
        // earlier one.
        mATSplashAd = new ATSplashAd(context, getAdPlacementId(), new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "ToponAd onAdLoaded");
                onLoadSuccess();
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.d(TAG, "ToponAd onNoAdError: code = " + adError.getCode() + ", desc = " + adError.getDesc());
                com.ly.child.ads.AdError error = new com.ly.child.ads.AdError(3001);
                error.setSdkCode(adError.getCode());
                error.setSdkMsg(adError.getDesc());
                // Any open host bridge is closed before the load failure, mapped to error 3001, is
                // reported.
                destroy();
                onLoadFail(error);
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                Log.d(TAG, "ToponAd onAdShow");
                mATAdInfo = atAdInfo;
                onShowSuccess();
                if (mSplashBridge != null) {
                    // Once the ad is visible, the bridge's pending timeout is cancelled.
                    mSplashBridge.clearTimeout();
                }
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                Log.d(TAG, "ToponAd onAdClick");
                onClicked();
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo) {
                Log.d(TAG, "ToponAd onAdDismiss");
                destroy();
                onClosed();
            }
        });

        Map<String, Object> map = new HashMap<>();
        // The screen width and height in pixels are passed to the SDK under its key_width and
        // key_height extras.
        map.put("key_width", PluginUtil.getScreenWidth());
        map.put("key_height", PluginUtil.getScreenHeight());
        mATSplashAd.setLocalExtra(map);

        // An ad that is already ready is reported without calling loadAd; otherwise success
        // arrives later through onAdLoaded.
        if(mATSplashAd.isAdReady()) {
            onLoadSuccess();
        } else {
            mATSplashAd.loadAd();
        }
    }

    @Override
    public void show(Context context) {
        // show relies on load having created the splash ad; when no ad is ready it fails with
        // error 3002 and opens no host.
        if(!mATSplashAd.isAdReady()) {
            onShowFailed(new com.ly.child.ads.AdError(3002));
            return;
        }
        Log.d(TAG, "SplashAd startShow");
        createSplashActivity(context, new SplashCallback() {
            @Override
            public void onShow(SplashBridge bridge) {
                Log.d(TAG, "SplashAd show onShow");
                // The bridge is stored so onAdShow can clear its timeout and destroy can close it.
                mSplashBridge = bridge;
                mATSplashAd.show(mSplashBridge.getActivity(), mSplashBridge.getRootView());
            }

            @Override
            public void onFail() {
                Log.d(TAG, "SplashAd show onFail");
                destroy();
                // Error 3003 means the host for the splash could not be provided.
                onShowFailed(new com.ly.child.ads.AdError(3003));
            }

            @Override
            public void onClose() {
                Log.d(TAG, "SplashAd show onClose");
                destroy();
                onClosed();
            }
        });
    }

    @Override
    public void destroy() {
        // Only the host bridge is closed here; the splash ad object and the bridge reference both
        // stay set.
        if(mSplashBridge != null) {
            mSplashBridge.close();
        }
    }

    @Override
    public int getPreEcpm() {
        // The same scaling applies as for banners: eCPM times 100, truncated, or -1 before
        // onAdShow has stored ad info.
        return mATAdInfo != null ? (int) (mATAdInfo.getEcpm() * 100) : -1;
    }
}
