// Host framework stand-in, banner base: shows the banner at the bottom of the activity.
package com.ly.child.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseBannerAdItem extends BaseAdItem {
    private View mBanner;

    protected BaseBannerAdItem(AdParam param) {
        super(param);
    }

    protected void showBannerAdView(Activity activity, View view) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, params);
        mBanner = view;
    }

    protected void removeBannerAdView() {
        if (mBanner != null && mBanner.getParent() != null) {
            ((ViewGroup) mBanner.getParent()).removeView(mBanner);
        }
    }
}
