// Ad SDK stand-in, NativeAd: renders a loaded CustomNativeAd through the app's renderer.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {
    private final CustomNativeAd mAd;

    NativeAd(CustomNativeAd ad) {
        mAd = ad;
    }

    public int getAdInteractionType() {
        return mAd.getAdInteractionType();
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer<CustomNativeAd> renderer) {
        View content = renderer.createView(view.getContext(), 0);
        view.addView(content);
        renderer.renderAdView(content, mAd);
    }

    /**
     * Does nothing here; the TopOn SDK binds the given views for click handling.
     */
    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destory() {
    }
}
