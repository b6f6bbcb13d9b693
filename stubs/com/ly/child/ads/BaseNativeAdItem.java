// Host framework stand-in, native item base: keeps the native ad that a load hands over.
package com.ly.child.ads;

public abstract class BaseNativeAdItem extends BaseAdItem {
    private BaseNativeAd mNativeAd;

    protected BaseNativeAdItem(AdParam param) {
        super(param);
    }

    protected void onLoadSuccess(BaseNativeAd nativeAd) {
        mNativeAd = nativeAd;
        onLoadSuccess();
    }

    public BaseNativeAd getNativeAd() {
        return mNativeAd;
    }
}
