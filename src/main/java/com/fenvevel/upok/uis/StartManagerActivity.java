/*
 * On create, the screen wires the back button, sets an AppAdapter on its one RecyclerView and
 * submits a load to TaskExecutor.executor. The load calls findApps and posts the result to the
 * adapter on the UI thread. findApps is the hook that subclasses override; MyAppsActivity, for
 * example, asks for launcher activities instead of boot receivers. toAppInfos turns any list of
 * resolved components into one AppInfo per package. The load is kept in loadTask for onDestroy.
 */
package com.fenvevel.upok.uis;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevel.upok.supermemorycleaner.R;

import app.model.AppInfo;
import app.ui.BaseActivity;
import app.util2.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * Lists the installed apps that start at boot, each with open and uninstall.
 */
public class StartManagerActivity extends BaseActivity {
    public AppAdapter adapter;
    public Future loadTask;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.back).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new AppAdapter(context));
        // An override of findApps runs on this worker thread, not on the UI thread, so it must not
        // touch views.
        loadTask = TaskExecutor.executor.submit(() -> {
            List<AppInfo> apps = findApps(getPackageManager());
            runOnUiThread(() -> {
                adapter.setData(apps);
                adapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * One AppInfo for each package with a receiver for ACTION_BOOT_COMPLETED.
     */
    public List<AppInfo> findApps(PackageManager packageManager) {
        return toAppInfos(packageManager, packageManager.queryBroadcastReceivers(new Intent(Intent.ACTION_BOOT_COMPLETED), 0));
    }

    /**
     * One AppInfo for each package among the resolved components, in their order.
     */
    public final List<AppInfo> toAppInfos(PackageManager packageManager, List<ResolveInfo> components) {
        // Keyed by package name, the LinkedHashMap keeps only the first component of each package,
        // in the order the components came. For example, components from packages a, b, a give the
        // apps [a, b].
        Map<String, AppInfo> apps = new LinkedHashMap<>();
        for (ResolveInfo component : components) {
            // Receivers found by queryBroadcastReceivers also come back in
            // ResolveInfo.activityInfo, so the same path serves both the receiver query and the
            // activity query.
            ApplicationInfo info = component.activityInfo.applicationInfo;
            if (apps.containsKey(info.packageName)) continue;
            AppInfo app = new AppInfo();
            app.packageName = info.packageName;
            app.label = info.loadLabel(packageManager);
            app.icon = info.loadIcon(packageManager);
            apps.put(app.packageName, app);
        }
        return new ArrayList<>(apps.values());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelAll(loadTask);
    }
}
