/*
 * Offers two choices. Yes shows the shared interstitialAd_1_1 when it is loaded; its close
 * listener reloads the ad, opens the thank-you screen and finishes this one. When no ad is loaded,
 * the same screen opens directly. No returns to the how-to-use screen. Back is ignored, so only
 * these two buttons leave this screen.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class PhotoEditor_Exit_Dialog extends Activity {
    Button yes,no;
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man__mustache__exit__dialog);

        com.google.android.gms.ads.MobileAds.initialize(PhotoEditor_Exit_Dialog.this,getResources().getString(R.string.appId));
        NativeBannerIntegrations mobAd =new NativeBannerIntegrations();
        mobAd.nativeAdMobCalled(PhotoEditor_Exit_Dialog.this,NativeBannerIntegrations.ad_Banner_unit_2,R.id.adView,R.layout.native_medium_banner,true);
        // The ad object is static, so this listener replaces any set earlier. It reloads the ad
        // before navigating, so a later screen can show it again.
        MMD_Ad_Fullpage_Ids.interstitialAd_1_1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                MMD_Ad_Fullpage_Ids.interstitialAd_1_1.loadAd(new AdRequest.Builder().build());
                startActivity(new Intent(getApplicationContext(), PhotoEditor_Thankyou.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();

            }
        });

        yes = findViewById(R.id.yes_button);
        no  = findViewById(R.id.no_button);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), PhotoEditor_HowToUse.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();

            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both paths end on the thank-you screen with this activity finished; the ad path
                // gets there through onAdClosed.
                if(MMD_Ad_Fullpage_Ids.interstitialAd_1_1.isLoaded())
                {
                    MMD_Ad_Fullpage_Ids.interstitialAd_1_1.show();
                }else{
                    startActivity(new Intent(getApplicationContext(), PhotoEditor_Thankyou.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

                    finish();
                }

            }
        });

    }
    /**
     * Back does nothing here.
     */
    @Override
    public void onBackPressed() {
    }
}
