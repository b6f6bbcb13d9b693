// Host framework stand-in, native ad base: the views the host hands over and its image helpers.
package com.ly.child.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

public abstract class BaseNativeAd {
    protected View mAdView, mMediaView, mVideoView;
    protected ViewGroup mAdContainer, mIconContainer, mMediaContainer, mLogoContainer;
    protected List<View> mClickableViews, mActionViewList;

    public void setViews(ViewGroup adContainer, ViewGroup iconContainer, ViewGroup mediaContainer,
                         ViewGroup logoContainer, List<View> clickableViews, List<View> actionViews) {
        mAdContainer = adContainer;
        mIconContainer = iconContainer;
        mMediaContainer = mediaContainer;
        mLogoContainer = logoContainer;
        mClickableViews = clickableViews;
        mActionViewList = actionViews;
    }

    public abstract boolean isNativeExpress();

    public abstract int getNativeAdType();

    public abstract String getTitle();

    public abstract String getDesc();

    public abstract String getIconUrl();

    public abstract int getMediaType();

    public abstract String getImageUrl();

    public abstract int getImageWidth();

    public abstract int getImageHeight();

    public abstract List<String> getImageUrlList();

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract View render(Context context);

    public abstract void pause();

    public abstract void resume();

    private static ImageView image(Context context, String url) {
        ImageView view = new ImageView(context);
        Glide.with(context).load(url).into(view);
        return view;
    }

    protected void createIconImageView(Context context, String url) {
        mIconContainer.addView(image(context, url));
    }

    protected View createSingleImageMediaView(Context context, String url) {
        return putMedia(image(context, url));
    }

    protected View createGroupImageMediaView(Context context, List<String> urls) {
        LinearLayout row = new LinearLayout(context);
        for (String url : urls) {
            row.addView(image(context, url));
        }
        return putMedia(row);
    }

    private View putMedia(View view) {
        mMediaContainer.removeAllViews();
        mMediaContainer.addView(view);
        return view;
    }

    public void destroy() {
        if (mAdView != null && mAdView.getParent() != null) {
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }
    }
}
