/*
 * Shows the exit screen. When the device is online it shows an ad view from adsManager.exit; when
 * offline it shows the ll2 block. Home buttons open the how-to-use screen without finishing this
 * one, while exit buttons open the exit dialog and finish it. ll1 starts invisible and is shown 2
 * seconds after creation. Back is ignored, and onDestroy detaches the ad view so it can be added
 * again.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;
import com.mobmatrix.mobmatrixappwall.rest.AppStatus;

public class PhotoEditor_Exit extends Activity{
    LinearLayout ll1,strip_ad;
    LinearLayout layout_ad,layout_ad1;
    MobMatrixAppWall mobMatrixAppWall = new MobMatrixAppWall();
    PhotoEditor_Ads adsManager = new PhotoEditor_Ads();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man__mustache__exit);
        ll1 = findViewById(R.id.ll1);
        ll1.setVisibility(View.INVISIBLE);
        layout_ad1 = findViewById(R.id.recyclerView_layout);
        // addView throws if the ad view already has another parent; the catch swallows this, and
        // the ad area stays empty.
        if(AppStatus.getInstance(PhotoEditor_Exit.this).isOnline()) {
            try{
                if (adsManager.exit != null) {
                    layout_ad1.addView(adsManager.exit);
                }
                 } catch (Exception e){
            }
        }
        // Connectivity is checked a second time, so ll2 shows only when the device is offline at
        // this moment.
        if (AppStatus.getInstance(PhotoEditor_Exit.this).isOnline()) {
            findViewById(R.id.ll2).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.ll2).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.home1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), PhotoEditor_HowToUse.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
        findViewById(R.id.exit1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), PhotoEditor_Exit_Dialog.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });
        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), PhotoEditor_HowToUse.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), PhotoEditor_Exit_Dialog.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });
        // The Handler binds to the main thread's looper, so the runnable runs on the UI thread
        // 2000 ms later.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            public void run() {
                ll1.setVisibility(View.VISIBLE);
            }

        };
        handler.postDelayed(runnable, 2000);
    }

    /**
     * Back does nothing here; the only ways off this screen are the buttons.
     */
    @Override
    public void onBackPressed() {
    }
    /**
     * Removing the children of layout_ad1 detaches the ad view, so a later exit screen can add it
     * again without hitting the parent error.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            if (adsManager.exit != null) {
                layout_ad1.removeAllViews();}}
        catch (Exception e){
        }
    }
}
