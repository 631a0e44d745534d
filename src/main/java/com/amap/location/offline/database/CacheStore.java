package com.amap.location.offline.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.amap.location.common.log.Logger;
import com.amap.location.offline.model.CachedLocation;
import com.amap.location.offline.model.WifiRecord;
import com.amap.location.offline.model.WifiScanResult;

/**
 * The offline data: cell and access point positions downloaded from the server. A corrected record
 * keeps its row with count 0, so it no longer locates, until update removes it.
 */
public class CacheStore {
    public static final String DB_NAME = "OffLocation.db";
    public static final long EXPIRE_MS = 30L * 24 * 60 * 60 * 1000;
    public static final int MAX_CELLS = 5000;
    public static final int MAX_WIFIS = 20000;

    public static volatile CacheStore instance;
    public OfflineDbHelper helper;

    public CacheStore(Context context) {
        helper = new OfflineDbHelper(context);
    }

    public static CacheStore getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheStore.class) {
                if (instance == null) {
                    instance = new CacheStore(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    /**
     * The stored position of the cell: status holds the encoded longitude, type the encoded
     * latitude and mode the accuracy. Not valid when the data lacks the cell.
     */
    public CachedLocation queryCell(String key, long fpid) {
        if (key != null && !key.isEmpty()) {
            try (Cursor c = db().rawQuery("SELECT lon, lat, acc, count, time FROM " + CellTable.NAME + " WHERE key = ?", new String[]{key})) {
                if (c.moveToFirst()) {
                    return new CachedLocation(true, key, c.getLong(4), c.getInt(1), c.getInt(0), c.getInt(2), c.getInt(3));
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        return new CachedLocation(false, key, 0, 0, 0, 0, 0);
    }

    /**
     * Looks up the scan's access points, given as comma-separated ids, and fills in what is known
     * of them; those still trusted (count above 0) go into macList.
     */
    public void queryWifi(String ids, WifiScanResult result) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        String[] args = ids.split(",");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            marks.append(i == 0 ? "?" : ",?");
        }
        try (Cursor c = db().rawQuery("SELECT id, lon, lat, acc, count FROM " + LocationTable.NAME + " WHERE id IN (" + marks + ")", args)) {
            while (c.moveToNext()) {
                WifiRecord record = result.wifiMap.get(c.getLong(0));
                if (record == null) {
                    continue;
                }
                record.valid = true;
                record.encodedLon = c.getInt(1);
                record.encodedLat = c.getInt(2);
                record.accuracy = c.getInt(3);
                record.count = c.getInt(4);
                if (record.count > 0) {
                    result.macList.append(record.encodedLon).append(',').append(record.encodedLat).append(',')
                            .append(record.accuracy).append(',').append(record.rssi).append(';');
                    result.hitCount++;
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void putCell(String key, int lon, int lat, int acc, int count) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("lon", lon);
        values.put("lat", lat);
        values.put("acc", acc);
        values.put("count", count);
        values.put("time", System.currentTimeMillis());
        db().insertWithOnConflict(CellTable.NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void putWifi(long id, int lon, int lat, int acc, int count) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("lon", lon);
        values.put("lat", lat);
        values.put("acc", acc);
        values.put("count", count);
        values.put("time", System.currentTimeMillis());
        db().insertWithOnConflict(LocationTable.NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * A cell in use stays fresh.
     */
    public void saveCell(CachedLocation cell) {
        if (cell != null && cell.valid) {
            touch(CellTable.NAME, "key", cell.provider);
        }
    }

    public void saveWifi(WifiScanResult wifi) {
        if (wifi == null) {
            return;
        }
        for (WifiRecord record : wifi.wifiMap.values()) {
            if (record.valid) {
                touch(LocationTable.NAME, "id", String.valueOf(record.id));
            }
        }
    }

    private void touch(String table, String column, String key) {
        ContentValues values = new ContentValues();
        values.put("time", System.currentTimeMillis());
        db().update(table, values, column + " = ?", new String[]{key});
    }

    public void correctCell(CachedLocation cell) {
        ContentValues values = new ContentValues();
        values.put("count", 0);
        db().update(CellTable.NAME, values, "key = ?", new String[]{cell.provider});
    }

    public void correctWifi(WifiRecord record) {
        ContentValues values = new ContentValues();
        values.put("count", 0);
        db().update(LocationTable.NAME, values, "id = ?", new String[]{String.valueOf(record.id)});
    }

    /**
     * Drops records not used for EXPIRE_MS.
     */
    public void clearHistory() {
        String[] before = {String.valueOf(System.currentTimeMillis() - EXPIRE_MS)};
        db().delete(CellTable.NAME, "time < ?", before);
        db().delete(LocationTable.NAME, "time < ?", before);
    }

    public void clear() {
        db().delete(CellTable.NAME, null, null);
        db().delete(LocationTable.NAME, null, null);
    }

    public void cleanLocations() {
        trim(LocationTable.NAME, "id", MAX_WIFIS);
    }

    public void cleanCells() {
        trim(CellTable.NAME, "key", MAX_CELLS);
    }

    /**
     * Keeps the max most recently used rows.
     */
    private void trim(String table, String column, int max) {
        db().execSQL("DELETE FROM " + table + " WHERE " + column + " NOT IN (SELECT " + column + " FROM " + table
                + " ORDER BY time DESC LIMIT ?)", new Object[]{max});
    }

    /**
     * Removes corrected records, so the next download fetches them again.
     */
    public void update() {
        db().delete(CellTable.NAME, "count = 0", null);
        db().delete(LocationTable.NAME, "count = 0", null);
    }
}
