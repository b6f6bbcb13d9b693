// Ad SDK stand-in, CustomNativeAd: one served native ad's material.
package com.anythink.nativead.unitgroup.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.List;

public class CustomNativeAd {
    private final String mTitle, mDesc, mIconUrl, mMainImageUrl, mAdChoiceIconUrl;
    private final List<String> mImageUrlList;
    private final int mInteractionType;
    private final boolean mExpress, mVideo;
    private ExtraInfo mExtraInfo;

    /**
     * All material arrives through this constructor. The TopOn SDK's CustomNativeAd is filled by
     * setter calls from network adapters.
     */
    public CustomNativeAd(String title, String desc, String iconUrl, String mainImageUrl, List<String> imageUrlList,
                          String adChoiceIconUrl, int interactionType, boolean express, boolean video) {
        mTitle = title;
        mDesc = desc;
        mIconUrl = iconUrl;
        mMainImageUrl = mainImageUrl;
        mImageUrlList = imageUrlList;
        mAdChoiceIconUrl = adChoiceIconUrl;
        mInteractionType = interactionType;
        mExpress = express;
        mVideo = video;
    }

    public boolean isNativeExpress() {
        return mExpress;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescriptionText() {
        return mDesc;
    }

    public String getIconImageUrl() {
        return mIconUrl;
    }

    public String getMainImageUrl() {
        return mMainImageUrl;
    }

    public List<String> getImageUrlList() {
        return mImageUrlList;
    }

    public String getAdChoiceIconUrl() {
        return mAdChoiceIconUrl;
    }

    public int getAdInteractionType() {
        return mInteractionType;
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        mExtraInfo = extraInfo;
    }

    public View getAdMediaView(ViewGroup container) {
        Context context = container.getContext();
        if (mVideo) {
            return new VideoView(context);
        }
        if (!mExpress) {
            return null;
        }
        TextView express = new TextView(context);
        express.setText(mTitle);
        express.setTextColor(Color.BLACK);
        express.setBackgroundColor(Color.rgb(255, 193, 7));
        return express;
    }

    public static class ExtraInfo {
        private View mCloseView;
        private List<View> mCustomViewList;

        public static class Builder {
            private final ExtraInfo mInfo = new ExtraInfo();

            public Builder setCloseView(View closeView) {
                mInfo.mCloseView = closeView;
                return this;
            }

            public Builder setCustomViewList(List<View> customViewList) {
                mInfo.mCustomViewList = customViewList;
                return this;
            }

            public ExtraInfo build() {
                return mInfo;
            }
        }
    }
}
