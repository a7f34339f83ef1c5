/*
 * Home activity whose start button and back key both move on by starting another screen rather
 * than by finishing itself.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Home screen: how to use the app, and the way to the start screen. Back opens the exit screen.
 */
public class PhotoEditor_HowToUse extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor_how_to_use);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP with SINGLE_TOP brings an existing start screen in the task back to
                // the top and drops the screens above it, instead of stacking another copy.
                startActivity(new Intent(getApplicationContext(), PhotoEditor_Start.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this screen is not finished and stays in the task
        // under the exit screen.
        startActivity(new Intent(getApplicationContext(), PhotoEditor_Exit.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
