/*
 * These Robolectric tests check the launcher splash, InActivity. The manifest's launcher intent
 * must name it, and it must show the app name. It must also start StatusIntroActivity and finish
 * at exactly 1500 ms after onCreate, and not at 1499 ms. A splash destroyed before the delay ends
 * must start nothing, even after the 1500 ms mark has passed.
 */
package com.fenvevel.upok.uis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fenvevel.upok.Screens;
import com.fenvevel.upok.supermemorycleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InActivityTest {
    private ActivityController<InActivity> launch() {
        Intent launcher = Screens.app().getPackageManager().getLaunchIntentForPackage(Screens.app().getPackageName());
        assertEquals(InActivity.class.getName(), launcher.getComponent().getClassName());
        // Only created: the clock must not move before the delay is measured from onCreate.
        return Robolectric.buildActivity(InActivity.class, launcher).create();
    }

    @Test
    public void splashMovesToStatusScreenAfter1500Ms() {
        InActivity splash = launch().get();
        assertEquals(R.layout.activity_main, splash.getLayoutId());
        assertTrue(Screens.texts(splash).contains(splash.getString(R.string.app_name)));

        // idleFor runs only the tasks that are due by then, so at 1499 ms nothing may have
        // started. The one further millisecond reaches the 1500 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(splash.isFinishing());
        Screens.openStarted(splash, StatusIntroActivity.class);
    }

    @Test
    public void splashClosedEarlyStartsNothing() {
        ActivityController<InActivity> controller = launch();
        // The first 1000 ms stop short of the 1500 ms mark; the mark is passed only in the second
        // 1000 ms, after the destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
    }
}
