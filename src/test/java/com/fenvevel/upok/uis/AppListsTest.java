/*
 * Each test installs fake packages into the shadow package manager and gives some of them a boot
 * receiver or a launcher activity. It then opens the screen by clicking its entry on a freshly
 * set-up StatusIntroActivity and waits until a row is bound for each item. Rows are picked by
 * their label text, so the checks do not rely on the order the package manager returns. The tests
 * check which apps are listed and what the uninstall, open and back buttons do.
 */
package com.fenvevel.upok.uis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvevel.upok.Screens;
import com.fenvevel.upok.supermemorycleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/** The start manager (apps that start at boot) and my apps (apps that can be opened). */
@RunWith(RobolectricTestRunner.class)
public class AppListsTest {
    /**
     * The screens' findApps query the application's package manager, so the packages added to this
     * shadow are the ones they see.
     */
    private final ShadowPackageManager packages = shadowOf(Screens.app().getPackageManager());

    /**
     * Setting nonLocalizedLabel makes loadLabel return the given text, and labels() reads that
     * text back from each row.
     */
    private void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        packages.installPackage(info);
    }

    /**
     * A package shows in the start manager only through a receiver whose filter holds
     * ACTION_BOOT_COMPLETED. The receiver's name is made up from the package name.
     */
    private void addBootReceiver(String packageName) {
        ComponentName receiver = new ComponentName(packageName, packageName + ".BootReceiver");
        packages.addReceiverIfNotPresent(receiver);
        packages.addIntentFilterForReceiver(receiver, new IntentFilter(Intent.ACTION_BOOT_COMPLETED));
    }

    /**
     * Registers a MAIN/LAUNCHER activity named <package>.Main, which is the component the open
     * button is expected to start.
     */
    private void addLauncher(String packageName) {
        ComponentName activity = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(activity, filter);
    }

    /**
     * After the status screen's entry view is clicked, openStarted checks that the started intent
     * names the given type and builds that activity from the intent.
     */
    private static <T extends Activity> T open(int entry, Class<T> type) {
        StatusIntroActivity status = Robolectric.buildActivity(StatusIntroActivity.class).setup().get();
        status.findViewById(entry).performClick();
        return Screens.openStarted(status, type);
    }

    private static List<View> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The load runs on TaskExecutor.executor, so the test loops the main looper until the
        // adapter has items and the RecyclerView has laid out one child per item. An empty list
        // makes this time out after 10 s.
        Screens.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() == list.getAdapter().getItemCount());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static List<String> labels(List<View> rows) {
        List<String> labels = new ArrayList<>();
        for (View row : rows) labels.add(((TextView) row.findViewById(R.id.item_name)).getText().toString());
        return labels;
    }

    @Test
    public void startManagerListsBootAppsAndUninstallsOne() {
        install("org.example.alarm", "Alarm");
        install("org.example.sync", "Sync");
        install("org.example.notes", "Notes");
        addBootReceiver("org.example.alarm");
        addBootReceiver("org.example.sync");
        StartManagerActivity screen = open(R.id.start_manager, StartManagerActivity.class);

        List<View> rows = rows(screen);
        // Notes is installed but has no boot receiver, so only two rows may be listed.
        assertEquals(2, rows.size());
        assertTrue(labels(rows).contains("Alarm"));
        assertTrue(labels(rows).contains("Sync"));

        View sync = rows.get(labels(rows).indexOf("Sync"));
        sync.findViewById(R.id.item_uninstall).performClick();
        // The uninstall click must start ACTION_DELETE with the package: URI of that row's app.
        Intent uninstall = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:org.example.sync"), uninstall.getData());

        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void myAppsListsLaunchableAppsAndOpensOne() {
        install("org.example.camera", "Camera");
        install("org.example.maps", "Maps");
        install("org.example.service", "Service");
        addLauncher("org.example.camera");
        addLauncher("org.example.maps");
        MyAppsActivity screen = open(R.id.app_manager, MyAppsActivity.class);

        List<String> labels = labels(rows(screen));
        assertTrue(labels.contains("Camera"));
        assertTrue(labels.contains("Maps"));
        assertFalse(labels.contains("Service"));

        rows(screen).get(labels.indexOf("Maps")).findViewById(R.id.item_open).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        // The open click must start exactly the launcher component that addLauncher registered for
        // that package.
        assertEquals(new ComponentName("org.example.maps", "org.example.maps.Main"), open.getComponent());
    }
}
