// Ad SDK stand-in, ATBannerView: a solid banner with a close control, served from ServedAds.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ServedAds;

public class ATBannerView extends FrameLayout {
    private String mPlacementId;
    private ATBannerListener mListener;
    private ATAdInfo mAdInfo;

    public ATBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(25, 118, 210));
        setOnClickListener(v -> {
            if (mListener != null) mListener.onBannerClicked(mAdInfo);
        });
        TextView close = new TextView(context);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setOnClickListener(v -> {
            if (mListener != null) mListener.onBannerClose(mAdInfo);
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setPlacementId(String placementId) {
        mPlacementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        mListener = listener;
    }

    /**
     * Reports synchronously from ServedAds and fires onBannerShow before any display. The TopOn
     * SDK loads over the network, calls back later and reports show on display.
     */
    public void loadAd() {
        Double ecpm = ServedAds.ECPMS.get(mPlacementId);
        if (ecpm == null) {
            mListener.onBannerFailed(ServedAds.noFill(mPlacementId));
            return;
        }
        mAdInfo = new ATAdInfo(ecpm);
        mListener.onBannerLoaded();
        mListener.onBannerShow(mAdInfo);
    }

    public void destroy() {
        mListener = null;
    }
}
