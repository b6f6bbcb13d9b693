// Host framework stand-in, splash base: opens the splash screen over the activity.
package com.ly.child.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseSplashAdItem extends BaseAdItem {
    protected BaseSplashAdItem(AdParam param) {
        super(param);
    }

    protected void createSplashActivity(Context context, SplashCallback callback) {
        if (!(context instanceof Activity)) {
            callback.onFail();
            return;
        }
        Activity activity = (Activity) context;
        FrameLayout root = new FrameLayout(activity);
        activity.addContentView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        callback.onShow(new SplashBridge(activity, root, callback));
    }
}
