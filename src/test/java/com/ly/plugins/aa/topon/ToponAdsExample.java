/*
 * Runs each ad item end to end in one started activity and clicks the views it produced. Before
 * each load it fills the ServedAds maps, with an eCPM or a native ad per placement id. Ids ending
 * in "unserved" are left out on purpose to reach the failure paths. banner(), splash() and
 * nativeAds() can be called separately, and ToponAdsTest calls them that way. That test compares
 * events line by line, so the wording and order of every say call are part of its expectations.
 */
package com.ly.plugins.aa.topon;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ServedAds;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.splashad.api.ATSplashAd;
import com.ly.child.ads.AdParam;
import com.ly.child.ads.BaseAdItem;
import com.ly.child.ads.BaseNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Does the host's part under Robolectric and prints (and keeps in events) what each ad item reports. */
@RunWith(RobolectricTestRunner.class)
public class ToponAdsExample {
    /**
     * A new activity for each instance. Banners, splash roots and rendered native ads all land in
     * its content frame, which last() reads.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Every report and observation in order; ToponAdsTest asserts against this list.
     */
    final List<String> events = new ArrayList<>();

    void say(String line) {
        events.add(line);
        System.out.println(line);
    }

    <T extends BaseAdItem> T host(T item) {
        // A report becomes "placementId: event", plus the error text when there is one, e.g.
        // "splash-unserved: load failed 3001 (SDK 4001: No fill)".
        item.setListener((event, error) -> say(item.getAdPlacementId() + ": " + event + (error == null ? "" : " " + error)));
        return item;
    }

    View last() {
        // Assumes the newest ad view is the content frame's last child. With an empty frame the
        // index is -1, and getChildAt returns null.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    static String size(View view) {
        // Reads the requested layout size, not a measured one, so values such as MATCH_PARENT
        // would print as -1.
        return view.getLayoutParams().width + "x" + view.getLayoutParams().height + " px";
    }

    static String image(String name) {
        return "/data/local/tmp/" + name + ".png";
    }

    NativeAdItem loadNative(String placementId, CustomNativeAd served) {
        // The native loader serves this ad for the id. Passing null leaves the id unserved, so the
        // load reports no fill.
        ServedAds.NATIVE_ADS.put(placementId, served);
        NativeAdItem item = host(new NativeAdItem(new AdParam(placementId)));
        // The loader reports from inside makeAdRequest, so the item already holds its ad, or has
        // reported failure, when this returns.
        item.load(activity);
        return item;
    }

    /** Renders the ad into a container holding icon, media and logo containers, and shows it. */
    FrameLayout render(BaseNativeAd ad) {
        FrameLayout container = new FrameLayout(activity);
        // The three frames become the icon, media and logo containers at indexes 0, 1 and 2, in
        // the order setViews takes them. The whole container is the clickable view and media is
        // the action view.
        for (int i = 0; i < 3; i++) {
            container.addView(new FrameLayout(activity));
        }
        ViewGroup media = (ViewGroup) container.getChildAt(1);
        ad.setViews(container, (ViewGroup) container.getChildAt(0), media, (ViewGroup) container.getChildAt(2),
                List.of(container), List.of(media));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(ad.render(activity));
        // Returns the container rather than the rendered view, so callers can inspect what
        // rendering put into its slots.
        return container;
    }

    @Test
    public void run() {
        // All three scenarios share one activity, so later ones add to the views and events left
        // by earlier ones.
        banner();
        splash();
        nativeAds();
    }

