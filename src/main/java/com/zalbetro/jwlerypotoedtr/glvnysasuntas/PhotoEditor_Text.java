/*
 * Text composer that mirrors an edit box into a preview TextView and restyles that preview through
 * the MMDPhotoFrame_FontInterface callbacks (typeface, shader gradient, solid or picked color) and
 * the alignment buttons. A pager hosts font, shade and color pages above the tabs. When the done
 * button is pressed with non-blank text, the preview is rendered to a bitmap and appended to the
 * static bmps list, the shared draft in MMDPhotoFrame_Constants.main is cleared, and the activity
 * returns result code 10 and finishes.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbetro.jwlerypotoedtr.glvnysasuntas.font.MMDPhotoFrame_ColorFragment;
import com.zalbetro.jwlerypotoedtr.glvnysasuntas.font.MMDPhotoFrame_Constants;
import com.zalbetro.jwlerypotoedtr.glvnysasuntas.font.MMDPhotoFrame_FontFragment;
import com.zalbetro.jwlerypotoedtr.glvnysasuntas.font.MMDPhotoFrame_FontInterface;
import com.zalbetro.jwlerypotoedtr.glvnysasuntas.font.MMDPhotoFrame_ShadeFragment;

import java.util.ArrayList;
import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

public class PhotoEditor_Text extends FragmentActivity implements MMDPhotoFrame_FontInterface {

    /* PREVIEW OF THE ENTERED TEXT*/
    TextView main_Text;

    /*EDIT TEXT FOR USER ENTER CUSTOM FONTS*/
    EditText main_edit_Text;
    ImageView top_done_Button, top_color_Image_Button, top_left_text_Button, top_center_text_Button, top_right_text_Button;
    RelativeLayout top_view_relativelayout;
    String mesg;

    /*DEFAULT COLOR OFFERED BY THE COLOR PICKER*/
    int color_sel = Color.YELLOW;

    /*BITMAP OF THE ENTERED TEXT*/
    Bitmap bitmap;

    /*KEEPS BITMAPS OF THE CREATED TEXTS*/
    public static List<Bitmap> bmps = new ArrayList<Bitmap>();
    private ViewPager viewPager;
    Context context;
    private TabLayout tabLayout;
    public static int vp2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and inflation so that the views pick it
        // up.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmdphoto_frame_text);

        viewPager = findViewById(R.id.viewpager);
        // The adapter is attached first so that setupWithViewPager can build one tab per adapter
        // title: FONTS, SHADES, COLOR.
        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        main_edit_Text = findViewById(R.id.main_editext1);
        main_Text = findViewById(R.id.main_textview1);
        context = PhotoEditor_Text.this;

        // The preview keeps this message until the first edit. The edit box is then overwritten by
        // the shared draft, and no watcher is attached yet to copy it across.
        mesg = getIntent().getStringExtra("message");
        main_Text.setText(mesg);
        main_edit_Text.setText(mesg);

        main_edit_Text.setText(MMDPhotoFrame_Constants.main);

        top_view_relativelayout = findViewById(R.id.relative_layout1);
        top_left_text_Button = findViewById(R.id.btn_left1);
        top_center_text_Button = findViewById(R.id.btn_center1);
        top_right_text_Button = findViewById(R.id.btn_right1);
        top_done_Button = findViewById(R.id.btn_done1);


        main_edit_Text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Effective sizes by length: up to 20 characters, the size is left unchanged; 21
                // to 499 gives 30; 500 to 1000 first sets 30, then 10; 1001 or more ends at 9. For
                // example, 600 characters pass the first test (30) and then the range test, ending
                // at 10.
                if (sequence.toString().length() > 20) {
                    main_Text.setTextSize(30);
                    main_Text.setText(main_edit_Text.getText().toString());
                } else if (sequence.toString().length() > 500) {
                    main_Text.setTextSize(20);
                }

                if (sequence.toString().length() >= 500 && sequence.toString().length() <= 1000) {
                    main_Text.setTextSize(10);
                } else if (sequence.toString().length() >= 1001) {
                    main_Text.setTextSize(9);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every change, so the preview always shows the edit box's current
                // text, whatever onTextChanged set.
                main_Text.setText(editable.toString());
            }
        });
        top_left_text_Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                main_Text.setGravity(Gravity.LEFT);
            }
        });
        top_center_text_Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                main_Text.setGravity(Gravity.CENTER);
            }
        });
        top_right_text_Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                main_Text.setGravity(Gravity.RIGHT);
            }
        });
        top_done_Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Blank or whitespace-only text does nothing and the screen stays open.
                if (main_Text.getText() != null && main_Text.getText().toString().trim().length() > 0) {
                    // The drawing cache is enabled and built so that getDrawingCache returns a
                    // bitmap to copy from, then disabled again once the bitmap exists.
                    main_Text.setDrawingCacheEnabled(true);
                    main_Text.buildDrawingCache(true);
                    bitmap = Bitmap.createBitmap(main_Text.getDrawingCache());
                    bmps.add(bitmap);

                    main_Text.setDrawingCacheEnabled(false);

                    // Clears the shared draft, so the next opening's setText in onCreate receives
                    // null and the edit box starts empty.
                    MMDPhotoFrame_Constants.main = null;
                    final Intent result = new Intent(getApplicationContext(), PhotoEditor_Edit_Image.class);
                    // Result code 10 goes to whichever activity started this one for a result.
                    setResult(10, result);
                    finish();
                }
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MMDPhotoFrame_FontFragment(), "FONTS");
        adapter.addFragment(new MMDPhotoFrame_ShadeFragment(), "SHADES");
        adapter.addFragment(new MMDPhotoFrame_ColorFragment(), "COLOR");
        viewPager.setAdapter(adapter);
    }

    /**
     * Two parallel lists kept in step by addFragment; a pager position indexes both, so the pages
     * and their titles share one order.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        main_Text.setTypeface(typeface);
    }

    @Override
    public void setShader(Shader shader) {
        // Focus leaves the edit box first. The shader is set on the preview's Paint directly,
        // which does not trigger a redraw, so invalidate() forces one.
        main_edit_Text.clearFocus();
        main_Text.getPaint().setShader(shader);
        main_Text.invalidate();
    }

    @Override
    public void setColorcode(int code) {
        // Code 0 opens the color picker at color_sel (yellow). OK sets only the text color, and
        // color_sel is not updated, so the picker opens on yellow every time.
        if (code == 0) {
            new AmbilWarnaDialog(PhotoEditor_Text.this, color_sel, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    main_Text.setTextColor(color);
                }
                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }
            }).show();
        } else {
            // Only this palette branch removes a shader set by setShader. Any nonzero code must be
            // a valid index into font_color_array1.
            main_Text.getPaint().setShader(null);
            main_Text.setTextColor(MMDPhotoFrame_Constants.font_color_array1[code]);
        }
    }
}
