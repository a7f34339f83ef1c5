/*
 * Reads one fixed file at the top of external storage and shows it, or reveals the notice when the
 * file is absent.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows the last saved picture, the fixed-name copy the editor writes, or a notice when there is none.
 */
public class PhotoEditor_Preview extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor_preview);

        // The name is folder_name plus .jpg, a file beside the folder rather than inside it, for
        // example Jewellary_Images.jpg.
        File file = new File(Environment.getExternalStorageDirectory(), PhotoEditor_Ads.folder_name + ".jpg");
        if (file.exists()) {
            ((ImageView) findViewById(R.id.preview_image)).setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        } else {
            // Only the notice changes, and the image view keeps whatever the layout gives it.
            findViewById(R.id.no_images).setVisibility(View.VISIBLE);
        }
    }
}
