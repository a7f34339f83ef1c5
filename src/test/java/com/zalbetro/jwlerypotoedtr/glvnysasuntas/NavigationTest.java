package com.zalbetro.jwlerypotoedtr.glvnysasuntas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void launchWaitsThenOpensThankyouAndHowToUseOnce() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        long start = System.currentTimeMillis();
        ActivityController<PhotoEditor_Splash> splash = Robolectric.buildActivity(PhotoEditor_Splash.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(System.currentTimeMillis() - start >= 3400);
        assertTrue(MMD_Ad_Fullpage_Ids.interstitialAd_2.isLoaded());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(PhotoEditor_Thankyou.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        Activity thankyou = Robolectric.buildActivity(PhotoEditor_Thankyou.class, next).setup().get();
        assertEquals(PhotoEditor_HowToUse.class.getName(), shadowOf(thankyou).getNextStartedActivity().getComponent().getClassName());
        Activity again = Robolectric.buildActivity(PhotoEditor_Thankyou.class).setup().get();
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }
}
