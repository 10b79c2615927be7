package app.model;

import android.graphics.drawable.Drawable;

public class AppEntry implements Comparable {
    public String name;
    public String packageName;
    public long memorySize = 0L;
    public Drawable icon;
    public String label;
    public boolean hidden;

    public AppEntry() {
    }

    /**
     * pid and uid are not stored; only name is set.
     */
    public AppEntry(String name, int pid, int uid) {
        this.name = name;
    }

    // Orders by name, then by the largest memory first.
    @Override
    public int compareTo(Object o) {
        AppEntry other = (AppEntry) o;
        // For equal names, memorySize 200 sorts before 100; a null name throws NullPointerException.
        return name.compareTo(other.name) == 0 ? (memorySize < other.memorySize ? 1 : (memorySize == other.memorySize ? 0 : -1)) : name.compareTo(other.name);
    }
}
