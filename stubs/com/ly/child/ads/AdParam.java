// Host framework stand-in, AdParam.
package com.ly.child.ads;

public class AdParam {
    final String placementId;

    public AdParam(String placementId) {
        this.placementId = placementId;
    }
}
