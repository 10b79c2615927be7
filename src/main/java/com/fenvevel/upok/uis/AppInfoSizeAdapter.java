/*
 * Lists scanned processes as cards, each with an icon, a name and a memory size. Every item is an
 * AppEntry as built by CleanService's scan. Its packageName holds the app label or, for processes
 * that did not resolve, the raw process name.
 */
package com.fenvevel.upok.uis;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvevel.upok.supermemorycleaner.R;

import app.model.AppEntry;
import app.util.StorageUtils;
import app.util2.BaseListAdapter;

public class AppInfoSizeAdapter extends BaseListAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppProcessInfoHolder(inflater.inflate(R.layout.item_app_info_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppProcessInfoHolder h = (AppProcessInfoHolder) holder;
        // Binding errors are swallowed, so a bad item leaves the recycled row showing its previous
        // contents.
        try {
            AppEntry t = (AppEntry) getItem(position);
            h.item_icon.setImageDrawable(t.icon);
            h.item_name.setText(t.packageName);
            // memorySize is a byte count from the scan, formatted for display by the helper.
            h.item_size.setText(StorageUtils.formatSize(t.memorySize));
        } catch (Exception e) {


        }
    }

    /**
     * Row views are filled by ButterKnife on construction; item_root is the card around the row.
     */
    public static class AppProcessInfoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_root)
        public CardView item_root;

        @BindView(R.id.item_icon)
        public ImageView item_icon;

        @BindView(R.id.item_name)
        public TextView item_name;

        @BindView(R.id.item_size)
        public TextView item_size;

        public AppProcessInfoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public AppInfoSizeAdapter(Context context) {
        super(context);
    }
}
