package app.util;

import android.app.ActivityManager;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Process and file size helpers of the clean screens.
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
     * A size in bytes as text, the same as StorageUtils.formatSize.
     */
    public static String formatSize(long size) {
        return StorageUtils.formatSize(size);
    }

    /**
     * A file's size in bytes.
     */
    public static long getFileSize(File file) {
        return file.length();
    }
}
