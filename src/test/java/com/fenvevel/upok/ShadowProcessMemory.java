package com.fenvevel.upok;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The host's part that Robolectric leaves out: ActivityManager.getProcessMemoryInfo answers, for
 * each pid, the private dirty memory in KB put in privateDirtyKb (0 for a pid it does not hold).
 * Registered for every test and the start harness in robolectric.properties.
 */
@Implements(ActivityManager.class)
public class ShadowProcessMemory extends ShadowActivityManager {
    public static final Map<Integer, Integer> privateDirtyKb = new ConcurrentHashMap<>();

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            infos[i] = new Debug.MemoryInfo();
            infos[i].otherPrivateDirty = privateDirtyKb.getOrDefault(pids[i], 0);
        }
        return infos;
    }

    @Resetter
    public static void reset() {
        ShadowActivityManager.reset();
        privateDirtyKb.clear();
    }
}
