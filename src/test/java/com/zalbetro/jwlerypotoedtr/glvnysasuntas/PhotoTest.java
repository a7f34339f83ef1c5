/*
 * Follows a photo from the gallery or camera into the editor, where jewellery stickers are added,
 * moved, scaled, turned and deleted by touch. The picture is then saved to external storage and
 * shown in the result, saved-images and preview screens. pickPhoto and addJewellery act for the
 * user and the system between screens: they click a button and build the next activity from the
 * intent it started. They also feed results back through ShadowActivity.receiveResult. The picked
 * bitmap passes between screens in the static PhotoEditor_Select_Image.bitmap and the saved one in
 * PhotoEditor_Edit_Image.bitmap_final, so tests compare those fields with what the views draw.
 * Touch tests send MotionEvents straight to a view, in the view's own coordinates, often as
 * offsets from its centre.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoTest extends AppTest {

    /** Picks a red photo through the gallery and returns the editor it opens. */
    static PhotoEditor_Edit_Image pickPhoto() {
        // A 40 by 30 red bitmap encoded as PNG gives the gallery result real image bytes, so the
        // picked picture must decode to red.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The Uri is only a key for the shadow content resolver, which returns the registered
        // stream for it, so no media store entry is needed.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        Activity select = open(PhotoEditor_Select_Image.class);
        shadowOf(select.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // The gallery button's intent is kept because receiveResult matches the result to it to
        // find the request code it was started with.
        Intent pick = click(select, R.id.gallery, null);
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // After a good pick the selector finishes as it starts the editor, so backing out of the
        // editor does not return to it.
        assertTrue(select.isFinishing());
        Intent editor = started(select, PhotoEditor_Edit_Image.class);
        return Robolectric.buildActivity(PhotoEditor_Edit_Image.class, editor).setup().get();
    }

    /** Picks an item in the jewellery screen that the editor opens, and hands its result back. */
    static void addJewellery(PhotoEditor_Edit_Image editor, int category, int item) {
        // Category is an index into picker.buttons, 0 to 4 as the keys in
        // jewelleryOfEachCategoryComesBackUnderItsKey show, and item is passed as both the grid
        // position and the id.
        Intent request = click(editor, R.id.select_jewellry, PhotoEditor_Jewellery_Activity.class);
        PhotoEditor_Jewellery_Activity picker = Robolectric.buildActivity(PhotoEditor_Jewellery_Activity.class, request).setup().get();
        picker.findViewById(picker.buttons[category]).performClick();
        GridView grid = picker.findViewById(R.id.jewellery_grid);
        // performItemClick accepts a null view and still calls the grid's item click listener with
        // this position and id.
        grid.performItemClick(null, item, item);
        assertTrue(picker.isFinishing());
        shadowOf(editor).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Idling lets posted work, including layout passes, run, so the new sticker has a size
        // before callers read getWidth and getHeight.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stickers are children of rreas in the order they were added, so the latest one is the last
     * child.
     */
    static ViewGroup stickers(Activity editor) {
        return (ViewGroup) editor.findViewById(R.id.rreas);
    }

    @Test
    public void galleryPhotoReachesTheEditor() {
        PhotoEditor_Edit_Image editor = pickPhoto();
        // (5, 5) lies inside the 40 by 30 photo, so red there shows the PNG bytes were decoded
        // into the static bitmap.
        assertEquals(Color.RED, PhotoEditor_Select_Image.bitmap.getPixel(5, 5));
        ImageView photo = editor.findViewById(R.id.gallery_image);
        // assertSame requires the editor to draw that very bitmap, not a scaled or copied one.
        assertSame(PhotoEditor_Select_Image.bitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());
    }

    @Test
    public void cameraPhotoIsTakenAndACancelledPickChangesNothing() {
        Activity select = open(PhotoEditor_Select_Image.class);
        Intent capture = click(select, R.id.camera, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap shot = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // A capture with no output file returns its picture in the result's data extra; assertSame
        // shows the screen keeps that instance as it is.
        shadowOf(select).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        assertSame(shot, PhotoEditor_Select_Image.bitmap);

        Activity again = open(PhotoEditor_Select_Image.class);
        // A cancelled pick with no data must leave the camera's bitmap in the static field and
        // keep the selector open.
        shadowOf(again).receiveResult(click(again, R.id.gallery, null), Activity.RESULT_CANCELED, null);
        assertSame(shot, PhotoEditor_Select_Image.bitmap);
        assertFalse(again.isFinishing());
        again.onBackPressed();
        started(again, PhotoEditor_Select_Option.class);
    }

    @Test
    public void jewelleryOfEachCategoryComesBackUnderItsKey() {
        // keys is indexed by category; the picker returns category + 1 as its result code and the
        // position under that key, so category 2 comes back as code 3 under nakles.
        String[] keys = {"jumka", "tikka", "nakles", "chain", "nosepin"};
        for (int category = 0; category < 5; category++) {
            PhotoEditor_Jewellery_Activity picker = open(PhotoEditor_Jewellery_Activity.class);
            picker.findViewById(picker.buttons[category]).performClick();
            GridView grid = picker.findViewById(R.id.jewellery_grid);
            // The last cell is chosen so each category's position is checked at the far end of its
            // list.
            int last = grid.getAdapter().getCount() - 1;
            grid.performItemClick(null, last, last);
            assertEquals(category + 1, shadowOf(picker).getResultCode());
            assertEquals(last, shadowOf(picker).getResultIntent().getIntExtra(keys[category], -1));
        }
    }

    @Test
    public void jewelleryIsAddedMovedAndDeleted() {
        PhotoEditor_Edit_Image editor = pickPhoto();
        // Category 2 item 3 goes in first and category 0 item 1 second, so the earring is child 1.
        addJewellery(editor, 2, 3);
        addJewellery(editor, 0, 1);
        assertEquals(2, stickers(editor).getChildCount());
        View earring = stickers(editor).getChildAt(1);
        // x and y are the sticker view's centre, where its image is centred.
        float x = earring.getWidth() / 2f, y = earring.getHeight() / 2f;

        assertFalse("a touch beside the sticker goes to the views below", earring.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5)));
        assertTrue(earring.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y)));
        // Dragging from the centre by (100, 50) moves the image, so (x - 20, y - 20), inside the
        // old spot but outside the new one, is no longer consumed.
        earring.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x + 100, y + 50));
        earring.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x + 100, y + 50));
        assertFalse("the sticker left its old place", earring.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x - 20, y - 20)));

        // The delete corner is the image's top left, 32 px up and left of its centre.
        earring.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x + 100 - 32, y + 50 - 32));
        // A down event alone on the corner deletes the sticker, and assertNotSame shows the
        // earring was the one removed.
        assertEquals(1, stickers(editor).getChildCount());
        assertNotSame(earring, stickers(editor).getChildAt(0));
    }

    @Test
    public void stickerCornerScalesAndRotatesAndOnlyTheStickerInEditCanBeDeleted() {
        PhotoEditor_Edit_Image editor = pickPhoto();
        addJewellery(editor, 4, 0);
        View sticker = stickers(editor).getChildAt(0);
        float x = sticker.getWidth() / 2f, y = sticker.getHeight() / 2f;
        // Drag the bottom right corner from (+32, +32) to (-64, +64): twice as far, turned by 90 degrees.
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x + 32, y + 32));
        // The corner's distance from the centre grows from about 45.25 to 90.51, a factor of 2.
        // Its angle goes from 45 to 135 degrees with y pointing down.
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x - 64, y + 64));
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x - 64, y + 64));
        // (x + 50, y) was outside the image, which reached only 32 px from the centre, but lies
        // inside once doubling makes it reach 64.
        assertTrue("the turned image covers what was outside it", sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x + 50, y)));
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x + 50, y));

        // Its top left corner went to (+64, -64). Out of edit mode, a touch there only selects it.
        editor.findViewById(R.id.frame_picture).dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1));
        // The first touch, just inside the corner, only selects the sticker; the count stays 1
        // until the second touch, on the corner itself, deletes it.
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x + 62, y - 62));
        assertEquals(1, stickers(editor).getChildCount());
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x + 64, y - 64));
        assertEquals(0, stickers(editor).getChildCount());
    }

    @Test
    public void photoIsDraggedPinchedAndTurned() {
        View photo = pickPhoto().findViewById(R.id.gallery_image);
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 40));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 30, 40));
        // A drag from (10, 10) to (30, 40) moves the photo by the finger's travel, (20, 30), not
        // to the finger's position.
        assertEquals(20f, photo.getTranslationX(), 0.01f);
        assertEquals(30f, photo.getTranslationY(), 0.01f);

        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        // The pointer index 1, shifted into the action bits, adds a second finger at (100, 0)
        // while the first stays at (0, 0).
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 100, 0));
        // The second finger moves to (0, 200), so the span goes from 100 to 200, a scale of 2, and
        // the line between the fingers turns from 0 to 90 degrees.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, 0, 200));
        assertEquals(2f, photo.getScaleX(), 0.01f);
        assertEquals(90f, photo.getRotation(), 0.01f);
        // The fingers' midpoint moved from (50, 0) to (0, 100), yet translation X stays 20, so a
        // two-finger move does not pan.
        assertEquals(20f, photo.getTranslationX(), 0.01f);
    }

    @Test
    public void changePhotoGoesBackToThePicker() {
        PhotoEditor_Edit_Image editor = pickPhoto();
        click(editor, R.id.change_image, PhotoEditor_Select_Image.class);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveWritesBothFilesAndShowsTheResultThatSharesIt() {
        PhotoEditor_Edit_Image editor = pickPhoto();
        addJewellery(editor, 1, 2);
        Intent result = click(editor, R.id.save, PhotoEditor_Result_Image.class);
        assertEquals("Image saved in Jewellary_Images folder", ShadowToast.getTextOfLatestToast());
        // Robolectric gives each test an empty external storage directory, which is why exactly
        // one saved copy is expected here and no images at the start of the MyImages test.
        File root = Environment.getExternalStorageDirectory();
        File shared = new File(root, "Jewellary_Images.jpg");
        assertTrue(shared.length() > 0);
        String[] saved = new File(root, "Jewellary_Images").list();
        assertEquals(1, saved.length);
        assertTrue(saved[0].matches("Image\\d+\\.jpg"));

        Activity screen = Robolectric.buildActivity(PhotoEditor_Result_Image.class, result).setup().get();
        ImageView shown = screen.findViewById(R.id.result_image);
        assertSame(PhotoEditor_Edit_Image.bitmap_final, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        // bitmap_final is as tall as image_layout, so the save captures that layout at its
        // on-screen height.
        assertEquals(editor.findViewById(R.id.image_layout).getHeight(), PhotoEditor_Edit_Image.bitmap_final.getHeight());
        screen.findViewById(R.id.share).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream is the file Uri of Jewellary_Images.jpg in the storage root, not the
        // copy in the folder.
        assertEquals(Uri.fromFile(shared), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aSaveThatCannotBeWrittenSaysSoAndStaysInTheEditor() throws IOException {
        PhotoEditor_Edit_Image editor = pickPhoto();
        // A file stands where the folder should be, so the timestamped copy can't be written.
        new File(Environment.getExternalStorageDirectory(), "Jewellary_Images").createNewFile();
        editor.findViewById(R.id.save).performClick();
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        // The failure surfaces only as the toast: the click does not throw and no result screen is
        // started.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    /**
     * Writes a 4 by 4 JPEG under folder, creating the folder first, whatever the file name is, and
     * then sets its modification time in milliseconds.
     */
    private static File savePicture(File folder, String name, long modified) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void savedImagesAreListedNewestFirstOrANoticeShows() throws IOException {
        Activity empty = open(PhotoEditor_MyImages.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_images).getVisibility());

        File folder = new File(Environment.getExternalStorageDirectory(), "Jewellary_Images");
        // The names run opposite to the times: Image1000.jpg sorts first by name but is newer
        // (3,000,000 ms against 2,000,000), so only a sort by time gives newer first.
        File older = savePicture(folder, "Image2000.jpg", 2000000);
        File newer = savePicture(folder, "Image1000.jpg", 3000000);
        // notes.txt holds JPEG bytes and is the newest file, yet the grid lists only 2 items, so
        // files are chosen by name, not content.
        savePicture(folder, "notes.txt", 4000000);
        Activity images = open(PhotoEditor_MyImages.class);
        GridView grid = images.findViewById(R.id.images_grid);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(newer, grid.getAdapter().getItem(0));
        assertEquals(older, grid.getAdapter().getItem(1));
        assertEquals(View.GONE, images.findViewById(R.id.no_images).getVisibility());
    }

    @Test
    public void previewShowsTheLastSavedPictureOrANotice() throws IOException {
        Activity none = open(PhotoEditor_Preview.class);
        assertEquals(View.VISIBLE, none.findViewById(R.id.no_images).getVisibility());

        // The preview reads Jewellary_Images.jpg from the storage root, the file that save shares,
        // not the folder of copies.
        savePicture(Environment.getExternalStorageDirectory(), "Jewellary_Images.jpg", 1000);
        Activity preview = open(PhotoEditor_Preview.class);
        assertNotNull(((ImageView) preview.findViewById(R.id.preview_image)).getDrawable());
        assertEquals(View.GONE, preview.findViewById(R.id.no_images).getVisibility());
    }
}
