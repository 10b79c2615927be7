/*
 * Scans running processes into AppEntry rows and kills background processes to free memory,
 * reporting to a single DataLoader listener. onCreate must run first, because both tasks
 * dereference the activityManager and packageManager it fills. startScan runs ScanProcessTask,
 * which rebuilds processList and publishes progress after each process. startMemoryClean runs
 * MemoryCleanTask, which passes every running process to killProcess and measures the change in
 * available memory. Both tasks call the listener on the main thread before, during and after their
 * background work, and bound clients reach the service through the binder returned by onBind.
 */
package com.fenvevel.upok.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;

import com.fenvevel.upok.supermemorycleaner.R;

import app.loader.DataLoader;
import app.model.AppEntry;
import app.service.CoreService;
import app.util.CleanUtils;
import app.util2.BatteryIntentKeys;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CleanService extends CoreService {

    /**
     * Filled in onCreate; stays null if looking up the system service fails.
     */
    public ActivityManager activityManager = null;
    /**
     * Replaced with a new list at the start of every scan, so entries from an earlier scan are not
     * kept.
     */
    public List<AppEntry> processList = null;
    public PackageManager packageManager = null;

    /**
     * Receives start, progress and end callbacks from both tasks; every call checks for null, so
     * running without a listener is allowed.
     */
    public DataLoader listener;

    /**
     * Cleared once a scan's results have been delivered.
     */
    public boolean scanning;

    public class CleanBinder extends Binder {
        public CleanService getService() {
            return CleanService.this;
        }
    }

    /**
     * Walks every installed application, including ones flagged as uninstalled with data kept, and
     * returns the first whose processName equals the argument. Returns null when nothing matches
     * or the argument is null. Each call queries the package manager again and scans the whole
     * list.
     */
    public ApplicationInfo findAppInfo(String processName) {
        if (processName == null) {
            return null;
        }
        List<ApplicationInfo> appInfoList = packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        for (ApplicationInfo appInfo : appInfoList) {
            if (processName.equals(appInfo.processName)) {
                return appInfo;
            }
        }
        return null;
    }

    public void startMemoryClean() {
        // Each call creates and runs a new MemoryCleanTask.
        new MemoryCleanTask().execute();
    }

    public class MemoryCleanTask extends AsyncTask {
        @Override
        public void onPreExecute() {
            if (listener != null) {
                listener.onCleanStart(CleanService.this);
            }
        }

        @Override
        public Object doInBackground(Object... params) {
            // Available memory is sampled before and after the kills, and the result is the
            // difference in bytes. For example, 800,000,000 before and 950,000,000 after gives
            // 150,000,000.
            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(outInfo);
            long beforeMem = outInfo.availMem;
            List<ActivityManager.RunningAppProcessInfo> processes = CleanUtils.getRunningProcesses(context); // 获取正在运行的进程列表
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                String processName = process.processName;
                try {
                    // A process name that is not a package name, such as "com.example.app:remote",
                    // throws here and falls back to looking up the part before the colon.
                    packageManager.getApplicationInfo(processName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    ApplicationInfo t = findAppInfo(process.processName.split(":")[0]);
                    if(t != null){
                        processName = process.processName.split(":")[0];
                    }
                }
                // The full process name is passed; killProcess strips any ":suffix" itself.
                killProcess(process.processName);
            }
            activityManager.getMemoryInfo(outInfo);
            long afterMem = outInfo.availMem;
            return afterMem - beforeMem;
        }

        @Override
        public void onPostExecute(Object result) {
            if (listener != null) {
                // doInBackground returns a long difference, which is boxed as a Long, so this cast
                // holds.
                listener.onCleanEnd(CleanService.this, (Long) result);
            }
        }
    }

    public void setListener(DataLoader listener) {
        this.listener = listener;
    }

    public void startScan() {
        new ScanProcessTask().execute();
    }

    public class ScanProcessTask extends AsyncTask {
        public int progress = 0;

        public long totalSize = 0;

        @Override
        public void onPreExecute() {
            if (listener != null) {
                listener.onScanStart(CleanService.this);
            }
        }

        @Override
        public Object doInBackground(Object... params) {
            processList = new ArrayList<>();
            List<ActivityManager.RunningAppProcessInfo> processes = CleanUtils.getRunningProcesses(context);
            // The first report is zero done out of the process count, with zero bytes and this
            // app's package name.
            publishProgress(0, processes.size(), 0, getPackageName());
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                AppEntry appEntry = new AppEntry(process.processName, process.pid, process.uid);
                String name = process.processName;
                android.os.Debug.MemoryInfo[] mems = null;

                try {
                    // Resolves the process name as a package to get the icon, the label and the
                    // system flag; system apps are marked hidden.
                    ApplicationInfo info = packageManager.getApplicationInfo(name, 0);
                    boolean isSystem = false;
                    if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        isSystem = true;
                    } else {
                        isSystem = false;
                    }
                    appEntry.hidden = isSystem;
                    Drawable d = info.loadIcon(packageManager);
                    String label = info.loadLabel(packageManager).toString();
                    appEntry.icon = d;
                    // The loaded label goes into packageName, which AppInfoSizeAdapter shows as
                    // the row name; label gets the process name below.
                    appEntry.packageName = label;
                } catch (PackageManager.NameNotFoundException e) {
                    // Fallback for a process name that is not a package: the entry gets the
                    // default launcher icon, replaced by the base package's icon when the part
                    // before ":" resolves. The entry is hidden either way, and packageName keeps
                    // the full process name.
                    appEntry.icon = getResources().getDrawable(R.mipmap.ic_launcher);
                    ApplicationInfo t = findAppInfo(process.processName.split(":")[0]);
                    if(t != null){
                        appEntry.icon = t.loadIcon(packageManager);
                        name = process.processName.split(":")[0];
                    }
                    appEntry.hidden = true;
                    appEntry.packageName = process.processName;
                }

                // name is the process name, or its base package when the fallback found one.
                appEntry.label = name;
                mems = activityManager.getProcessMemoryInfo(new int[]{process.pid});
                // getTotalPrivateDirty reports kilobytes, so multiplying by 1024 gives bytes; for
                // example, 2048 kB becomes 2,097,152.
                appEntry.memorySize = mems[0].getTotalPrivateDirty() * 1024;

                processList.add(appEntry);
                totalSize = totalSize + appEntry.memorySize;

                // progress is incremented before sending, so with three processes the reports read
                // 1/3, 2/3 and 3/3. totalSize is the running sum of bytes.
                publishProgress(++progress, processes.size(), totalSize, appEntry.name);
            }
            return processList;
        }

        @Override
        public void onPostExecute(Object result) {
            List<AppEntry> entries = (List<AppEntry>) result;
            if (listener != null) {
                listener.onScanEnd(CleanService.this, entries);
            }
            scanning = false;
        }

        @Override
        public void onProgressUpdate(Object... values) {
            if (listener != null) {
                // Values arrive as Objects and are converted through their string form, in this
                // order: done count, total count, bytes so far and a name.
                listener.onScanProgress(CleanService.this, Integer.parseInt("" + values[0]), Integer.parseInt("" + values[1]), Long.parseLong("" + values[2]), "" + values[3]);
            }
        }
    }

    /**
     * Kills by package: a process name like "pkg:service" is cut to "pkg". Background processes
     * are then killed through the public API, and a second method, named by a constant, is looked
     * up and invoked by reflection. Any exception, such as the method not existing or the call
     * being refused, ends the attempt silently after whichever call already ran.
     */
    public void killProcess(String packageName) {
        try {
            if (packageName.indexOf(":") != -1) {
                packageName = packageName.split(":")[0];
            }
            activityManager.killBackgroundProcesses(packageName);
            Method forceStopPackage = activityManager.getClass().getDeclaredMethod(BatteryIntentKeys.KILL_PROCESS_METHOD, String.class);
            forceStopPackage.setAccessible(true);
            forceStopPackage.invoke(activityManager, packageName);
        } catch (Exception e) {

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Bound clients get the service itself through CleanBinder.getService.
        return binder;
    }

    /**
     * Created with the service, before any bind, so onBind never returns null.
     */
    public CleanBinder binder = new CleanBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // The scan and clean tasks both need these handles; a failure here is swallowed and
            // leaves them null.
            activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            packageManager = getPackageManager();
        } catch (Exception e) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With this value the system does not recreate the service after killing it unless start
        // intents are pending.
        return Service.START_NOT_STICKY;
    }

}
