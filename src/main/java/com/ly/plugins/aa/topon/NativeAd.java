/*
 * Wraps one loaded AnyThink native ad as the plugin's BaseNativeAd. Most getters only return
 * fields that the renderer callback fills, so they hold null or defaults until render has run.
 * render creates an ATNativeAdView and passes a renderer whose createView returns the base-class
 * ad container. Its renderAdView copies text and image URLs, attaches the AdChoices logo, the icon
 * and a media view into the base-class containers, or, for express ads, puts the SDK's own view
 * into the container. prepare then registers the clickable views. pause, resume and destroy
 * forward to the SDK ad while it is still held.
 */
package com.ly.plugins.aa.topon;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.bumptech.glide.Glide;
import com.ly.child.ads.BaseNativeAd;

import java.util.List;

public class NativeAd extends BaseNativeAd {
    public final static String TAG = "ToponAdsTAG";
    private com.anythink.nativead.api.NativeAd mNativeAd;
    private CustomNativeAd mCustomNativeAd;

    private String mTitle, mDesc, mIconUrl, mImageUrl;
    private List<String> mImageUrlList;
    private boolean mIsNativeExpress;
    /**
     * Media type starts as 1, a single image; render sets 3 when the SDK supplies a media view, 2
     * for an image group, and 1 for a single main image.
     */
    private int mMediaType = 1;

    public NativeAd(com.anythink.nativead.api.NativeAd nativeAd) {
        mNativeAd = nativeAd;
    }

    @Override
    public boolean isNativeExpress() {
        return mIsNativeExpress;
    }

    @Override
    public int getNativeAdType() {
        // SDK interaction type 1 maps to plugin type 2, and every other value maps to 0.
        return mNativeAd.getAdInteractionType() == 1 ? 2 : 0;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getDesc() {
        return mDesc;
    }

    @Override
    public String getIconUrl() {
        return mIconUrl;
    }

    @Override
    public int getMediaType() {
        return mMediaType;
    }

    @Override
    public String getImageUrl() {
        return mImageUrl;
    }

    @Override
    public int getImageWidth() {
        // Image and video dimensions are not reported; these getters and the video ones below
        // always return 0.
        return 0;
    }

    @Override
    public int getImageHeight() {
        return 0;
    }

    @Override
    public List<String> getImageUrlList() {
        return mImageUrlList;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public View render(Context context) {
        //use ATNativeAdView to render native ad;
        ATNativeAdView anyThinkNativeAdView = new ATNativeAdView(context);
        // The base-class ad view is the wrapper view that render also returns.
        mAdView = anyThinkNativeAdView;
        //call the customized method of returned network ad offer
        ATNativeAdRenderer<CustomNativeAd> renderer = new ATNativeAdRenderer<CustomNativeAd>() {
            @Override
            public View createView(Context context, int networkType) {
                // The SDK renders into the plugin's existing ad container rather than a layout of
                // its own.
                return mAdContainer;
            }

            @Override
            public void renderAdView(View view, CustomNativeAd customNativeAd) {
                // The SDK ad is kept so later steps, such as reading the image URL list, use the
                // same object.
                mCustomNativeAd = customNativeAd;
                if (!customNativeAd.isNativeExpress()) {
                    mIsNativeExpress = false;
                    mTitle = customNativeAd.getTitle();
                    mDesc = customNativeAd.getDescriptionText();

                    // The base-class action views are registered as custom click views, and no
                    // close view is given.
                    CustomNativeAd.ExtraInfo extraInfo = new CustomNativeAd.ExtraInfo.Builder()
                            .setCloseView(null)
                            .setCustomViewList(mActionViewList)
                            .build();
                    customNativeAd.setExtraInfo(extraInfo);

                    // The AdChoices logo is added only when there is both a logo container and a
                    // logo URL.
                    if (mLogoContainer != null && customNativeAd.getAdChoiceIconUrl() != null) {
                        ImageView iconView = new ImageView(context);
                        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        ViewGroup.LayoutParams params = mLogoContainer.getLayoutParams();
                        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        // The logo fills its container, but it keeps a wrap_content height when
                        // the container itself wraps its height.
                        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            flp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                        mLogoContainer.addView(iconView, flp);
                        //设置logo图片
                        Glide.with(context).load(customNativeAd.getAdChoiceIconUrl())
                                .into(iconView);
                    }

                    mIconUrl = customNativeAd.getIconImageUrl();
                    //设置icon图片
                    if(mIconContainer != null && !TextUtils.isEmpty(mIconUrl)) {
                        createIconImageView(context, mIconUrl);
                    }

                    mImageUrl = customNativeAd.getMainImageUrl();
                    mImageUrlList = mCustomNativeAd.getImageUrlList();

                    if (mMediaContainer != null) {
                        // Passing the media container lets the SDK size the media view; a non-null
                        // view takes priority over any image URLs.
                        View mediaView = customNativeAd.getAdMediaView(mMediaContainer);
                        if (mediaView != null) {
                            mMediaType = 3;
                            // A View can have only one parent, so it is detached first; otherwise
                            // addView would throw IllegalStateException.
                            if (mediaView.getParent() != null) {
                                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                            }
                            mMediaView = mVideoView = mediaView;
                            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            mMediaContainer.addView(mediaView, params);
                        } else {
                            // Both checks can match, and the single-image check runs second, so
                            // three URLs plus a main image URL end as type 1 with a single-image
                            // view; if neither matches, the type and media view keep their earlier
                            // values.
                            if(mImageUrlList != null && mImageUrlList.size() > 1) {
                                mMediaType = 2;
                                mMediaView = createGroupImageMediaView(context, mImageUrlList);
                            }

                            if(!TextUtils.isEmpty(mImageUrl)) {
                                mMediaType = 1;
                                mMediaView = createSingleImageMediaView(context, mImageUrl);
                            }
                        }
                    }
                } else {
                    mIsNativeExpress = true;
                    // Express ads bring their own finished view, so the container is emptied and
                    // that view fills it at full width.
                    mAdContainer.removeAllViews();
                    View expressView = customNativeAd.getAdMediaView(mMediaContainer);
                    mAdContainer.addView(expressView, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        };
        mNativeAd.renderAdView(anyThinkNativeAdView, renderer);
        // The logo container's layout params, or null when there is none, are passed to prepare;
        // the cast assumes they are FrameLayout params.
        FrameLayout.LayoutParams layoutParams = null;
        if (mLogoContainer != null) {
            layoutParams = (FrameLayout.LayoutParams) mLogoContainer.getLayoutParams();
        }
        // Registering the clickable views comes after rendering, once the containers are filled.
        mNativeAd.prepare(anyThinkNativeAdView, mClickableViews, layoutParams);

        return anyThinkNativeAdView;
    }

    @Override
    public void pause() {
        if (mNativeAd != null) {
            mNativeAd.onPause();
        }
    }

    @Override
    public void resume() {
        if (mNativeAd != null) {
            mNativeAd.onResume();
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        if (mNativeAd != null) {
            // The field is cleared before the SDK destroy call, so a later pause, resume or
            // destroy skips the SDK ad.
            com.anythink.nativead.api.NativeAd tmp = mNativeAd;
            mNativeAd = null;
            tmp.destory();
        }
    }
}
