/*
 * Shows installed apps as rows with an icon, a label and two buttons, open and uninstall. Rows are
 * inflated from the app-manager layout. Each AppInfo is stored as the tag of both its buttons, so
 * the single click handler (the adapter itself) recovers the item from the clicked view and
 * branches on the button id.
 */
package com.fenvevel.upok.uis;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvevel.upok.supermemorycleaner.R;

import app.model.AppInfo;
import app.util2.BaseListAdapter;
import app.util2.BatteryIntentKeys;

public class AppAdapter extends BaseListAdapter {



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppHolder(inflater.inflate(R.layout.item_app_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppHolder h = (AppHolder) holder;
        // Any failure while binding, such as an item that is not an AppInfo, is swallowed and
        // leaves the row as it was.
        try {
            AppInfo t = (AppInfo) getItem(position);
            h.item_icon.setImageDrawable(t.icon);
            h.item_name.setText(t.label);
            h.item_open.setTag(t);
            h.item_open.setOnClickListener(this);
            h.item_uninstall.setTag(t);
            h.item_uninstall.setOnClickListener(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        try {
            AppInfo t = (AppInfo) v.getTag();
            switch (v.getId()){
                case R.id.item_open:{
                    // Launches the app through its package's launch intent; any exception from the
                    // launch is swallowed, so a failed click does nothing visible.
                    Intent ss = context.getPackageManager().getLaunchIntentForPackage(t.packageName);
                    context.startActivity(ss);
                }break;
                case R.id.item_uninstall:{
                    // Builds a package URI from the prefix constant and the package name and hands
                    // it to the system delete action, which asks the user to confirm the
                    // uninstall.
                    Uri packageUri = Uri.parse(BatteryIntentKeys.PACKAGE_URI_PREFIX + t.packageName);
                    Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
                    context.startActivity(uninstallIntent);
                }break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields when the holder is created.
     */
    public static class AppHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_icon)
        public ImageView item_icon;

        @BindView(R.id.item_name)
        public TextView item_name;

        @BindView(R.id.item_uninstall)
        public Button item_uninstall;

        @BindView(R.id.item_open)
        public Button item_open;

        public AppHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public AppAdapter(Context context) {
        super(context);
    }

}
