/*
 * Home panel that shows memory, battery and external-storage figures, offers a one-tap clean, and
 * opens the other tool screens. onLoaded takes the latest sample from the map it is given and
 * posts the text and gauge updates to cleanHandler. A clean runs on TaskExecutor.executor and
 * reaches the views only through cleanHandler messages, in this order: 0 at the start, 2 for each
 * scanned path, 3 for each deleted file with a percent, and 1 at the end. A tap on the clean card
 * first opens a confirmation dialog, and only its delete button starts the clean.
 */
package com.fenvevel.upok.uis;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.fenvevel.upok.supermemorycleaner.R;
import com.google.android.material.snackbar.Snackbar;
import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;

import app.ui.StatusIntroFragment;
import app.util.StorageUtils;
import app.util2.BatteryIntentKeys;
import app.util2.TaskExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class MemoryScoreFragment extends StatusIntroFragment {
    @BindView(R.id.memory_score)
    public TextView memory_score;
    @BindView(R.id.memory_rate)
    public TextView memory_rate;
    @BindView(R.id.circularFillableLoaders)
    public CircularFillableLoaders circularFillableLoaders;
    @BindView(R.id.battrey)
    public TextView battrey;
    @BindView(R.id.sd)
    public TextView sd;
    @BindView(R.id.process_txt)
    public TextView process_txt;
    @BindView(R.id.one_key_clean)
    public CardView one_key_clean;
    /**
     * cleanTask is the last submitted clean. cleaning is true from message 0 until message 1, and
     * onLoaded skips updates meanwhile so clean progress is not overwritten. cleanConfirmed is set
     * by the dialog's delete button for the click it makes.
     */
    public Future cleanTask;
    public boolean cleaning;
    public boolean cleanConfirmed;
    /**
     * Arguments are an empty bundle; the fragment reads nothing from them.
     */
    public static MemoryScoreFragment newInstance() {
        Bundle args = new Bundle();
        MemoryScoreFragment fragment = new MemoryScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_memory_score;
    }

    @Override
    public void onLoaded(ArrayMap<Long, Long[]> map) {
        try {
            // The bound views are null until binding, and updates arriving before then are
            // dropped.
            if(memory_score==null || memory_rate==null || circularFillableLoaders==null){
                return;
            }
            if (map == null || cleaning) {
                return;
            }

            final Long[] lastData = map.valueAt(map.size() - 1);
            if (lastData == null||isDetached()||destroyed) {
                return;
            }
            // cleanHandler was built on the thread that created the fragment, so the view changes
            // run on that thread and not on the caller's.
            cleanHandler.post(() -> {
                try {
                    float progress = (lastData[0] * 1.0f / lastData[1])*100f;
                    memory_score.setText(getString(R.string.memory_score_format, progress) + "%");
                    memory_rate.setText(getString(R.string.memory_rate_format,
                            StorageUtils.formatSize(lastData[0]), StorageUtils.formatSize(lastData[1])));
                    circularFillableLoaders.setProgress((int) progress);
                    // Used as is when the battery status can't be read.
                    int[] batteryPct = new int[] {100, 25};
                    try {
                        // Registering with a null receiver just returns the last sticky
                        // battery-changed intent. Missing level or scale extras read as 0.
                        Intent batteryStatusIntent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        batteryPct = new int[] {
                                batteryStatusIntent.getIntExtra(  BatteryIntentKeys.LEVEL, 0),
                                batteryStatusIntent.getIntExtra(  BatteryIntentKeys.SCALE, 0)};
                    }catch (Exception e){}
                        // Formats the level and one tenth of the scale. For example, level 80 and
                        // scale 100 pass 80 and 10.0.
                        battrey.setText(getString(R.string.battery_info,batteryPct[0], 0.1f * batteryPct[1]));
                        // free space of external storage, 0 when it can't be read
                        long freeSpace = 0L;
                        try {
                            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                            long blockSize;
                            long availableBlocks;
                            // The long getters exist from API 18 on; older devices use the int
                            // ones. Free space is block size times available blocks, for example
                            // 4096 × 1,000,000 = 4,096,000,000 bytes.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                blockSize = statFs.getBlockSizeLong();
                                availableBlocks = statFs.getAvailableBlocksLong();
                            } else {
                                blockSize = statFs.getBlockSize();
                                availableBlocks = statFs.getAvailableBlocks();
                            }
                            freeSpace = blockSize * availableBlocks;
                        } catch (Exception e) {}
                        String freeText = StorageUtils.formatSize(freeSpace);
                        // total size of external storage, -1 when it can't be read
                        long totalSpace = -1L;
                        try {
                            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                            long blockSize;
                            long blockCount;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                blockSize = statFs.getBlockSizeLong();
                                blockCount = statFs.getBlockCountLong();
                            } else {
                                blockSize = statFs.getBlockSize();
                                blockCount = statFs.getBlockCount();
                            }
                            // Total is block size times block count, read the same way as free
                            // space, and it stays -1 if anything fails.
                            totalSpace = blockSize * blockCount;
                        } catch (Exception e) {}
                        sd.setText(getString(R.string.sd_info,
                                freeText,
                                StorageUtils.formatSize(totalSpace)
                                ));


                } catch (Exception e) {
                }
            });
        }catch (Exception e){}
    }

    /**
     * Clean events posted from the worker thread, applied to the views here: 0 starts, 2 shows a
     * scanned path, 3 shows a deleted path with the remaining percent, 1 ends.
     */
    public final Handler cleanHandler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    one_key_clean.setVisibility(View.VISIBLE);
                    process_txt.setVisibility(View.INVISIBLE);
                    // Clearing the flag lets onLoaded refresh the figures again.
                    cleaning = false;
                    // The view is gone once the user has left the fragment.
                    if (getView() != null) {
                        Snackbar.make(getView(),R.string.optimize_end,Snackbar.LENGTH_SHORT).show();
                    }

                    break;
                }
                case 2: {
                    try {
                        String message = (String) msg.obj;
                        process_txt.setText(message);
                    } catch (Exception e) {

                    }
                }
                break;
                case 0:
                    // Hiding the clean card keeps it from being tapped again while this clean
                    // runs.
                    one_key_clean.setVisibility(View.INVISIBLE);
                    process_txt.setVisibility(View.VISIBLE);
                    cleaning = true;
                    break;
                case 3:
                    try {
                        String message = (String) msg.obj;
                        process_txt.setText(message);
                        // The percent counts down toward 0 as files are deleted, and the gauge and
                        // score follow it.
                        int percent=msg.arg1;
                        memory_score.setText(getString(R.string.memory_score_format,percent)+"%");
                        circularFillableLoaders.setProgress(percent);
                    }catch (Exception e){}
                    break;
            }
        }
    };
    /**
     * Called on the clean task's thread. Undelivered progress messages are removed first, so only
     * the newest one is waiting. The 5 ms pause gives the UI thread time to show it.
     */
    public final void postProgress(String path,int progress){
        try {
            cleanHandler.removeMessages(3);
            Message message = Message.obtain(cleanHandler);
            message.what = 3;
            message.obj = path;
            message.arg1=progress;
            message.sendToTarget();
            Thread.sleep(5);
        }catch (Exception e){}
    }
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.memory_fast: {
                    // Each of the four tool cards sets activity.restartPending before opening its
                    // screen.
                    activity.restartPending = true;
                    startActivity(new Intent(context, MemoryCleanActivity.class));
                    break;
                }
                case R.id.garbage_clean: {
                    activity.restartPending = true;
                    startActivity(new Intent(context, RedundancyFileCleanActivity.class));
                    break;
                }
                case R.id.start_manager: {
                    activity.restartPending = true;
                    startActivity(new Intent(context, StartManagerActivity.class));
                    break;
                }
                case R.id.app_manager: {
                    activity.restartPending = true;
                    startActivity(new Intent(context, MyAppsActivity.class));
                    break;
                }
                case R.id.one_key_clean:
                    // Large files are the user's own, so the clean starts only once it is confirmed.
                    if (!cleanConfirmed) {
                        new AlertDialog.Builder(context).setTitle(R.string.one_key_clean_confirm).setNegativeButton(R.string.cancel, null)
                                .setPositiveButton(R.string.del, (dialog, which) -> { cleanConfirmed = true; onClick(v); }).show();
                        break;
                    }
                    // The flag is reset at once, so the next tap asks again.
                    cleanConfirmed = false;
                    try {
                        // An earlier clean, if one was submitted, is cancelled with interruption
                        // before the new one is queued.
                        if(cleanTask!=null){
                            cleanTask.cancel(true);
                        }
                        cleanTask=TaskExecutor.executor.submit(()->{
                            // Sent first, so cleaning is already true before any progress message
                            // arrives.
                            cleanHandler.sendEmptyMessage(0);
                            try {
                                List<File> junks = new ArrayList<>();
                                List<File> flagFiles = new ArrayList<>();
                                List<File> cacheFiles = new ArrayList<>();
                                List<File> largeFiles = new ArrayList<>();
                                File root = Environment.getExternalStorageDirectory();
                                // Walks the external storage root, filling junks and flagFiles and
                                // reporting each path. Older path messages are removed so the
                                // queue holds only the latest one.
                                StorageUtils.scanDirectory(context, root, junks, flagFiles, path -> {
                                    cleanHandler.removeMessages(2);
                                    Message message = Message.obtain(cleanHandler);
                                    message.what = 2;
                                    message.obj = path.getAbsolutePath();
                                    message.sendToTarget();
                                    try {
                                        Thread.sleep(5);
                                    } catch (Exception e) {

                                    }
                                });
                                StorageUtils.findCacheFiles(context, cacheFiles);
                                StorageUtils.findLargeFiles(largeFiles);

                                // current starts at the total and drops by one per deleted file.
                                // For 3 junk, 1 cache and 0 large files, all is 4 and the percents
                                // posted are 75, 50, 25 and 0. With no files, no loop runs.
                                float all = junks.size() + cacheFiles.size() + largeFiles.size();
                                float current = all;
                                while (junks.size()>0) {
                                    File file = junks.remove(0);
                                    file.delete();
                                    current--;
                                    postProgress(file.getAbsolutePath(),(int) (100f*current/all));
                                }
                                while (cacheFiles.size()>0) {
                                    File file = cacheFiles.remove(0);
                                    file.delete();
                                    current--;
                                    postProgress(file.getAbsolutePath(),(int) (100f*current/all));
                                }
                                while (largeFiles.size()>0) {
                                    File file = largeFiles.remove(0);
                                    file.delete();
                                    current--;
                                    postProgress(file.getAbsolutePath(),(int) (100f*current/all));
                                }
                            } catch (Exception e) {
                            }
                            // Sent after the try block, so message 1 arrives and clears cleaning
                            // even when scanning or deleting threw.
                            cleanHandler.sendEmptyMessage(1);
                        });
                    } catch (Exception e) {

                    }
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All five cards send their taps to onClick, which tells them apart by id.
        findView(R.id.one_key_clean).setOnClickListener(this);
        findView(R.id.memory_fast).setOnClickListener(this);
        findView(R.id.garbage_clean).setOnClickListener(this);
        findView(R.id.start_manager).setOnClickListener(this);
        findView(R.id.app_manager).setOnClickListener(this);
    }
}