    void banner() {
        // ToponAdsTest expects an eCPM x100 of 123 from 1.239 after the show.
        ServedAds.ECPMS.put("banner", 1.239);
        BannerAdItem banner = host(new BannerAdItem(new AdParam("banner")));
        banner.load(activity);
        // ToponAdsTest expects -1 here, although the load has already reported success.
        say("banner: eCPM x100 before the show " + banner.getPreEcpm());
        banner.show(activity);
        View view = last();
        say("banner: " + size(view) + ", eCPM x100 " + banner.getPreEcpm());
        // The first click hits the banner itself. The second hits child 0, the close control that
        // ATBannerView adds, and gives "clicked" then "closed".
        view.performClick();
        ((ViewGroup) view).getChildAt(0).performClick();
        banner.destroy();
        // ToponAdsTest expects false, meaning destroy took the banner out of the activity.
        say("banner: destroyed, in the activity: " + (view.getParent() != null));
        // This placement was never loaded or served, which drives the show-failure report.
        host(new BannerAdItem(new AdParam("banner-unserved"))).show(activity);
    }

    void splash() {
        ServedAds.ECPMS.put("splash", 2.5);
        SplashAdItem splash = host(new SplashAdItem(new AdParam("splash")));
        splash.load(activity);
        splash.show(activity);
        // The splash root is added on top of the content frame, and the ad view is its first
        // child.
        ViewGroup root = (ViewGroup) last();
        View ad = root.getChildAt(0);
        say("splash: ad view " + size(ad) + ", eCPM x100 " + splash.getPreEcpm());
        ad.performClick();
        // Advances the main looper by exactly the splash countdown, 3000 ms, which runs the posted
        // dismissal. The 5000 ms timeout in SplashBridge is not yet due.
        ShadowLooper.idleMainLooper(ATSplashAd.COUNTDOWN_MS, TimeUnit.MILLISECONDS);
        say("splash: on screen after the countdown: " + (root.getParent() != null));

        // Loading an unserved placement fails. Showing it anyway reports a second failure, which
        // ToponAdsTest expects as 3002.
        SplashAdItem none = host(new SplashAdItem(new AdParam("splash-unserved")));
        none.load(activity);
        none.show(activity);
        ServedAds.ECPMS.put("splash-app", 1.0);
        SplashAdItem noActivity = host(new SplashAdItem(new AdParam("splash-app")));
        noActivity.load(activity);
        // The load succeeds, but the application context is not an Activity, so no splash screen
        // can open. ToponAdsTest expects "show failed 3003".
        noActivity.show(activity.getApplicationContext());
    }

    void nativeAds() {
        // An image ad with interaction type 1, neither express nor video. ToponAdsTest expects
        // media type 1 and native ad type 2 from it.
        NativeAdItem item = loadNative("native", new CustomNativeAd("Title", "Description", image("icon"),
                image("main"), List.of(image("one"), image("two")), image("choice"), 1, false, false));
        BaseNativeAd ad = item.getNativeAd();
        FrameLayout container = render(ad);
        say("native: \"" + ad.getTitle() + "\", \"" + ad.getDesc() + "\", media type " + ad.getMediaType()
                + ", native ad type " + ad.getNativeAdType());
        // Collects the class of the first child in the icon, media and logo containers, in that
        // order. An empty container would make getChildAt(0) null and throw.
        String held = "";
        for (int i = 0; i < 3; i++) {
            held += " " + ((ViewGroup) container.getChildAt(i)).getChildAt(0).getClass().getSimpleName();
        }
        say("native: icon, media and logo containers hold" + held);
        item.destroy();
        // Checks whether the container's parent is still attached after destroy; ToponAdsTest
        // expects false.
        say("native: destroyed, in the activity: " + (container.getParent().getParent() != null));

        // An express ad with no images. Its material supplies its own media view, a TextView
        // showing the title.
        ad = loadNative("native-express", new CustomNativeAd("Express", null, null, null, null, null,
                0, true, false)).getNativeAd();
        container = render(ad);
        say("native-express: native ad type " + ad.getNativeAdType() + ", container holds "
                + container.getChildCount() + " " + container.getChildAt(0).getClass().getSimpleName());
        // A null served ad makes the load fail with no fill.
        loadNative("native-unserved", null);
    }
}
