/*
 * Runs ToponAdsExample's scenarios and a few extra cases, then compares the events list exactly,
 * so each expected string fixes both wording and order. Each test method gets a new example object
 * with its own activity and list. The ServedAds maps and the splash ready-set are static, and
 * nothing here clears them.
 */
package com.ly.plugins.aa.topon;

import static com.ly.plugins.aa.topon.ToponAdsExample.image;
import static org.junit.Assert.assertEquals;

import com.anythink.core.api.ServedAds;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.ly.child.ads.AdParam;
import com.ly.child.ads.BaseNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToponAdsTest {
    /**
     * JUnit makes a new instance per test method, so this gives each test its own host, activity
     * and events list.
     */
    private final ToponAdsExample host = new ToponAdsExample();

    @Test
    public void bannerLoadsShowsReportsAndLeavesOnDestroy() {
        host.banner();
        // The eCPM is -1 before show and 123 after it, from 1.239. Nothing remains of the unserved
        // placement except the failed show.
        assertEquals(List.of("banner: load success", "banner: eCPM x100 before the show -1", "banner: show success",
                "banner: 320x48 px, eCPM x100 123", "banner: clicked", "banner: closed",
                "banner: destroyed, in the activity: false",
                "banner-unserved: show failed 3001 (SDK 204: no ad for placement banner-unserved)"), host.events);
    }

    @Test
    public void splashShowsUntilDismissedAndFailsWithoutAdOrActivity() {
        host.splash();
        // 3001 is a failed load, 3002 a show with no loaded ad, and 3003 a show without an
        // activity.
        assertEquals(List.of("splash: load success", "splash: show success", "splash: ad view 320x470 px, eCPM x100 250",
                "splash: clicked", "splash: closed", "splash: on screen after the countdown: false",
                "splash-unserved: load failed 3001 (SDK 4001: No fill)", "splash-unserved: show failed 3002",
                "splash-app: load success", "splash-app: show failed 3003"),
                host.events);
    }

    @Test
    public void readySplashLoadsWithoutNewRequest() {
        ServedAds.ECPMS.put("s-cached", 1.0);
        host.host(new SplashAdItem(new AdParam("s-cached"))).load(host.activity);
        // Removing the eCPM means a fresh request would now fail with no fill.
        ServedAds.ECPMS.remove("s-cached");
        // This is a new item for the same id. It still reports success because the first load left
        // the placement marked ready.
        host.host(new SplashAdItem(new AdParam("s-cached"))).load(host.activity);
        assertEquals(List.of("s-cached: load success", "s-cached: load success"), host.events);
    }

    @Test
    public void nativeLoadsRendersAndExpressReplacesChildren() {
        host.nativeAds();
        // An express ad gives native ad type 0 and leaves exactly one TextView in the container,
        // while the image ad gives type 2.
        assertEquals(List.of("native: load success",
                "native: \"Title\", \"Description\", media type 1, native ad type 2",
                "native: icon, media and logo containers hold ImageView ImageView ImageView",
                "native: destroyed, in the activity: false",
                "native-express: load success", "native-express: native ad type 0, container holds 1 TextView",
                "native-unserved: load failed 3001 (SDK 4001: No fill)"), host.events);
    }

    @Test
    public void nativeMediaTypeIsVideoThenImagesAndDestroyedAdIgnoresPause() {
        List<String> twoImages = List.of(image("one"), image("two"));
        // A main image and two images are given, but the video flag still wins, so media type 3 is
        // expected.
        NativeAdItem video = host.loadNative("n-video", new CustomNativeAd("V", null, null, image("main"),
                twoImages, null, 0, false, true));
        BaseNativeAd ad = video.getNativeAd();
        host.render(ad);
        assertEquals(3, ad.getMediaType());
        video.destroy();
        // pause and resume after destroy only have to return without throwing.
        ad.pause();
        ad.resume();
        // With no video and no main image, two images give media type 2.
        ad = host.loadNative("n-group", new CustomNativeAd("G", null, null, null, twoImages, null, 0, false, false))
                .getNativeAd();
        host.render(ad);
        assertEquals(2, ad.getMediaType());
    }
}
