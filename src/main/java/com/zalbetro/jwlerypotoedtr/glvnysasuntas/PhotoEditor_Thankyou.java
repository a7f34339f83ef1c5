/*
 * Thank-you screen that shows a native banner and a close button; back does nothing. While
 * "startOnce" reads true through lastshare, it opens the how-to screen on top of itself and passes
 * false for that key to firstshare.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.MobileAds;

public class PhotoEditor_Thankyou extends Activity {
    PhotoEditor_Ads ad = new PhotoEditor_Ads();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man__mustache__thankyou);
        MobileAds.initialize(this,getResources().getString(R.string.appId));

        new NativeBannerIntegrations().nativeAdMobCalled(this, NativeBannerIntegrations.ad_Banner_unit_1, R.id.adView,R.layout.native_medium_banner,true);
        if (new PhotoEditor_Ads().lastshare(this, "startOnce")) {

            // Started without flags, so this screen stays beneath the how-to screen in the stack.
            startActivity(new Intent(getApplicationContext(), PhotoEditor_HowToUse.class));
            new PhotoEditor_Ads().firstshare(PhotoEditor_Thankyou.this, "startOnce", false);
        }
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Close is the only way off this screen, because onBackPressed is empty.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is disabled on this screen; the close button finishes it.
    }

}
