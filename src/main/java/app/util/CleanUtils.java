package app.util;

import android.app.ActivityManager;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Process and file size lookups of the clean screens.
 */
public class CleanUtils {
    /**
     * The running app processes; an empty list when ActivityManager gives none.
     */
    public static List<ActivityManager.RunningAppProcessInfo> getRunningProcesses(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        return processes == null ? new ArrayList<>() : processes;
    }

    /**
     * A file's size in bytes.
     */
    public static long getFileSize(File file) {
        return file.length();
    }
}
