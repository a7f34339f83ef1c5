/*
 * Lists the .jpg files of the save folder once, in onCreate, into files. They are sorted by
 * modification time and bound to a grid whose adapter reads that array. The empty notice is shown
 * or hidden from the same count. The list is not read again while the screen stays open.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The saved pictures in the folder_name folder, newest first, or a notice when there are none.
 */
public class PhotoEditor_MyImages extends Activity {
    File[] files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor_my_images);

        // Only names ending in .jpg pass, and the test is case-sensitive, so a name ending in .JPG
        // is left out.
        files = new File(Environment.getExternalStorageDirectory(), PhotoEditor_Ads.folder_name).listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".jpg");
            }
        });
        // listFiles gives null when the folder is missing or can't be read. An empty array keeps
        // the sort and the adapter working and shows the notice.
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Comparing b before a reverses the order, so a file changed at time 200 sorts
                // ahead of one changed at 100. Long.compare avoids the overflow that subtracting
                // the two times and casting could cause.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        findViewById(R.id.no_images).setVisibility(files.length == 0 ? View.VISIBLE : View.GONE);

        ((GridView) findViewById(R.id.images_grid)).setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return files.length;
            }

            @Override
            public Object getItem(int position) {
                return files[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView == null ? new ImageView(PhotoEditor_MyImages.this) : (ImageView) convertView;
                // Lets each cell take the height that fits the picture's aspect ratio.
                image.setAdjustViewBounds(true);
                // The file is decoded again every time a cell is bound; a file that can't be
                // decoded gives null and leaves the cell blank.
                image.setImageBitmap(BitmapFactory.decodeFile(files[position].getPath()));
                return image;
            }
        });
    }
}
