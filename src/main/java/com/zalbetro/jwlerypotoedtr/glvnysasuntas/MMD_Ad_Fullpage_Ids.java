/*
 * Keeps three interstitial ads in static fields so every screen reaches the same instances. Each
 * public method builds a new ad for the one unit, starts its load and stores it in the field of
 * the same name, replacing any ad that field held before.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The shared interstitials. The splash creates and loads each one; the screens set their listeners.
 */
public class MMD_Ad_Fullpage_Ids {
    public static InterstitialAd interstitialAd_1, interstitialAd_1_1, interstitialAd_2;

    private static final String AD_UNIT = "ca-app-pub-3940256099942544/1033173712";

    public void interstitialAd_1(Context context) {
        interstitialAd_1 = load(context);
    }

    public void interstitialAd_1_1(Context context) {
        interstitialAd_1_1 = load(context);
    }

    public void interstitialAd_2(Context context) {
        interstitialAd_2 = load(context);
    }

    /**
     * loadAd only starts the request and returns at once, so the ad can be shown only after its
     * load completes.
     */
    private InterstitialAd load(Context context) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(AD_UNIT);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }
}
