// Ad SDK stand-in, ATSplashAd: served from ServedAds, shown for a countdown, cached while ready.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ServedAds;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ATSplashAd {
    public static final long COUNTDOWN_MS = 3000;
    private static final Set<String> READY = new HashSet<>();
    private final String mPlacementId;
    private final ATSplashAdListener mListener;
    private Map<String, Object> mLocalExtra;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        mPlacementId = placementId;
        mListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        mLocalExtra = localExtra;
    }

    public boolean isAdReady() {
        return READY.contains(mPlacementId);
    }

    /**
     * Decides synchronously from ServedAds, whereas the TopOn SDK loads over the network and calls
     * back later.
     */
    public void loadAd() {
        if (ServedAds.ECPMS.get(mPlacementId) == null) {
            mListener.onNoAdError(ServedAds.noFill(mPlacementId));
            return;
        }
        READY.add(mPlacementId);
        mListener.onAdLoaded();
    }

    public void show(Activity activity, ViewGroup container) {
        READY.remove(mPlacementId);
        ATAdInfo info = new ATAdInfo(ServedAds.ECPMS.get(mPlacementId));
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(56, 142, 60));
        ad.setOnClickListener(v -> mListener.onAdClick(info));
        container.addView(ad, new ViewGroup.LayoutParams(
                (Integer) mLocalExtra.get("key_width"), (Integer) mLocalExtra.get("key_height")));
        mListener.onAdShow(info);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            container.removeView(ad);
            mListener.onAdDismiss(info);
        }, COUNTDOWN_MS);
    }
}
