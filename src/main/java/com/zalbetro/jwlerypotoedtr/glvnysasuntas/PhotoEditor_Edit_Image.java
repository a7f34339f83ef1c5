/*
 * Lets the user place jewellery stickers and text images over a photo, then saves the composite
 * and moves to the result screen. The photo comes from PhotoEditor_Select_Image.bitmap.
 * onActivityResult adds a sticker for result codes 1 to 5 and a text image for result code 10,
 * taking the text image from PhotoEditor_Text.bmps. Stickers live in mContentRootView and mViews,
 * with mCurrentView as the one in edit mode; text images live in fl and myview. Saving snapshots
 * image_layout into bitmap_final and writes it to storage, then opens the result screen at once or
 * when the shared interstitial closes.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PhotoEditor_Edit_Image extends Activity {
    ImageView mustache_image;
    ImageView beard_image;
    /**
     * Latest composite from storeImage, replaced on every save; being static, it outlives this
     * activity instance.
     */
    static public Bitmap bitmap_final;
    ImageView glass_image;
    ImageView cap_image;
    ImageView hairstyle_image,gallery_image;
    HorizontalScrollView h1_mustache,h2_beard,h3_glasses,h4_cap,h5_hairstyle;
    AppCompatButton save,text,change_photo;
    AppCompatButton select_jewellery;
    AppCompatButton text_remove;
    int n;
   private RelativeLayout mContentRootView;
   /**
    * Sticker currently in edit mode; it stays null until the first sticker is added.
    */
   private StickerView mCurrentView;
    /**
     * Stickers in the order added, with onTop moving one to the end. The click handlers rely on a
     * non-empty list meaning mCurrentView has been set.
     */
    private ArrayList<View> mViews;
    RelativeLayout text_layout,textadd,stickeradd,sticker_layout;
    LinearLayout image_layout;
    private ArrayList<View> textViews;
    FrameLayout fl;
     /**
      * Text images in the order added; textremove pops this list and the end of
      * PhotoEditor_Text.bmps together, so the two shrink in step.
      */
     List<ImageView> myview = new ArrayList<ImageView>();
    public ArrayList<Integer> Frames_Array = new ArrayList<Integer>();
    private int flag1 = 0;
    private int flag2 = 0;
    private int flag3 = 0;
    File file;
    int x;
    int flag = 1;
    int flag_save= 0;
    int value = 0;
    /**
     * Picks which array addStickerView indexes: 1 jhumkas__images, 2 mang_tikka_images, 3
     * necklace_images, 4 longchain_images, 5 nosepin_images. It is set from the result code.
     */
    int stiker_pos;
    /**
     * Indexed by the position returned in the result extras, so reordering entries changes which
     * drawable a given position shows.
     */
    public static int[] jhumkas__images = {
            R.drawable.earring_1, R.drawable.earring_2, R.drawable.earring_3, R.drawable.earring_3, R.drawable.earring_4,
            R.drawable.earring_5, R.drawable.earring_6, R.drawable.earring_7, R.drawable.earring_8,
            R.drawable.earring_9, R.drawable.earring_10,
    };

    public static int[] mang_tikka_images = {
            R.drawable.mangtikka_1, R.drawable.mangtikka_2, R.drawable.mangtikka_3,
            R.drawable.mangtikka_4, R.drawable.mangtikka_5, R.drawable.mangtikka_6,
            R.drawable.mangtikka_7, R.drawable.mangtikka_8, R.drawable.mangtikka_9,
            R.drawable.mangtikka_10
    };
    public static int[] necklace_images = {
            R.drawable.necklace_1, R.drawable.necklace_2, R.drawable.necklace_3,
            R.drawable.necklace_4, R.drawable.necklace_5, R.drawable.necklace_6,
            R.drawable.necklace_7, R.drawable.necklace_8,R.drawable.necklace_10

    };

    public static int[] longchain_images = {
            R.drawable.long_chain_1, R.drawable.long_chain_2, R.drawable.long_chain_3,
            R.drawable.long_chain_4, R.drawable.long_chain_5, R.drawable.long_chain_6,
            R.drawable.long_chain_7, R.drawable.long_chain_8,R.drawable.long_chain_10
    };
    public static int[] nosepin_images = {
            R.drawable.nosepin_1, R.drawable.nosepin_2, R.drawable.nosepin_3,
            R.drawable.nosepin_4, R.drawable.nosepin_5, R.drawable.nosepin_6,
            R.drawable.nosepin_7, R.drawable.nosepin_8, R.drawable.nosepin_10,
    };
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man__mustache__edit__image);


        // Installs a VM policy built with no checks enabled, replacing whatever VM policy was
        // active before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        com.google.android.gms.ads.MobileAds.initialize(PhotoEditor_Edit_Image.this,getResources().getString(R.string.appId));
        NativeBannerIntegrations mobAd = new NativeBannerIntegrations();
        mobAd.nativeAdMobCalled(PhotoEditor_Edit_Image.this,NativeBannerIntegrations.ad_Banner_unit_1,R.id.adView,R.layout.native_medium_banner,true);
        // interstitialAd_2 is a shared static object, so this listener replaces any set earlier.
        // Closing the ad loads the next one, then opens the result screen and finishes this
        // editor; the save button relies on this for its ad path.
        MMD_Ad_Fullpage_Ids.interstitialAd_2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                MMD_Ad_Fullpage_Ids.interstitialAd_2.loadAd(new AdRequest.Builder().build());
                startActivity(new Intent(getApplicationContext(),PhotoEditor_Result_Image.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });
        mContentRootView = findViewById(R.id.rreas);
        // Starts the sticker container empty, so it holds only stickers added through
        // addStickerView, matching mViews.
        mContentRootView.removeAllViews();
        mViews = new ArrayList<View>();
        fl = findViewById(R.id.frame_picture);
        // Any touch on the frame takes the current sticker out of edit mode. Returning false
        // leaves the event unconsumed, so views below can still react to it.
        fl.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }

                return false;
            }
        });

        image_layout = findViewById(R.id.image_layout);
        gallery_image = findViewById(R.id.gallery_image);
        // Shows the photo chosen on the select screen, read from that screen's static bitmap.
        gallery_image.setImageBitmap(PhotoEditor_Select_Image.bitmap);
        gallery_image.setOnTouchListener(new MultiTouchListener());
        save = findViewById(R.id.save);

        text = findViewById(R.id.text);
        text_remove= findViewById(R.id.text_remove);
        change_photo = findViewById(R.id.change_image);

        select_jewellery = findViewById(R.id.select_jewellry);
        change_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty mViews means a sticker was added, so mCurrentView is not null here.
                if (mViews.size() > 0) {

                    mCurrentView.setInEdit(false);
                }
                startActivity(new Intent(getApplicationContext(),PhotoEditor_Select_Image.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent jImage = new Intent(getApplicationContext(), PhotoEditor_Text.class);

                // Request code 10; onActivityResult branches only on the result code, never on
                // this value.
                startActivityForResult(jImage, 10);
               if (mViews.size() > 0) {

                    mCurrentView.setInEdit(false);
                }
            }
        });
        text_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViews.size() > 0) {

                    mCurrentView.setInEdit(false);
                }
                textremove();
            }
        });
        select_jewellery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (mViews.size() > 0) {

                    mCurrentView.setInEdit(false);
                }
                // Drops the photo's touch listener before opening the picker. Nothing in this
                // class sets it again, so the photo no longer gets MultiTouchListener for the rest
                // of this editor session.
                gallery_image.setOnTouchListener(null);
                Intent jImage = new Intent(getApplicationContext(), PhotoEditor_Jewellery_Activity.class);
                // onActivityResult reads the chosen item when the result code is 1 to 5.
                startActivityForResult(jImage, 2);
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (mViews.size() > 0) {

                    mCurrentView.setInEdit(false);
                }
                // The composite is saved first, so bitmap_final is ready whether the result screen
                // opens now or after the ad closes. A save that fails keeps the editor open.
                if (!storeImage()) {
                    return;
                }
                // When the ad shows, the result screen opens from the close listener set in
                // onCreate, which also finishes this activity. The direct path leaves this
                // activity running.
                if(MMD_Ad_Fullpage_Ids.interstitialAd_2.isLoaded())
                {
                    MMD_Ad_Fullpage_Ids.interstitialAd_2.show();
                }else{
                    startActivity(new Intent(getApplicationContext(),PhotoEditor_Result_Image.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
            }

        });
    }
     /**
      * Dispatches on resultCode only. Code 10 adds the newest text bitmap as a centred ImageView
      * over the photo. Codes 1 to 5 set stiker_pos, read the index from an extra whose key depends
      * on the code, then add a sticker. For example, code 3 with extra nakles equal to 2 picks
      * necklace_images[2], which is necklace_3. Codes 1 to 5 need non-null data with extras; other
      * codes do nothing.
      */
     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data)
     {
         super.onActivityResult(requestCode, resultCode, data);
         if (resultCode == 10)
         {


             // Takes the last bitmap, the one added most recently; an empty list adds nothing.
             if (PhotoEditor_Text.bmps.size() > 0) {
                 int newest = PhotoEditor_Text.bmps.size() - 1;
                 RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                 params.addRule(RelativeLayout.CENTER_IN_PARENT);

                 final ImageView img = new ImageView(this);
                 img.setLayoutParams(params);
                 img.setMaxHeight(50);
                 img.setMaxWidth(50);
                 img.setImageBitmap(PhotoEditor_Text.bmps.get(newest));

                 // Added to both fl and myview, so textremove can later hide this exact view.
                 fl.addView(img);
                 myview.add(img);

                 img.setOnTouchListener(new MultiTouchListener());

             }
         }
         if (resultCode == 1)
         {
             stiker_pos = 1;
             Bundle bundle = data.getExtras();
             int jumkas_pos = bundle.getInt("jumka");
             addStickerView(jumkas_pos);

         }
         if (resultCode == 2)
         {
             stiker_pos = 2;
             Bundle bundle = data.getExtras();
             int tikka_pos = bundle.getInt("tikka");
             addStickerView(tikka_pos);
         }
         if (resultCode == 3)
         {
             stiker_pos = 3;
             Bundle bundle = data.getExtras();
             int nekles_pos = bundle.getInt("nakles");
             addStickerView(nekles_pos);
         }
         if (resultCode == 4)
         {
             stiker_pos = 4;
             Bundle bundle = data.getExtras();
             int long_chain_pos = bundle.getInt("chain");
             addStickerView(long_chain_pos);
         }
         if (resultCode == 5)
         {
             stiker_pos = 5;
             Bundle bundle = data.getExtras();
             int nosepin_pos = bundle.getInt("nosepin");
             addStickerView(nosepin_pos);
         }
     }
    /**
     * stiker_pos must be set before the call, because it picks the array of this class that
     * image_pos indexes. image_pos must lie inside that array's bounds.
     */
    private void addStickerView(final int image_pos) {
        final StickerView stickerView = new StickerView(this);

        if(stiker_pos == 1){
            stickerView.setImageResource(jhumkas__images[image_pos]);
        }
        if(stiker_pos == 2){
            stickerView.setImageResource(mang_tikka_images[image_pos]);
        }
        if(stiker_pos == 3){
            stickerView.setImageResource(necklace_images[image_pos]);
        }
        if(stiker_pos == 4){
            stickerView.setImageResource(longchain_images[image_pos]);
        }


        if(stiker_pos == 5){
            stickerView.setImageResource(nosepin_images[image_pos]);
        }

        // Delete drops the sticker from both mViews and the container. Edit moves edit mode to the
        // touched sticker. Top moves the sticker to the end of mViews and does nothing when it is
        // already last; with three stickers, touching index 0 gives the order 1, 2, 0.
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(stickerView);
                mContentRootView.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                int position = mViews.indexOf(stickerView);
                if (position==mViews.size()-1){
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(),stickerTemp);
            }
        });

        // Each sticker is sized to fill the whole container.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        mContentRootView.addView(stickerView, lp);
        mViews.add(stickerView);
        // The new sticker becomes the one in edit mode, and the previous one leaves edit mode.
        setCurrentEdit(stickerView);
    }
    /**
     * Switches the previous sticker out of edit mode before making stickerView current, so the old
     * and new one are never both left on.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }
    /**
     * Snapshots image_layout, with the photo, stickers and text, from its drawing cache. The copy
     * is taken before the cache is turned off, because that discards the cached bitmap. The image
     * is then written twice: once to a fixed name and once to a timestamped name. Returns whether
     * the timestamped copy was written.
     */
    public boolean storeImage() {
        image_layout.setDrawingCacheEnabled(true);
        Bitmap b = image_layout.getDrawingCache();
        bitmap_final = Bitmap.createBitmap(b);
        image_layout.setDrawingCacheEnabled(false);
        shareImage(bitmap_final);
        return myImage(bitmap_final);
    }

    /**
     * Writes b as a JPEG at quality 90 to folder_name plus .jpg at the top of external storage,
     * replacing the previous file of that name on each save. It then adds the file to the media
     * index. Any failure is ignored and nothing is reported. It also sets file, which myImage
     * replaces right after.
     */
    private void shareImage(Bitmap b) {
        String root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root + "/");
		if (!myDir.exists()) {
			myDir.mkdir();
			}
        String fname = PhotoEditor_Ads.folder_name + ".jpg";
        file = new File(myDir, fname);
        // try-with-resources closes the stream even when compress or the media insert throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            values.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
            this.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            getApplication().getContentResolver().notifyChange(Uri.parse("file://" + file.getPath()), null);

            } catch (Exception e) {
        }
    }
    /**
     * Uses a millisecond timestamp name inside the folder_name directory, so every save adds a new
     * file rather than replacing one. The toast tells whether the file was written; the media
     * index entry after it is not needed for that.
     */
    private boolean myImage(Bitmap b) {
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/"+ PhotoEditor_Ads.folder_name);
        if(!myDir.exists()) {
            myDir.mkdir();
        }
        String fname = "Image" + System.currentTimeMillis() + ".jpg";
        // Reassigns the shared file field, so after storeImage it points at this timestamped copy.
        file = new File(myDir, fname);
        boolean written = false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false rather than throwing when it cannot encode, so the throw
            // sends that case to the catch with written still false.
            if (!b.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("JPEG not written");
            }
            out.flush();
            out.close();
            // Set once the file is closed and before the media index step, so a failure in that
            // step still returns true.
            written = true;
            Toast.makeText(getApplicationContext(), "Image saved in Jewellary_Images folder", Toast.LENGTH_SHORT).show();

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            values.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
            this.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            getApplication().getContentResolver().notifyChange(Uri.parse("file://" + file.getPath()), null);

        } catch (Exception e) {

        }
        // Covers both a thrown exception and a failed compress.
        if (!written) {
            Toast.makeText(getApplicationContext(), "Image could not be saved", Toast.LENGTH_SHORT).show();
        }
        return written;
    }
	/**
	 * super.onBackPressed finishes this activity; the option screen is then started in its place.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),PhotoEditor_Select_Option.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
	}

    /**
     * Undoes the newest text: it hides the last ImageView in myview, drops it from the list and
     * drops the last bitmap from PhotoEditor_Text.bmps. With two text images, s is 2 and index 1
     * is removed; with none, nothing happens. The hidden view stays a child of fl, set to GONE.
     */
    public void textremove()
    {

        int s = myview.size();

        if(s > 0)
        {
            ImageView v = myview.get(s-1);
            v.setVisibility(View.GONE);
            myview.remove(s-1);
            // Requires bmps to hold at least one entry whenever myview does.
            PhotoEditor_Text.bmps.remove(PhotoEditor_Text.bmps.size()-1);
        }

    }
    /**
     * Writes image at JPEG quality 100 into Jewellary_Images under external storage, named picture
     * plus the time in yyyyMMdd'T'HHmmss form. mkdirs creates any missing parent folders. A file
     * of the same name, from a save in the same second, is deleted first. Failures are only
     * logged.
     */
    void saveImageToExternalStorage(Bitmap image) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
        String formattedDate = df.format(c.getTime());
        String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Jewellary_Images/";
        try {
            File dir = new File(fullPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            OutputStream fOut = null;
            File file = new File(fullPath, "picture" + formattedDate + ".jpg");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fOut = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            } catch (Exception e) {
                Log.e("saveToExternalStorage()", e.getMessage());

            }
        }
}
