package app.model;

import android.graphics.drawable.Drawable;

public class AppEntry implements Comparable {
    public String name;
    public String packageName;
    public long lastUsed = 0L;
    public Drawable icon;
    public String label;
    public boolean hidden;

    public AppEntry() {
    }

    /**
     * category and delay are not stored; only name is set.
     */
    public AppEntry(String name, int category, int delay) {
        this.name = name;
    }

    // Orders by name, then by the most recent use first.
    @Override
    public int compareTo(Object o) {
        AppEntry other = (AppEntry) o;
        // For equal names, lastUsed 200 sorts before 100; a null name throws NullPointerException.
        int r = name.compareTo(other.name) == 0 ? (lastUsed < other.lastUsed ? 1 : (lastUsed == other.lastUsed ? 0 : -1)) : name.compareTo(other.name);
        return r;
    }
}
