package com.fenvevel.upok;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.fenvevel.upok.uis.InActivity;
import com.fenvevel.upok.uis.StatusIntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

/**
 * Starts the app under Robolectric as a launcher does, on a device with 4 GB of memory (1.5 GB of
 * it free), 16 GB of storage (10 GB free) and its battery at 80 %: the manifest's launcher
 * activity, then, 1500 ms later, the screen it opens, drawn as a device draws it. Prints what each
 * screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Screens.setMemory(1536L << 20, 4096L << 20);
        Screens.app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4 << 20, 5 << 19, 5 << 19);
        Screens.bindCleanService();
        Intent launcher = Screens.app().getPackageManager().getLaunchIntentForPackage(Screens.app().getPackageName());
        InActivity splash = Robolectric.buildActivity(InActivity.class, launcher).setup().get();
        System.out.println("Launcher " + launcher.getComponent().getShortClassName() + " shows " + Screens.texts(splash));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        StatusIntroActivity status = Screens.openStarted(splash, StatusIntroActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        View screen = status.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        System.out.println("Then " + status.getLocalClassName() + " shows " + Screens.texts(status));
    }
}
