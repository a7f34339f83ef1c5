/*
 * Shows one jewellery category at a time in a grid, switched by five buttons, and returns the
 * tapped item through setResult. images, keys and buttons are indexed alike by category. category
 * holds the category now shown, so that the item listener can build the matching result.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Jewellery picker. A tap on an item ends the screen with the result code of its category (1 to 5)
 * and the item's position under the extra key that the editor reads for that category.
 */
public class PhotoEditor_Jewellery_Activity extends Activity {

    /*THE ITEMS OF EACH CATEGORY, THE KEY OF ITS EXTRA AND ITS BUTTON, IN RESULT CODE ORDER*/
    int[][] images = {PhotoEditor_Edit_Image.jhumkas__images, PhotoEditor_Edit_Image.mang_tikka_images,
            PhotoEditor_Edit_Image.necklace_images, PhotoEditor_Edit_Image.longchain_images, PhotoEditor_Edit_Image.nosepin_images};
    /**
     * The three arrays must keep the same length, or a button index or a category index runs out
     * of range.
     */
    String[] keys = {"jumka", "tikka", "nakles", "chain", "nosepin"};
    int[] buttons = {R.id.jhumka, R.id.mang_tikka, R.id.necklace, R.id.long_chain, R.id.nose_pin};
    /**
     * Index of the shown category, from 0 to 4. It starts at 0 and changes only through
     * showCategory.
     */
    int category;
    GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor_jewellery);
        grid = findViewById(R.id.jewellery_grid);

        for (int i = 0; i < buttons.length; i++) {
            // A final copy of i for the listener, so each button shows its own category.
            final int position = i;
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCategory(position);
                }
            });
        }
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result code is category + 1 so that no category gives 0, which is
                // RESULT_CANCELED. For example, the third button's item at position 4 returns code
                // 3 with the extra nakles set to 4.
                setResult(category + 1, new Intent().putExtra(keys[category], position));
                finish();
            }
        });
        // The screen opens on the first category.
        showCategory(0);
    }

    void showCategory(final int position) {
        category = position;
        // A new adapter on each switch makes the grid start over with the new category's item
        // count.
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images[position].length;
            }

            @Override
            public Object getItem(int item) {
                return images[position][item];
            }

            @Override
            public long getItemId(int item) {
                return item;
            }

            @Override
            public View getView(int item, View convertView, ViewGroup parent) {
                // A recycled cell is reused when the grid offers one; every cell made here is a
                // plain ImageView, so the cast holds.
                ImageView image = convertView == null ? new ImageView(PhotoEditor_Jewellery_Activity.this) : (ImageView) convertView;
                image.setImageResource(images[position][item]);
                return image;
            }
        });
    }
}
