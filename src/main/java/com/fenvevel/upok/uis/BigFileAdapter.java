/*
 * Lists large files with name, path, size and modification time, each with a delete button. The
 * File is stored as the button's tag. Clicking opens a confirmation dialog showing the absolute
 * path. Confirming deletes the file on disk and removes its row from the shared item list with a
 * removal animation.
 */
package com.fenvevel.upok.uis;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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

public class BigFileAdapter extends BaseListAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BigFileHolder(inflater.inflate(R.layout.item_big_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BigFileHolder h = (BigFileHolder) holder;
        try {
            File f = (File) getItem(position);
            h.item_name.setText(f.getName());
            // The date text uses the shared date-format constant; the size comes from
            // CleanUtils.getFileSize and is formatted for display.
            h.item_time.setText(AppUtils.formatDate(f.lastModified(), BatteryIntentKeys.DATE_FORMAT));
            h.item_path.setText(f.getAbsolutePath());
            h.item_size.setText(StorageUtils.formatSize(CleanUtils.getFileSize(f)));
            // The tag is the only link from the button back to its file, and onClick reads it
            // again.
            h.item_del.setTag(f);
            h.item_del.setOnClickListener(this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        try {
            final File file = (File) v.getTag();
            // Cancel has no listener, so it only dismisses the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(R.string.confirm_del).setMessage(file.getAbsolutePath()).setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.del, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The row stays when the file cannot be deleted.
                    if (!file.delete()) {
                        return;
                    }
                    // The index must be read before removal, because afterwards indexOf would no
                    // longer find the file; notifyItemRemoved uses it to animate only that row.
                    int index = items.indexOf(file);
                    items.remove(file);
                    notifyItemRemoved(index);
                }
            }).show();
        } catch (Exception e) {
            // A failure while building the dialog is printed to the log, and no dialog appears.
            e.printStackTrace();
        }
    }

    public static class BigFileHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        public TextView item_name;

        @BindView(R.id.item_path)
        public TextView item_path;

        @BindView(R.id.item_size)
        public TextView item_size;

        @BindView(R.id.item_time)
        public TextView item_time;

        @BindView(R.id.item_del)
        public Button item_del;

        public BigFileHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public BigFileAdapter(Context context) {
        super(context);
    }
}
