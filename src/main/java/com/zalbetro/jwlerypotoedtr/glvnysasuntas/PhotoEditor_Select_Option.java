/*
 * Menu screen with routes to editing, saved images, preview, a share chooser, and back to the
 * how-to screen. Each route starts its target with CLEAR_TOP and SINGLE_TOP and then finishes this
 * menu. The saved-images route may first show the static interstitial held by MMD_Ad_Fullpage_Ids.
 * In that case the close listener installed in onCreate completes the navigation, and onDestroy
 * removes that listener.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class PhotoEditor_Select_Option extends Activity {
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man__mustache__select__option);
        MobileAds.initialize(this,getResources().getString(R.string.appId));

        // Loads a native banner from ad_Banner_unit_1 into the R.id.adView slot, so this layout
        // must contain that id.
        new NativeBannerIntegrations().nativeAdMobCalled(this, NativeBannerIntegrations.ad_Banner_unit_1, R.id.adView,R.layout.native_medium_banner,true);
        // The interstitial is shared and static. This replaces its listener, so until this screen
        // is destroyed, closing the ad reloads it for later use and then opens MyImages.
        MMD_Ad_Fullpage_Ids.interstitialAd_1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // Load the next interstitial.
                MMD_Ad_Fullpage_Ids.interstitialAd_1.loadAd(new AdRequest.Builder().build());
                // This is the deferred half of the saved-images button. It opens the same screen
                // with the same flags as the path taken when no ad is ready.
                startActivity(new Intent(getApplicationContext(),PhotoEditor_MyImages.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });

        findViewById(R.id.start_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP with SINGLE_TOP reuses an instance of the target already in the task
                // and clears what is above it, rather than stacking a second copy; finish() then
                // drops this menu.
                startActivity(new Intent(getApplicationContext(),PhotoEditor_Select_Image.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });
        findViewById(R.id.saved_images).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an ad is ready, showing it hands navigation to the close listener.
                // Otherwise the screen opens at once, so the tap still navigates.
                if (MMD_Ad_Fullpage_Ids.interstitialAd_1.isLoaded()) {
                    MMD_Ad_Fullpage_Ids.interstitialAd_1.show();
                } else {
                    startActivity(new Intent(getApplicationContext(),PhotoEditor_MyImages.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                }

            }
        });
        findViewById(R.id.preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(),PhotoEditor_Preview.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers plain text through a chooser titled Via: a fixed message plus a store
                // link built from this app's package name. This screen stays open.
                ShareCompat.IntentBuilder.from(PhotoEditor_Select_Option.this)
                        .setText(" Enjoy & Share this Application \n \n https://play.google.com/store/apps/details?id=" + PhotoEditor_Select_Option.this.getApplicationContext().getPackageName())
                        .setType("text/plain")
                        .setChooserTitle("Via")
                        .startChooser();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() already finishes this activity, and the how-to screen is then
        // started in its place.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), PhotoEditor_HowToUse.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared interstitial would otherwise keep this finished screen through its listener.
        MMD_Ad_Fullpage_Ids.interstitialAd_1.setAdListener(null);
    }
}
