/*
 * Base class for Robolectric tests. Each test starts after the splash has been set up, then uses
 * the static helpers to open screens, click views, read the next started intent and build
 * multi-finger touch events.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as its launcher does: the splash sets up the ads. Its delay is left pending, so each
 * test then opens the screen it tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startApp() {
        // AsyncTasks are handed to an executor that discards them, so their work never runs during
        // a test.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        // setup drives the splash through create, start and resume.
        Robolectric.buildActivity(PhotoEditor_Splash.class).setup();
    }

    static <T extends Activity> T open(Class<T> screen) {
        // Returns the activity after it has been created, started and resumed.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Clicks the view and returns the intent it starts, checking its screen when one is expected. */
    static Intent click(Activity activity, int id, Class<?> expected) {
        activity.findViewById(id).performClick();
        return started(activity, expected);
    }

    static Intent started(Activity activity, Class<?> expected) {
        // Takes the next started intent off the shadow's queue. This is null when nothing was
        // started, so expected must then be null too.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (expected != null) {
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    /** A touch event in the view's own coordinates, one x, y pair a finger. */
    static MotionEvent touch(int action, float... xy) {
        // Each x, y pair becomes a pointer with ids 0, 1 and so on: touch(ACTION_MOVE, 10, 20, 30,
        // 40) gives two fingers at (10, 20) and (30, 40), and an odd trailing value is dropped.
        int fingers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Times, meta and button state, device, edge flags, source and flags are all 0, and
        // precision is 1. For a pointer down or up, the caller puts the finger index into action.
        return MotionEvent.obtain(0, 0, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
