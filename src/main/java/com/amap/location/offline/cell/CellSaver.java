package com.amap.location.offline.cell;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.location.offline.model.CachedLocation;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The cells seen that the offline data does not know yet; the download asks the server for them.
 * save(context, cell) notes a cell, save(context) stores the notes.
 */
public class CellSaver {
    public static final String PREFS = "offline_cells";
    public static final int MAX_KEYS = 200;
    public static final CellSaver instance = new CellSaver();

    public final Set<String> keys = new LinkedHashSet<>();
    public boolean loaded;

    public static CellSaver getInstance() {
        return instance;
    }

    private void load(Context context) {
        if (!loaded) {
            keys.addAll(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getStringSet("keys", new HashSet<String>()));
            loaded = true;
        }
    }

    public synchronized void save(Context context, CachedLocation cell) {
        load(context);
        if (cell != null && !cell.valid && cell.provider != null && !cell.provider.isEmpty() && keys.size() < MAX_KEYS) {
            keys.add(cell.provider);
        }
    }

    public synchronized void save(Context context) {
        load(context);
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putStringSet("keys", new HashSet<>(keys)).apply();
    }

    public synchronized Set<String> getKeys(Context context) {
        load(context);
        return new LinkedHashSet<>(keys);
    }

    /**
     * Forgets cells the download has answered.
     */
    public synchronized void remove(Context context, Set<String> done) {
        load(context);
        keys.removeAll(done);
        save(context);
    }
}
