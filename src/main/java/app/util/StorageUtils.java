package app.util;

import android.content.Context;
import android.os.Environment;

import app.loader.FileListener;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Finds junk, cache and large files on storage, and writes sizes as text.
 */
public class StorageUtils {
    /**
     * Files of at least this many bytes count as large.
     */
    public static final long LARGE_FILE_SIZE = 10L * 1024 * 1024;

    /**
     * Walks root and everything below it, handing each file it looks at to the listener; temporary
     * and log files go to junks, installer packages (left in place by the clean) to flagFiles.
     */
    public static void scanDirectory(Context context, File root, List<File> junks, List<File> flagFiles, FileListener listener) {
        walk(root, file -> {
            listener.onFileReady(file);
            String name = file.getName().toLowerCase(Locale.US);
            if (name.endsWith(".tmp") || name.endsWith(".temp") || name.endsWith(".log")) {
                junks.add(file);
            } else if (name.endsWith(".apk")) {
                flagFiles.add(file);
            }
        });
    }

    /**
     * Every file under the app's own cache folders and under each Android/data/<package>/cache
     * folder of external storage.
     */
    public static void findCacheFiles(Context context, List<File> cacheFiles) {
        Set<File> folders = new LinkedHashSet<>();
        folders.add(context.getCacheDir());
        if (context.getExternalCacheDir() != null) folders.add(context.getExternalCacheDir());
        File[] packages = new File(Environment.getExternalStorageDirectory(), "Android/data").listFiles();
        if (packages != null) {
            for (File dir : packages) folders.add(new File(dir, "cache"));
        }
        for (File folder : folders) walk(folder, cacheFiles::add);
    }

    /**
     * Every file on external storage of at least LARGE_FILE_SIZE bytes that is not in an
     * Android/data/<package>/cache folder, where findCacheFiles counts it.
     */
    public static void findLargeFiles(List<File> largeFiles) {
        walk(Environment.getExternalStorageDirectory(), file -> {
            if (file.length() >= LARGE_FILE_SIZE && !file.getPath().matches(".*/Android/data/[^/]+/cache/.*")) {
                largeFiles.add(file);
            }
        });
    }

    /**
     * A size as text in B, KB, MB or GB, e.g. 1536 gives "1.50 KB".
     */
    public static String formatSize(long size) {
        if (size < 1024) return size + " B";
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }

    /**
     * Hands every file below dir to the listener; a folder that cannot be read is skipped.
     */
    private static void walk(File dir, FileListener listener) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file, listener);
            } else {
                listener.onFileReady(file);
            }
        }
    }
}
