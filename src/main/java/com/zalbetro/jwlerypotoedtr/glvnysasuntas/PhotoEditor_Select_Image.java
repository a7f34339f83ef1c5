/*
 * Starts the gallery or the camera for a result. onActivityResult decodes the returned photo into
 * the static bitmap, opens the editor and finishes this screen. The editor reads that field, so it
 * has to be set before the editor starts. A failed read shows a toast and keeps this screen open.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/**
 * Picks the photo to edit from the gallery or the camera and hands it to the editor.
 */
public class PhotoEditor_Select_Image extends Activity {

    /*THE PICKED PHOTO, READ BY THE EDITOR*/
    public static Bitmap bitmap;

    /**
     * Request codes that tell onActivityResult which source answered.
     */
    private static final int GALLERY = 1;
    private static final int CAMERA = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor_select_image);

        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY);
            }
        });
        findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
            }
        });
    }

    /**
     * The gallery returns the picture's URI; the camera returns its picture in the "data" extra. A
     * cancelled pick changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent also returns here, so the gallery's URI and the camera's extras are only
        // read when an intent came back.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            if (requestCode == GALLERY) {
                // The gallery returns a content URI rather than a file path, so the image is read
                // through the content resolver.
                InputStream in = getContentResolver().openInputStream(data.getData());
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } else if (requestCode == CAMERA) {
                // No output URI is passed with the capture intent, so the camera returns only a
                // small thumbnail in the data extra.
                bitmap = (Bitmap) data.getExtras().get("data");
            }
        } catch (IOException e) {
            // An IOException means the resolver could not open the URI; the editor is then not
            // started.
            Toast.makeText(getApplicationContext(), "Could not open the picture", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached for either source once bitmap is set; finish then takes this screen out of the
        // task.
        startActivity(new Intent(getApplicationContext(), PhotoEditor_Edit_Image.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen; the option screen is then brought back to the top.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), PhotoEditor_Select_Option.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
