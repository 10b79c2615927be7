/*
 * On create, one task on TaskExecutor.executor collects the cache files and then the large files
 * through StorageUtils, and then posts both lists to their adapters on the UI thread. The
 * large-file search skips Android/data/<package>/cache folders, so a file found there shows only
 * in the cache list. The task is kept in searchTask so that onDestroy can hand it to cancelAll.
 */
package com.fenvevel.upok.uis;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevel.upok.supermemorycleaner.R;

import app.ui.BaseActivity;
import app.util.StorageUtils;
import app.util2.BaseListAdapter;
import app.util2.TaskExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Lists the cache files and the large files on storage; a large file can be deleted from its row.
 */
public class RedundancyFileCleanActivity extends BaseActivity {
    public CacheFileAdapter cacheAdapter;
    public BigFileAdapter bigFileAdapter;
    public Future searchTask;

    @Override
    public int getLayoutId() {
        return R.layout.activity_redundancy_file_clean;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.back).setOnClickListener(this);
        showList(R.id.cache_list, cacheAdapter = new CacheFileAdapter(context));
        showList(R.id.big_file_list, bigFileAdapter = new BigFileAdapter(context));
        // Both walks run off the UI thread because they can visit every file on external storage.
        // The adapters are changed only inside runOnUiThread, since a RecyclerView's adapter must
        // change on the main thread.
        searchTask = TaskExecutor.executor.submit(() -> {
            List<File> cacheFiles = new ArrayList<>();
            List<File> largeFiles = new ArrayList<>();
            StorageUtils.findCacheFiles(context, cacheFiles);
            StorageUtils.findLargeFiles(largeFiles);
            // setData only copies the list; without each notifyDataSetChanged its list would keep
            // showing its old rows.
            runOnUiThread(() -> {
                cacheAdapter.setData(cacheFiles);
                cacheAdapter.notifyDataSetChanged();
                bigFileAdapter.setData(largeFiles);
                bigFileAdapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * Without a layout manager a RecyclerView lays out no rows, so each list gets a vertical
     * LinearLayoutManager before its adapter.
     */
    public final void showList(int id, BaseListAdapter adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelAll(searchTask);
    }
}
