// Host framework stand-in, ad item base: passes what an item reports to the host's listener.
package com.ly.child.ads;

import android.content.Context;

public abstract class BaseAdItem {
    public interface Listener {
        void onEvent(String event, AdError error);
    }

    private final AdParam mParam;
    private Listener mListener;

    protected BaseAdItem(AdParam param) {
        mParam = param;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public String getAdPlacementId() {
        return mParam.placementId;
    }

    public abstract void load(Context context);

    public void show(Context context) {
    }

    public abstract void destroy();

    public int getPreEcpm() {
        return -1;
    }

    private void report(String event, AdError error) {
        if (mListener != null) {
            mListener.onEvent(event, error);
        }
    }

    protected void onLoadSuccess() {
        report("load success", null);
    }

    protected void onLoadFail(AdError error) {
        report("load failed", error);
    }

    protected void onShowSuccess() {
        report("show success", null);
    }

    protected void onShowFailed(AdError error) {
        report("show failed", error);
    }

    protected void onClicked() {
        report("clicked", null);
    }

    protected void onClosed() {
        report("closed", null);
    }
}
