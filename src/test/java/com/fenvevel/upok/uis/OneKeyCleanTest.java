/*
 * Tests the one-key clean on the status screen's score fragment. Setup samples 1.5 GB available of
 * 4 GB, opens the status screen and records every text the score and process views take. Each test
 * answers the clean question dialog, then checks which files were deleted and what texts were
 * shown. Other tests check that no task exists after cancelling, and that destroying the screen
 * mid-clean still ends the clean.
 */
package com.fenvevel.upok.uis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvevel.upok.Screens;
import com.fenvevel.upok.supermemorycleaner.R;

import app.util.StorageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OneKeyCleanTest {
    private static final long GB = 1024L * 1024 * 1024;
    private ActivityController<StatusIntroActivity> controller;
    private StatusIntroActivity status;
    private MemoryScoreFragment score;
    /**
     * Each text a view was set to, in order: the countdown passes through values that the final
     * text no longer shows.
     */
    private final List<String> scoreTexts = new ArrayList<>();
    private final List<String> processTexts = new ArrayList<>();

    @Before
    public void openStatusScreen() {
        Screens.setMemory(3 * GB / 2, 4 * GB);
        controller = Robolectric.buildActivity(StatusIntroActivity.class).setup();
        status = controller.get();
        // Runs the posted main-thread work so the score fragment is attached before it is looked
        // up by container id.
        shadowOf(Looper.getMainLooper()).idle();
        score = (MemoryScoreFragment) status.fragmentManager.findFragmentById(R.id.score_container);
        record(score.memory_score, scoreTexts);
        record(score.process_txt, processTexts);
    }

    /**
     * Watches the view instead of reading it later, so texts set during the clean are kept after
     * later texts replace them.
     */
    private static void record(TextView view, List<String> texts) {
        view.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                texts.add(s.toString());
            }
        });
    }

    /**
     * Clicks clean, presses the given button of the newest dialog, and idles the main looper so
     * that button's handler work is done before the caller checks.
     */
    private void answerClean(int button) {
        score.one_key_clean.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void cleanAndWait() {
        answerClean(DialogInterface.BUTTON_POSITIVE);
        // The clean runs as a task off the click, so the test waits until the button is back,
        // cleaning is false and the end text shows.
        Screens.waitFor(() -> score.one_key_clean.getVisibility() == View.VISIBLE && !score.cleaning
                && Screens.texts(status).contains(status.getString(R.string.optimize_end)));
        // Once done, the process text that named each handled file is hidden again.
        assertEquals(View.INVISIBLE, score.process_txt.getVisibility());
    }

    @Test
    public void deletesJunkCacheAndLargeFilesKeepingTheRest() throws IOException {
        // Five small files and one of LARGE_FILE_SIZE bytes. By the assertions below, .tmp and
        // .log files, files under an app's cache folder and large files go, while .apk and other
        // small files stay.
        File tmp = Screens.file("Download/a.tmp", 10);
        File log = Screens.file("logs/b.log", 10);
        File apk = Screens.file("Download/c.apk", 10);
        File cache = Screens.file("Android/data/org.example/cache/d.dat", 10);
        File large = Screens.file("Movies/e.mp4", StorageUtils.LARGE_FILE_SIZE);
        File plain = Screens.file("Documents/f.txt", 10);

        cleanAndWait();

        assertFalse(tmp.exists());
        assertFalse(log.exists());
        assertFalse(cache.exists());
        assertFalse(large.exists());
        assertTrue(apk.exists());
        assertTrue(plain.exists());
        // While it was being handled, the large file's absolute path was shown in the process
        // text.
        assertTrue(processTexts.contains(large.getAbsolutePath()));
        // Four files go: the score counts down to 0 (a later memory sample may show over it).
        assertTrue(scoreTexts.contains("0%"));
    }

    @Test
    public void nothingToCleanStillEnds() {
        cleanAndWait();
        // With nothing deleted, the score falls back to the memory sample: (4 − 1.5) / 4 GB =
        // 62.5%.
        assertEquals("62.5%", score.memory_score.getText().toString());
    }

    @Test
    public void cancellingTheQuestionKeepsEveryFile() throws IOException {
        File large = Screens.file("Movies/e.mp4", StorageUtils.LARGE_FILE_SIZE);
        answerClean(DialogInterface.BUTTON_NEGATIVE);
        // Cancelling starts no clean task, so the field stays null and nothing is touched.
        assertNull(score.cleanTask);
        assertTrue(large.exists());
    }

    @Test
    public void leavingTheScreenDuringACleanEndsIt() throws Exception {
        answerClean(DialogInterface.BUTTON_POSITIVE);
        // The screen is destroyed while the task runs; get() waits for it to finish, and idling
        // the looper runs what it posted, after which cleaning must be false.
        controller.pause().stop().destroy();
        score.cleanTask.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(score.cleaning);
    }
}
