/*
 * Start screen whose buttons lead to the option menu or the privacy policy; back leads to the
 * how-to screen. Every route finishes this screen after starting the next one. One connectivity
 * check made while the screen is created decides whether the heading or a no-internet view is
 * shown. The app-wall, ad, layout and permission fields are declared but not referenced in the
 * methods shown.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;
import com.mobmatrix.mobmatrixappwall.rest.AppStatus;

public class PhotoEditor_Start extends Activity {
    MobMatrixAppWall mobMatrixAppWall = new MobMatrixAppWall();
    LinearLayout strip_ad, layout_ad;
    InterstitialAd mInterstitialAd;
    PhotoEditor_Ads ad = new PhotoEditor_Ads();
    PhotoEditor_Ads utils = new PhotoEditor_Ads();
    private static final int REQUEST_PERMISSION_SETTING = 101;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSION_CALLBACK_CONSTANT = 100;
    /**
     * Storage-write and camera permissions, paired with the request-code constants above.
     */
    String[] permissionsRequired = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private SharedPreferences permissionStatus;
    private boolean sentToSettings = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man__mustache__start);
        MobileAds.initialize(this,getResources().getString(R.string.appId));

        // This check is made once in onCreate and is not repeated if connectivity changes later.
        // INVISIBLE keeps each view's layout space, so the screen does not reflow when they swap.
        if (AppStatus.getInstance(this).isOnline()) {
            findViewById(R.id.button_heading).setVisibility(View.VISIBLE);
            findViewById(R.id.without_internet).setVisibility(View.INVISIBLE);
        }else{
            findViewById(R.id.button_heading).setVisibility(View.INVISIBLE);
            findViewById(R.id.without_internet).setVisibility(View.VISIBLE);

        }

        // The start1 and start views perform the same navigation, and so do privacy1 and privacy
        // below. Both members of a pair must exist in the layout, or findViewById returns null
        // here.
        findViewById(R.id.start1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), PhotoEditor_Select_Option.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();

            }
        });
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), PhotoEditor_Select_Option.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();

            }
        });

        findViewById(R.id.privacy1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), PhotoEditor_Privacypolicy.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });
        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), PhotoEditor_Privacypolicy.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();

            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this screen first. The how-to screen then opens with the
        // same two flags as the other routes, given in the other order.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), PhotoEditor_HowToUse.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
