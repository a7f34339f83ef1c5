/*
 * Drives the app's screens one at a time under Robolectric and checks where each button and back
 * press leads, from the launcher's splash through the thank-you, help, start, menu, privacy and
 * exit screens. Each test opens a screen with AppTest's helpers and then clicks a view or calls
 * onBackPressed. It then checks which activity the screen asked to start next, or whether the
 * screen is finishing. To reach the offline layouts, goOffline clears the shadow
 * ConnectivityManager's network, and it always runs before the screen under test is opened.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

public class NavigationTest extends AppTest {

    /**
     * Clearing the active network info makes getActiveNetworkInfo return null, which
     * AppStatus.isOnline reads as offline; nothing restores it within a test.
     */
    private static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** The text of the first view inside the screen's layout. */
    private static String shownText(Activity activity) {
        // Takes the content frame's first child as the layout and that layout's first child as a
        // TextView; a screen laid out any other way fails here with a ClassCastException.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) layout.getChildAt(0)).getText().toString();
    }

    /** The README's start command: the manifest's launcher runs its splash to the screens it opens. */
    @Test
    public void launchWaitsThenOpensThankyouAndHowToUseOnce() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // With AsyncTask work run at once on the calling thread, whatever the splash starts in the
        // background is done by the time setup and the looper idle return, so its duration shows
        // in the measured span.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        long start = System.currentTimeMillis();
        ActivityController<?> splash = Robolectric.buildActivity(PhotoEditor_Splash.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(System.currentTimeMillis() - start >= 3400);
        // In the InterstitialAd stub, isLoaded is true only after loadAd with an ad unit id set
        // and before show, so the splash must have loaded interstitialAd_2 and not shown it yet.
        assertTrue(MMD_Ad_Fullpage_Ids.interstitialAd_2.isLoaded());
        // The intent the splash started is reused to build the thank-you screen, so that screen
        // gets the same extras it would get on a real launch.
        Intent next = started(splash.get(), PhotoEditor_Thankyou.class);
        assertTrue(splash.get().isFinishing());

        Activity thankyou = Robolectric.buildActivity(PhotoEditor_Thankyou.class, next).setup().get();
        Intent home = started(thankyou, PhotoEditor_HowToUse.class);
        System.out.println("Launched " + launcher.getComponent().getShortClassName() + ", then "
                + next.getComponent().getShortClassName() + " with " + home.getComponent().getShortClassName() + " on top");
        // A fresh thank-you screen from open starts no further activity, unlike the one built from
        // the splash's intent above.
        assertNull(shadowOf(open(PhotoEditor_Thankyou.class)).getNextStartedActivity());
    }

    @Test
    public void thankyouClosesOnlyThroughClose() {
        Activity thankyou = open(PhotoEditor_Thankyou.class);
        thankyou.onBackPressed();
        assertFalse(thankyou.isFinishing());
        thankyou.findViewById(R.id.close).performClick();
        assertTrue(thankyou.isFinishing());
    }

    @Test
    public void howToUseShowsHelpOpensStartAndBackOpensExit() {
        Activity home = open(PhotoEditor_HowToUse.class);
        assertTrue(shownText(home).startsWith("How to use"));
        click(home, R.id.start, PhotoEditor_Start.class);
        home.onBackPressed();
        started(home, PhotoEditor_Exit.class);
    }

    @Test
    public void startOpensMenuAndPrivacyOnlineAndOffline() {
        // Row 0 holds the online button ids and row 1 the offline ones; the offline layout has its
        // own buttons, start1 and privacy1.
        int[][] buttons = {{R.id.start, R.id.privacy}, {R.id.start1, R.id.privacy1}};
        // Offline is never undone within the test, so the online pass must run first; the block
        // after the loop also runs offline.
        for (int offline = 0; offline < 2; offline++) {
            if (offline == 1) {
                goOffline();
            }
            Activity start = open(PhotoEditor_Start.class);
            // Exactly one panel is visible: button_heading when online, without_internet when
            // offline.
            assertEquals(offline == 0, start.findViewById(R.id.button_heading).getVisibility() == View.VISIBLE);
            assertEquals(offline == 1, start.findViewById(R.id.without_internet).getVisibility() == View.VISIBLE);
            click(start, buttons[offline][0], PhotoEditor_Select_Option.class);
            // A fresh start screen is opened for the privacy button, so each click is checked on
            // its own instance.
            click(open(PhotoEditor_Start.class), buttons[offline][1], PhotoEditor_Privacypolicy.class);
        }
        Activity start = open(PhotoEditor_Start.class);
        start.onBackPressed();
        started(start, PhotoEditor_HowToUse.class);
    }

    @Test
    public void privacyShowsPolicyAndBackReturnsToStart() {
        Activity privacy = open(PhotoEditor_Privacypolicy.class);
        assertTrue(shownText(privacy).startsWith("Privacy policy"));
        privacy.onBackPressed();
        started(privacy, PhotoEditor_Start.class);
    }

    @Test
    public void menuOpensEachRouteAndSharesTheStoreLink() {
        click(open(PhotoEditor_Select_Option.class), R.id.start_edit, PhotoEditor_Select_Image.class);
        click(open(PhotoEditor_Select_Option.class), R.id.saved_images, PhotoEditor_MyImages.class);
        // In the stub, show clears loaded and calls onAdClosed, so this passes only if the menu
        // loads interstitialAd_1 again after the saved-images route shows it.
        assertTrue("the interstitial is loaded again after it closed", MMD_Ad_Fullpage_Ids.interstitialAd_1.isLoaded());
        click(open(PhotoEditor_Select_Option.class), R.id.preview, PhotoEditor_Preview.class);
        Activity menu = open(PhotoEditor_Select_Option.class);
        menu.findViewById(R.id.share).performClick();
        // The share button starts a chooser, which wraps the real share intent in EXTRA_INTENT;
        // that intent is read back to check its text.
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.zalbetro.jwlerypotoedtr.glvnysasuntas"));
        menu.onBackPressed();
        started(menu, PhotoEditor_HowToUse.class);
    }

    @Test
    public void exitShowsWallThenButtonsAndDialogLeadsHomeOrThankyou() {
        Activity exit = open(PhotoEditor_Exit.class);
        // assertSame requires the exact PhotoEditor_Ads.exit view instance as the first child of
        // recyclerView_layout, not a copy.
        assertSame(PhotoEditor_Ads.exit, ((ViewGroup) exit.findViewById(R.id.recyclerView_layout)).getChildAt(0));
        assertEquals(View.INVISIBLE, exit.findViewById(R.id.ll2).getVisibility());
        assertEquals(View.INVISIBLE, exit.findViewById(R.id.ll1).getVisibility());
        // Advancing the paused main looper's clock by two seconds runs the delayed step that shows
        // ll1; before that, both panels stay invisible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, exit.findViewById(R.id.ll1).getVisibility());
        click(exit, R.id.home, PhotoEditor_HowToUse.class);
        click(exit, R.id.exit, PhotoEditor_Exit_Dialog.class);

        click(open(PhotoEditor_Exit_Dialog.class), R.id.no_button, PhotoEditor_HowToUse.class);
        Activity dialog = open(PhotoEditor_Exit_Dialog.class);
        dialog.onBackPressed();
        // Back does nothing in the dialog; only its buttons leave it: no opens the help screen,
        // and yes opens thank-you and finishes the dialog.
        assertFalse(dialog.isFinishing());
        click(dialog, R.id.yes_button, PhotoEditor_Thankyou.class);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void exitOfflineShowsItsOwnPanel() {
        goOffline();
        Activity exit = open(PhotoEditor_Exit.class);
        assertEquals(View.VISIBLE, exit.findViewById(R.id.ll2).getVisibility());
        // Offline, nothing is added to recyclerView_layout, while online the exit view is its
        // first child.
        assertEquals(0, ((ViewGroup) exit.findViewById(R.id.recyclerView_layout)).getChildCount());
        click(exit, R.id.home1, PhotoEditor_HowToUse.class);
        click(exit, R.id.exit1, PhotoEditor_Exit_Dialog.class);
    }
}
