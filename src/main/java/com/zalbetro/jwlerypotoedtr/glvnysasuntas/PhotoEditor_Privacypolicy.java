/*
 * Static policy screen whose back key replaces it with the start screen.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shows the privacy policy. Back returns to the start screen.
 */
public class PhotoEditor_Privacypolicy extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor_privacypolicy);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first; the start screen is then brought forward.
        super.onBackPressed();
        // CLEAR_TOP with SINGLE_TOP reuses an existing start screen instead of creating another.
        startActivity(new Intent(getApplicationContext(), PhotoEditor_Start.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
