/*
 * Opens the junk file screen from the status screen's garbage button. A file under an app's cache
 * folder is expected in the cache list, and a LARGE_FILE_SIZE file in the big file list. Each row
 * shows name, path, size and modified date. Deleting the big file is then cancelled once, which
 * keeps it, and confirmed once, which removes it from disk and list while the cache file stays.
 */
package com.fenvevel.upok.uis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevel.upok.Screens;
import com.fenvevel.upok.supermemorycleaner.R;

import app.util.StorageUtils;
import app.util2.BatteryIntentKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RedundancyFileCleanActivityTest {
    /**
     * Reads a row's four texts in the order the expected lists use: name, path, size, time.
     */
    private static List<String> row(RecyclerView list, int index) {
        View row = list.getChildAt(index);
        return Arrays.asList(((TextView) row.findViewById(R.id.item_name)).getText().toString(),
                ((TextView) row.findViewById(R.id.item_path)).getText().toString(),
                ((TextView) row.findViewById(R.id.item_size)).getText().toString(),
                ((TextView) row.findViewById(R.id.item_time)).getText().toString());
    }

    private static String date(File file) {
        // Uses the app's own date pattern, so the expected time matches whatever that pattern is.
        return new SimpleDateFormat(BatteryIntentKeys.DATE_FORMAT).format(new Date(file.lastModified()));
    }

    private static void answerDelete(RecyclerView bigFiles, int button) {
        bigFiles.getChildAt(0).findViewById(R.id.item_del).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // The delete and list update follow the button press, so the helper returns only once the
        // dialog has closed.
        Screens.waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void listsCacheAndLargeFilesAndDeletesALargeOneOnConfirmation() throws IOException {
        File cache = Screens.file("Android/data/org.example/cache/thumbs.db", 10);
        File large = Screens.file("Movies/trip.mp4", StorageUtils.LARGE_FILE_SIZE);
        StatusIntroActivity status = Robolectric.buildActivity(StatusIntroActivity.class).setup().get();
        status.findViewById(R.id.garbage_clean).performClick();
        RedundancyFileCleanActivity screen = Screens.openStarted(status, RedundancyFileCleanActivity.class);
        RecyclerView cacheFiles = screen.findViewById(R.id.cache_list);
        RecyclerView bigFiles = screen.findViewById(R.id.big_file_list);
        Screens.waitFor(() -> cacheFiles.getChildCount() == 1 && bigFiles.getChildCount() == 1);

        // A 10-byte file is shown in bytes without decimals; the large file is shown in MB with
        // two decimals.
        assertEquals(Arrays.asList("thumbs.db", cache.getAbsolutePath(), "10 B", date(cache)), row(cacheFiles, 0));
        assertEquals(Arrays.asList("trip.mp4", large.getAbsolutePath(), "10.00 MB", date(large)), row(bigFiles, 0));

        answerDelete(bigFiles, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(large.exists());
        // The adapter count shows the file is still listed after a cancel.
        assertEquals(1, screen.bigFileAdapter.getItemCount());

        answerDelete(bigFiles, DialogInterface.BUTTON_POSITIVE);
        assertFalse(large.exists());
        assertEquals(0, screen.bigFileAdapter.getItemCount());
        // The adapter empties at once, but RecyclerView drops the row view only on a later layout
        // pass, so the child count is awaited.
        Screens.waitFor(() -> bigFiles.getChildCount() == 0);
        assertTrue(cache.exists());

        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }
}
