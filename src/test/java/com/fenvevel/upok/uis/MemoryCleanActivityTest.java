/*
 * Drives the memory clean screen under Robolectric. The first test installs a package, fakes two
 * running processes of it with their private dirty memory, and binds the clean service. It then
 * opens the screen through the status screen's memory button, checks each listed row, and cleans.
 * After the clean it checks that the package was killed in the background and force-stopped and
 * that the list emptied. The second test checks that cleaning before the clean service can bind
 * leaves the screen open.
 */
package com.fenvevel.upok.uis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import com.fenvevel.upok.Screens;
import com.fenvevel.upok.ShadowProcessMemory;
import com.fenvevel.upok.service.CleanService;
import com.fenvevel.upok.supermemorycleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MemoryCleanActivityTest {
    private static final String PKG = "org.example.notes";

    @Test
    public void listsRunningProcessesThenKillsThem() {
        PackageInfo notes = new PackageInfo();
        notes.packageName = PKG;
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = PKG;
        notes.applicationInfo.processName = PKG;
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        // Installing the package lets the first process show its label "Notes"; the ":remote"
        // process name is no package, and its row is expected to show the raw process name.
        shadowOf(Screens.app().getPackageManager()).installPackage(notes);
        ShadowActivityManager activityManager = shadowOf((ActivityManager) Screens.app().getSystemService(Context.ACTIVITY_SERVICE));
        activityManager.setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo(PKG, 101, null),
                new ActivityManager.RunningAppProcessInfo(PKG + ":remote", 102, null)));
        // Sizes are keyed by pid and given in KB. 2048 KB for pid 101 and 1024 KB for pid 102 are
        // expected to read "2.00 MB" and "1.00 MB".
        ShadowProcessMemory.privateDirtyKb.put(101, 2048);
        ShadowProcessMemory.privateDirtyKb.put(102, 1024);
        // The clean below needs the clean service; with that service unbindable, the click does
        // nothing, as the second test shows.
        Screens.bindCleanService();

        StatusIntroActivity status = Robolectric.buildActivity(StatusIntroActivity.class).setup().get();
        status.findViewById(R.id.memory_fast).performClick();
        MemoryCleanActivity screen = Screens.openStarted(status, MemoryCleanActivity.class);
        // The list fills after the screen starts, so rows are read only once the progress view is
        // gone and both processes have row views.
        Screens.waitFor(() -> screen.progress_root.getVisibility() == View.GONE && screen.recyclerView.getChildCount() == 2);

        AppInfoSizeAdapter.AppProcessInfoHolder app = (AppInfoSizeAdapter.AppProcessInfoHolder)
                screen.recyclerView.getChildViewHolder(screen.recyclerView.getChildAt(0));
        AppInfoSizeAdapter.AppProcessInfoHolder remote = (AppInfoSizeAdapter.AppProcessInfoHolder)
                screen.recyclerView.getChildViewHolder(screen.recyclerView.getChildAt(1));
        assertEquals("Notes", app.item_name.getText().toString());
        assertEquals("2.00 MB", app.item_size.getText().toString());
        assertNotNull(app.item_icon.getDrawable());
        assertEquals(PKG + ":remote", remote.item_name.getText().toString());
        assertEquals("1.00 MB", remote.item_size.getText().toString());
        assertNotNull(remote.item_icon.getDrawable());
        assertEquals(View.GONE, screen.u_mobile_is_fast.getVisibility());

        screen.memory_clean.performClick();
        Screens.waitFor(() -> screen.u_mobile_is_fast.getVisibility() == View.VISIBLE
                && Screens.texts(screen).contains(screen.getString(R.string.optimize_end)));
        // Both processes belong to one package, so one background kill of PKG is expected;
        // getBackgroundPackage reports the last package killed this way.
        assertEquals(PKG, activityManager.getBackgroundPackage());
        assertTrue(activityManager.isPackageForceStopped(PKG));
        assertEquals(0, screen.adapter.getItemCount());

        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cleanBeforeTheServiceConnectsDoesNothing() {
        // With CleanService unbindable, the service connection never arrives, so the clean click
        // meets no service and the screen is expected to stay open.
        shadowOf((Application) Screens.app()).declareComponentUnbindable(new ComponentName(Screens.app(), CleanService.class));
        MemoryCleanActivity screen = Robolectric.buildActivity(MemoryCleanActivity.class).setup().get();

        screen.memory_clean.performClick();
        assertFalse(screen.isFinishing());
    }
}
