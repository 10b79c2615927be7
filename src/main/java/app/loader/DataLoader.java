package app.loader;

import android.content.Context;

import app.model.AppEntry;

import java.util.List;

public class DataLoader {

    public void start(Context context) {
        throw null;
    }
    public void loadById(Context context,long id) {
        throw null;
    }

    public void insertRecord(Context context, int mode, int flag, long value, String packageName) {
        throw null;
    }

    public void saveAll(Context context, List<AppEntry> list) {
        throw null;
    }

    /**
     * Empty, so calling stop has no effect and never throws.
     */
    public void stop(Context context) {
    }
}
