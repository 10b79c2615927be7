/*
 * Lists cache files read-only, each with name, modification time, absolute path and size. It uses
 * the same date format and size formatting as the big-file list but offers no delete action.
 */
package com.fenvevel.upok.uis;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvevel.upok.supermemorycleaner.R;

import app.util.CleanUtils;
import app.util.StorageUtils;
import app.util2.AppUtils;
import app.util2.BaseListAdapter;
import app.util2.BatteryIntentKeys;

import java.io.File;

public class CacheFileAdapter extends BaseListAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileHolder(inflater.inflate(R.layout.item_cache_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FileHolder h = (FileHolder) holder;
        // Unlike the other adapters there is no try block, so an item that is not a File makes
        // binding throw.
        File f = (File) getItem(position);
        h.item_name.setText(f.getName());
        h.item_time.setText(AppUtils.formatDate(f.lastModified(), BatteryIntentKeys.DATE_FORMAT));
        h.item_path.setText(f.getAbsolutePath());
        h.item_size.setText(StorageUtils.formatSize(CleanUtils.getFileSize(f)));
    }

    /**
     * Four text views per row, filled by ButterKnife when the holder is built.
     */
    public static class FileHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        public TextView item_name;

        @BindView(R.id.item_path)
        public TextView item_path;

        @BindView(R.id.item_size)
        public TextView item_size;

        @BindView(R.id.item_time)
        public TextView item_time;

        public FileHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public CacheFileAdapter(Context context) {
        super(context);
    }
}
