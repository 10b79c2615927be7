/*
 * Checks the status screen's score and trend fragments against faked memory, battery and storage.
 * Setup feeds 1.5 GB available of 4 GB, a sticky battery intent at level 80 of scale 100 and
 * storage stats, then opens the screen. Tests check the score texts and how they change after one
 * sample period. They also check that the trend chart plots each sample in time order with
 * time-of-day labels and that it copes with an empty map or no view. The last test checks that
 * coming back from the memory clean screen shows a fresh sample.
 */
package com.fenvevel.upok.uis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.fenvevel.upok.Screens;
import com.fenvevel.upok.supermemorycleaner.R;
import androidx.collection.ArrayMap;

import com.github.mikephil.charting.data.Entry;

import app.util2.BatteryIntentKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatusIntroActivityTest {
    private static final long GB = 1024L * 1024 * 1024;
    private ActivityController<StatusIntroActivity> controller;
    private StatusIntroActivity status;

    @Before
    public void openStatusScreen() {
        Screens.setMemory(3 * GB / 2, 4 * GB);
        Screens.app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryIntentKeys.LEVEL, 80).putExtra(BatteryIntentKeys.SCALE, 100));
        // 1000 blocks of 4096 bytes are 4,096,000 B, shown as 3.91 MB total. The 250 available
        // blocks, 1,024,000 B, give "1000.00 KB" free; the 500 free blocks are not what is shown.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 500, 250);
        controller = Robolectric.buildActivity(StatusIntroActivity.class).setup();
        status = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MemoryScoreFragment score() {
        return (MemoryScoreFragment) status.fragmentManager.findFragmentById(R.id.score_container);
    }

    private MemoryTrendFragment trend() {
        return (MemoryTrendFragment) status.fragmentManager.findFragmentById(R.id.trend_container);
    }

    @Test
    public void figuresFollowTheSampledMemory() {
        // Used is 4 − 1.5 = 2.5 GB, and 2.5 / 4 = 62.5%.
        assertEquals("62.5%", score().memory_score.getText().toString());
        assertEquals("Memory used 2.50 GB of 4.00 GB", score().memory_rate.getText().toString());
        assertEquals("Battery 80% (scale 10.0)", score().battrey.getText().toString());
        assertEquals("Storage free 1000.00 KB of 3.91 MB", score().sd.getText().toString());

        Screens.setMemory(GB, 4 * GB);
        // Idling one sample period lets the next sample run; with 1 GB available, 3 of 4 GB are
        // used, which reads 75.0%.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StatusIntroActivity.SAMPLE_PERIOD));
        assertEquals("75.0%", score().memory_score.getText().toString());
        assertEquals("Memory used 3.00 GB of 4.00 GB", score().memory_rate.getText().toString());
    }

    @Test
    public void trendChartsEachSampleAtItsTime() throws InterruptedException {
        // Samples are keyed by wall-clock ms. Setup's animation frames move the looper clock past a
        // period, so it may take two samples under 512 ms apart, which the ArrayMap may keep or not;
        // a sample over 512 ms later always sorts after them.
        Thread.sleep(600);
        Screens.setMemory(GB, 4 * GB);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StatusIntroActivity.SAMPLE_PERIOD));

        List<Entry> plotted = trend().lineChart.getData().getDataSetByIndex(0).entries;
        int count = status.samples.size();
        assertTrue(count >= 2);
        assertEquals(count, plotted.size());
        for (int i = 0; i < count; i++) {
            // Only the last sample, taken after the second setMemory, is 75; every earlier one,
            // including any extra from setup, is 62.5.
            assertEquals(i == count - 1 ? 75f : 62.5f, plotted.get(i).y, 0.01f);
            // The label at x = i must be the time of the i-th sample, so x values are sample
            // indices and not times.
            String label = trend().lineChart.getXAxis().valueFormatter.getAxisLabel(i, trend().lineChart.getXAxis());
            assertEquals(new SimpleDateFormat("HH:mm:ss").format(new Date(status.samples.keyAt(i))), label);
            if (i > 0) assertTrue(status.samples.keyAt(i - 1) < status.samples.keyAt(i));
        }
        assertEquals("75.0%", trend().percent.getText().toString());
    }

    @Test
    public void trendSkipsTheTextWithoutASampleOrAView() {
        // An empty map plots nothing and leaves the percent text at the earlier 62.5%.
        trend().onLoaded(new ArrayMap<>());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("62.5%", trend().percent.getText().toString());

        ArrayMap<Long, Long[]> samples = new ArrayMap<>();
        samples.put(1L, new Long[]{GB, 4 * GB});
        // A fragment from newInstance has no view; this only checks that loading samples into it
        // does not throw.
        MemoryTrendFragment.newInstance().onLoaded(samples);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void comingBackFromMemoryCleanTakesAFreshSample() {
        // The memory button starts MemoryCleanActivity; pausing and stopping then stands for
        // leaving the screen for it.
        score().findView(R.id.memory_fast).performClick();
        assertEquals(MemoryCleanActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop();
        Screens.setMemory(2 * GB, 4 * GB);

        controller.restart().start().resume();
        // 2 GB available of 4 reads 50.0%, and both fragments must show it once the screen is back
        // in front.
        Screens.waitFor(() -> "50.0%".equals(score().memory_score.getText().toString()));
        Screens.waitFor(() -> "50.0%".equals(trend().percent.getText().toString()));
    }
}
