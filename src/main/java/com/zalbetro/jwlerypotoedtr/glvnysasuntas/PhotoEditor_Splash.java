/*
 * Splash screen that waits about 3.4 seconds on a background task, then opens the thank-you screen
 * and finishes. During onCreate it also starts the three MMD_Ad_Fullpage_Ids setup calls. When
 * AppStatus reports a connection, it prepares the start and exit app walls.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.mobmatrix.mobmatrixappwall.rest.AppStatus;

public class PhotoEditor_Splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man__mustache__splash);

        // onCreate runs on the UI thread, so runOnUiThread executes this body immediately on it.
        // The Thread object only serves as a Runnable and is never started.
        runOnUiThread(new Thread(new Runnable() {
            @Override
            public void run() {
                if (AppStatus.getInstance(PhotoEditor_Splash.this).isOnline()) {

                    PhotoEditor_Ads.StartAppWall(PhotoEditor_Splash.this);
                    PhotoEditor_Ads.ExitAppWall(PhotoEditor_Splash.this);
                }
            }
        }));

        // Four sleeps of 850 ms each give 3400 ms. An interrupt clears the flag and still counts
        // that pass, so the total wait never ends early.
        new LongOperation().execute();

        // These run while the delay is pending, before any later screen reads
        // MMD_Ad_Fullpage_Ids.interstitialAd_1.
        new MMD_Ad_Fullpage_Ids().interstitialAd_1(this);
        new MMD_Ad_Fullpage_Ids().interstitialAd_1_1(this);
        new MMD_Ad_Fullpage_Ids().interstitialAd_2(this);
    }

    private class LongOperation extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            {
                // Initialize an integer (that will act as a counter) to zero
                int counter = 0;
                // While the counter is smaller than four
                while(counter < 4)
                {
                    try {
                        // Wait 850 milliseconds
                        Thread.sleep(850);
                    }
                    catch (InterruptedException e) {
                        // if interrupted: clear the current thread's interrupted flag
                        Thread.interrupted();
                    }
                    // Increment the counter
                    counter++;
                }
            }

            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // Handle UI components here

            new PhotoEditor_Ads().firstshare(PhotoEditor_Splash.this, "startOnce", true);
            // Stores true under "startOnce", the key the thank-you screen passes to lastshare, and
            // then replaces the splash with that screen.
            startActivity(new Intent(getApplicationContext(), PhotoEditor_Thankyou.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
        }
    }
}
