/*
 * Shows the final bitmap that the editor keeps in a static field, and offers a share chooser for
 * the file on storage.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows the saved composite. Share sends the fixed-name copy that the editor writes for sharing.
 */
public class PhotoEditor_Result_Image extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor_result_image);
        ((ImageView) findViewById(R.id.result_image)).setImageBitmap(PhotoEditor_Edit_Image.bitmap_final);

        // The file is only looked up at tap time, so it does not have to exist when the screen
        // opens.
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(Environment.getExternalStorageDirectory(), PhotoEditor_Ads.folder_name + ".jpg");
                // The receiving app reads the picture from the URI in EXTRA_STREAM, and the type
                // tells the chooser which apps can take it.
                Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                // createChooser makes the system ask every time, even if the user has picked a
                // default app for this action.
                startActivity(Intent.createChooser(share, "Share via"));
            }
        });
    }
}
