package app.util2;

import android.os.BatteryManager;

/**
 * Keys and names the screens share: the battery intent's extras, ActivityManager's hidden
 * force-stop method, the package URI prefix and the date pattern of file rows.
 */
public class BatteryIntentKeys {
    public static final String LEVEL = BatteryManager.EXTRA_LEVEL;
    public static final String SCALE = BatteryManager.EXTRA_SCALE;
    public static final String KILL_PROCESS_METHOD = "forceStopPackage";
    public static final String PACKAGE_URI_PREFIX = "package:";
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";
}
