/*
 * Loads one native ad for a placement and hands the result to the host's base class. load builds
 * an ATNative with a listener. On success the listener wraps the served ad in this package's
 * NativeAd and passes it to onLoadSuccess. On failure it turns the SDK error into host code 3001
 * that keeps the SDK's code and text. destroy releases the wrapped ad and clears the field, so a
 * second call does nothing.
 */
package com.ly.plugins.aa.topon;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.ly.child.ads.AdParam;
import com.ly.child.ads.BaseNativeAdItem;

/**
 * 原生广告
 */
public class NativeAdItem extends BaseNativeAdItem {
    public static final String TAG = "ToponAdsTAG";
    private ATNative mATNative;
    /**
     * Null until a load succeeds, and null again after destroy.
     */
    private NativeAd mNativeAd;

    public NativeAdItem(AdParam param) {
        super(param);
    }

    @Override
    public void load(Context context) {
        Log.d(TAG, "NativeAd startLoad");
        // Each load builds a new loader and replaces the previous one.
        mATNative = new ATNative(context, getAdPlacementId(), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Log.d(TAG, "NativeAd onNativeAdLoaded");
                mNativeAd = new NativeAd(mATNative.getNativeAd());
                onLoadSuccess(mNativeAd);
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.d(TAG, "NativeAd onNativeAdLoadFail: " + adError.getDesc());
                // The SDK's code and message go along with host code 3001, so a no-fill prints as
                // "3001 (SDK 4001: No fill)".
                com.ly.child.ads.AdError error = new com.ly.child.ads.AdError(3001);
                error.setSdkCode(adError.getCode());
                error.setSdkMsg(adError.getDesc());
                onLoadFail(error);
            }
        });
        // The request starts only after mATNative is assigned, because the loaded callback reads
        // that field to fetch the ad.
        mATNative.makeAdRequest();
    }

    @Override
    public void destroy() {
        // The null check lets destroy run before any successful load, or a second time, with no
        // effect.
        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;
        }
    }
}
