package com.fenvevel.upok.uis;

import android.content.Intent;
import android.content.pm.PackageManager;

import app.model.AppInfo;

import java.util.List;

/**
 * Lists the installed apps that can be opened, each with open and uninstall; the same screen as
 * StartManagerActivity with other apps.
 */
public class MyAppsActivity extends StartManagerActivity {
    /**
     * One AppInfo for each package with a MAIN/LAUNCHER activity.
     */
    @Override
    public List<AppInfo> findApps(PackageManager packageManager) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return toAppInfos(packageManager, packageManager.queryIntentActivities(launcher, 0));
    }
}
