/*
 * Adapts an AnyThink banner placement to the plugin's BaseBannerAdItem lifecycle. load reports
 * success at once without a request, and the real request happens in show. show builds the
 * ATBannerView, sizes it from the screen, hands it to showBannerAdView, attaches a listener and
 * only then calls loadAd. Listener callbacks become the base-class onShowFailed, onClicked,
 * onShowSuccess and onClosed calls, and the ad info captured on show feeds getPreEcpm. destroy
 * releases the view and removes it from the layout.
 */
package com.ly.plugins.aa.topon;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.ly.child.PluginUtil;
import com.ly.child.ads.AdParam;
import com.ly.child.ads.BaseBannerAdItem;

/**
 * Banner广告
 */
public class BannerAdItem extends BaseBannerAdItem {
    public static final String TAG = "ToponAdsTAG";
    private ATBannerView mBannerView;
    private ATAdInfo mATAdInfo;

    public BannerAdItem(AdParam param){
        super(param);
    }

    @Override
    public void load(Context context) {
        // No network request happens here, so a failed banner fetch is reported later through
        // onShowFailed rather than as a load failure.
        onLoadSuccess();
    }

    @Override
    public void show(Context context) {
        mBannerView = new ATBannerView(context);
        mBannerView.setPlacementId(getAdPlacementId());
        int adWidth;
        //根据屏幕宽度自适应广告宽高
        if (PluginUtil.isScreenPortrait(context)) {
            adWidth = PluginUtil.getScreenWidth();
        } else {
            // In landscape the banner does not span the screen and uses a fixed 300 dp converted
            // to pixels.
            adWidth = PluginUtil.dp2px(300);
        }
        // Height is 15% of width, so a portrait screen 1080 px wide gives a 1080 x 162 px banner.
        int adHeight = (int) (adWidth * 0.15f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adWidth, adHeight);
        mBannerView.setLayoutParams(layoutParams);
        // The context must be an Activity, or this cast throws ClassCastException.
        showBannerAdView((Activity) context, mBannerView);
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Log.d(TAG,"BannerAd onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.d(TAG,"BannerAd onBannerFailed: " + adError.toString());
                // Every banner failure maps to plugin error 3001, with the platform's own code and
                // message attached.
                com.ly.child.ads.AdError error = new com.ly.child.ads.AdError(3001);
                error.setSdkCode(adError.getPlatformCode());
                error.setSdkMsg(adError.getPlatformMSG());
                onShowFailed(error);
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                Log.d(TAG,"BannerAd onBannerClicked");
                onClicked();
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                Log.d(TAG,"BannerAd onBannerShow");
                mATAdInfo = atAdInfo;
                onShowSuccess();
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                Log.d(TAG,"BannerAd onBannerClose");
                onClosed();
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                Log.d(TAG,"BannerAd onBannerAutoRefreshed");
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.d(TAG,"BannerAd onBannerAutoRefreshFail");
            }
        });
        // The request starts only after the listener is attached, so load and show callbacks reach
        // it.
        mBannerView.loadAd();
    }

    @Override
    public void destroy() {
        if (mBannerView != null) {
            // The field is cleared before the SDK destroy call, so a second destroy skips the view
            // and only removes the layout again.
            ATBannerView tmp = mBannerView;
            mBannerView = null;
            tmp.destroy();
        }
        removeBannerAdView();
    }

    @Override
    public int getPreEcpm() {
        // eCPM is scaled by 100 and truncated, so 1.234 becomes 123; the value is -1 until
        // onBannerShow has stored ad info.
        return mATAdInfo != null ? (int) (mATAdInfo.getEcpm() * 100) : -1;
    }
}
