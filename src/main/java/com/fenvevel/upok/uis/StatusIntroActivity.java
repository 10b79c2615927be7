package com.fenvevel.upok.uis;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.fenvevel.upok.supermemorycleaner.R;

import app.loader.MapListener;
import app.ui.BaseActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Status screen: shows MemoryScoreFragment and MemoryTrendFragment, and samples memory for them
 * at once and then every SAMPLE_PERIOD ms until it is destroyed.
 */
public class StatusIntroActivity extends BaseActivity {
    public static final long SAMPLE_PERIOD = 2000L;
    public static final int MAX_SAMPLES = 30;
    /**
     * Sample time in ms to {used, total} memory in bytes, oldest first.
     */
    public final ArrayMap<Long, Long[]> samples = new ArrayMap<>();
    public final List<MapListener> listeners = new CopyOnWriteArrayList<>();
    public final Handler handler = new Handler();
    public final Runnable sampleRunnable = new Runnable() {
        @Override
        public void run() {
            refresh(true, false);
            handler.postDelayed(this, SAMPLE_PERIOD);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_status_intro;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.score_container, MemoryScoreFragment.newInstance())
                    .add(R.id.trend_container, MemoryTrendFragment.newInstance())
                    .commit();
        }
        // Posted, so the first sample is taken once the fragments' views exist.
        handler.post(sampleRunnable);
    }

    public void addListener(MapListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MapListener listener) {
        listeners.remove(listener);
    }

    /**
     * Optionally drops the earlier samples and takes a fresh one, then hands the samples to every
     * listener unless there are none.
     */
    public synchronized void refresh(boolean takeSample, boolean clearSamples) {
        if (clearSamples) samples.clear();
        if (takeSample) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(info);
            Long time = System.currentTimeMillis();
            samples.put(time, new Long[]{info.totalMem - info.availMem, info.totalMem});
            // ArrayMap orders keys by their int hash, which follows time except within one 512 ms
            // step or where bit 31 of the time turns the hash negative: older samples that sort
            // after the new one are dropped, so the map stays in time order.
            int index = samples.indexOfKey(time);
            while (samples.size() > index + 1) samples.removeAt(index + 1);
            while (samples.size() > MAX_SAMPLES) samples.removeAt(0);
        }
        if (samples.isEmpty()) return;
        for (MapListener listener : listeners) listener.onLoaded(samples);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(sampleRunnable);
    }
}
