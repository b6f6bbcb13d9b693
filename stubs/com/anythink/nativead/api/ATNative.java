// Ad SDK stand-in, native loader: served from ServedAds.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ServedAds;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public class ATNative {
    private final String mPlacementId;
    private final ATNativeNetworkListener mListener;
    private CustomNativeAd mLoaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        mPlacementId = placementId;
        mListener = listener;
    }

    /**
     * Reports synchronously here; the TopOn SDK requests over the network and calls back later.
     */
    public void makeAdRequest() {
        mLoaded = ServedAds.NATIVE_ADS.get(mPlacementId);
        if (mLoaded == null) {
            mListener.onNativeAdLoadFail(ServedAds.noFill(mPlacementId));
        } else {
            mListener.onNativeAdLoaded();
        }
    }

    public NativeAd getNativeAd() {
        return mLoaded == null ? null : new NativeAd(mLoaded);
    }
}
