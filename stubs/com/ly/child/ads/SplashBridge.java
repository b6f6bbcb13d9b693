// Host framework stand-in, SplashBridge: the open splash screen and its timeout.
package com.ly.child.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashBridge {
    private final Activity mActivity;
    private final ViewGroup mRootView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeout;

    SplashBridge(Activity activity, ViewGroup rootView, SplashCallback callback) {
        mActivity = activity;
        mRootView = rootView;
        mTimeout = () -> {
            close();
            callback.onClose();
        };
        mHandler.postDelayed(mTimeout, 5000);
    }

    public Activity getActivity() {
        return mActivity;
    }

    public ViewGroup getRootView() {
        return mRootView;
    }

    public void clearTimeout() {
        mHandler.removeCallbacks(mTimeout);
    }

    public void close() {
        clearTimeout();
        if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }
}
