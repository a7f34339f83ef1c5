// Stand-in for Google Mobile Ads (not served): a native ad with no content.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    /**
     * Always null here; a real ad returns its headline.
     */
    public String getHeadline() {
        return null;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
