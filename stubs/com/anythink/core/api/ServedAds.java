// Ad SDK stand-in, ad server: which placement ids have an ad, and at what eCPM.
package com.anythink.core.api;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.HashMap;
import java.util.Map;

public final class ServedAds {
    public static final Map<String, Double> ECPMS = new HashMap<>();
    public static final Map<String, CustomNativeAd> NATIVE_ADS = new HashMap<>();

    public static AdError noFill(String placementId) {
        return new AdError("4001", "No fill", "204", "no ad for placement " + placementId);
    }
}
