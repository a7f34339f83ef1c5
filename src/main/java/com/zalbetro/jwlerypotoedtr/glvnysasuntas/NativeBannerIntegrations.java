/*
 * Requests a native ad and, in its load callback, inflates the given layout, binds the ad to it
 * and makes it the frame's only child. If the load fails, the frame is never touched.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Native banner ads shown inside a frame of the calling screen.
 */
public class NativeBannerIntegrations {
    /**
     * Both unit fields hold the same id; a caller passes one of them as adUnit.
     */
    public static String ad_Banner_unit_1 = "ca-app-pub-3940256099942544/2247696110";
    public static String ad_Banner_unit_2 = "ca-app-pub-3940256099942544/2247696110";

    /**
     * Requests a native ad for adUnit and, once it is in, shows it in the layout layoutId inside the
     * frame frameId. show tells whether the frame is shown then.
     */
    public void nativeAdMobCalled(final Activity activity, String adUnit, final int frameId, final int layoutId, final boolean show) {
        // Only a success listener is set, so after a failed load the frame keeps whatever it had.
        new AdLoader.Builder(activity, adUnit).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                FrameLayout frame = activity.findViewById(frameId);
                // The layout's root must be a UnifiedNativeAdView or the cast throws. It is not
                // attached here, so that removeAllViews below can first clear an earlier ad.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(layoutId, frame, false);
                adView.setNativeAd(nativeAd);
                frame.removeAllViews();
                frame.addView(adView);
                // With show false the ad is still bound and placed, only hidden, and GONE also
                // frees its space.
                frame.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
