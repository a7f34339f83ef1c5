/*
 * Opens the text screen from the editor and styles the typed text with the alignment button and
 * the font, shade and colour tabs. On confirm, the editor must add the rendered text as an image
 * over the photo. openText and done pass control between the two activities as the system would,
 * feeding the text screen's result code and data back into the editor. tab selects a ViewPager
 * page and returns that page's GridView. Rendered text bitmaps live in the static list
 * PhotoEditor_Text.bmps, which outlives a single test, so tests that count it or index into it
 * clear it first.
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

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbetro.jwlerypotoedtr.glvnysasuntas.font.MMDPhotoFrame_Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class TextTest extends AppTest {

    /** Opens the text screen from the editor and types the text. */
    static PhotoEditor_Text openText(PhotoEditor_Edit_Image editor, String typed) {
        Intent request = click(editor, R.id.text, PhotoEditor_Text.class);
        PhotoEditor_Text screen = Robolectric.buildActivity(PhotoEditor_Text.class, request).setup().get();
        ((EditText) screen.findViewById(R.id.main_editext1)).setText(typed);
        // Idling runs anything setText posted to the main looper before the test reads the preview
        // text.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Confirms the text and hands the result back to the editor; returns the image it adds. */
    static ImageView done(PhotoEditor_Edit_Image editor, PhotoEditor_Text screen) {
        screen.findViewById(R.id.btn_done1).performClick();
        assertTrue(screen.isFinishing());
        // A new intent naming PhotoEditor_Text is enough, because receiveResult matches the
        // request with filterEquals on component, action, data and categories, ignoring extras.
        shadowOf(editor).receiveResult(new Intent(editor, PhotoEditor_Text.class), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ViewGroup frame = editor.findViewById(R.id.frame_picture);
        // The newest text image is taken to be the last child of frame_picture.
        return (ImageView) frame.getChildAt(frame.getChildCount() - 1);
    }

    static GridView tab(PhotoEditor_Text screen, int position) {
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        // android:switcher:<pager id>:<position> is the tag FragmentPagerAdapter gives its pages,
        // so the lookup works once setCurrentItem and the idle have created that page.
        return (GridView) screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    @Test
    public void styledTextLandsOnThePhotoAndMoves() {
        PhotoEditor_Text.bmps.clear();
        PhotoEditor_Edit_Image editor = PhotoTest.pickPhoto();
        PhotoEditor_Text screen = openText(editor, "Bride");
        TextView text = screen.findViewById(R.id.main_textview1);
        assertEquals("Bride", text.getText().toString());
        // The tabs are font at 0, shade at 1 and colour at 2, as the effects checked below show.
        assertEquals(3, ((TabLayout) screen.findViewById(R.id.tabs)).getTabCount());
        screen.findViewById(R.id.btn_right1).performClick();
        // Masking with HORIZONTAL_GRAVITY_MASK drops the vertical bits, so only the right
        // alignment is checked.
        assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        Typeface before = text.getTypeface();
        tab(screen, 0).performItemClick(null, 1, 1);
        assertNotSame(before, text.getTypeface());
        tab(screen, 1).performItemClick(null, 2, 2);
        assertNotNull(text.getPaint().getShader());
        tab(screen, 2).performItemClick(null, 3, 3);
        // A shader takes over from the paint colour when text is drawn, so a chosen colour only
        // shows because it also clears the shade.
        assertNull("a colour replaces the shade", text.getPaint().getShader());
        // Grid position 3 gives font_color_array1[3], so grid positions and array indices line up;
        // position 0 opens the free picker instead, as the next test shows.
        assertEquals(MMDPhotoFrame_Constants.font_color_array1[3], text.getCurrentTextColor());

        ImageView added = done(editor, screen);
        assertEquals(10, shadowOf(screen).getResultCode());
        // The added image draws the same Bitmap instance stored at bmps index 0, not a copy.
        assertSame(PhotoEditor_Text.bmps.get(0), ((BitmapDrawable) added.getDrawable()).getBitmap());
        added.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        added.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 15, 25));
        assertEquals(25f, added.getTranslationY(), 0.01f);
    }

    @Test
    public void freePickerColoursTheTextAndEmptyTextKeepsTheScreenOpen() {
        // Text of only spaces counts as empty, so done must leave the screen open.
        PhotoEditor_Text screen = openText(PhotoTest.pickPhoto(), "  ");
        tab(screen, 2).performItemClick(null, 0, 0);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the picker without touching it applies its starting colour, 0xFFFFFF00, an
        // opaque yellow.
        assertEquals(0xFFFFFF00, ((TextView) screen.findViewById(R.id.main_textview1)).getCurrentTextColor());
        screen.findViewById(R.id.btn_done1).performClick();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void textRemoveTakesTheNewestTextAway() {
        PhotoEditor_Text.bmps.clear();
        PhotoEditor_Edit_Image editor = PhotoTest.pickPhoto();
        ImageView first = done(editor, openText(editor, "Gold"));
        ImageView second = done(editor, openText(editor, "Silver"));
        editor.findViewById(R.id.text_remove).performClick();
        // The newest text image is hidden with GONE rather than removed, and only its bitmap
        // leaves bmps, so 1 of the 2 remains.
        assertEquals(View.GONE, second.getVisibility());
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(1, PhotoEditor_Text.bmps.size());
    }
}
