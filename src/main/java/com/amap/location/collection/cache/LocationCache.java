package com.amap.location.collection.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import com.amap.location.collection.model.BatchItem;
import com.amap.location.collection.upload.CollectionBatch;
import com.amap.location.common.log.Logger;

/**
 * The collected records waiting for upload, in the "collection.db" database. Records are written
 * on the collection looper; past MAX_BYTES the oldest are dropped.
 */
public class LocationCache {
    public static final String DB_NAME = "collection.db";
    public static final long MAX_BYTES = 10L * 1024 * 1024;

    public Context context;
    public Handler handler;
    public SQLiteOpenHelper helper;
    public volatile SQLiteDatabase db;

    public LocationCache(Context context, Looper looper) {
        this.context = context;
        this.handler = new Handler(looper);
    }

    public synchronized void open() {
        if (db != null) {
            return;
        }
        helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                database.execSQL("CREATE TABLE IF NOT EXISTS record (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, data BLOB, size INTEGER, time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        };
        db = helper.getWritableDatabase();
    }

    public synchronized void close() {
        if (helper != null) {
            helper.close();
            helper = null;
            db = null;
        }
    }

    /**
     * Stores a record of the given type (0 location request, 1 track).
     */
    public void send(final int type, final byte[] data) {
        if (data == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                insert(type, data);
            }
        });
    }

    public synchronized void insert(int type, byte[] data) {
        if (db == null) {
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("type", type);
            values.put("data", data);
            values.put("size", data.length);
            values.put("time", System.currentTimeMillis());
            db.insert("record", null, values);
            while (getPendingSize() > MAX_BYTES) {
                db.execSQL("DELETE FROM record WHERE id = (SELECT MIN(id) FROM record)");
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public synchronized long getPendingSize() {
        if (db == null) {
            return 0;
        }
        try (Cursor c = db.rawQuery("SELECT TOTAL(size) FROM record", null)) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    /**
     * The oldest records, at most maxCount of them and maxBytes together; the first record is
     * taken even when it alone is larger.
     */
    public synchronized CollectionBatch read(int maxCount, long maxBytes) {
        CollectionBatch batch = new CollectionBatch();
        if (db == null) {
            return batch;
        }
        try (Cursor c = db.rawQuery("SELECT id, type, data, size FROM record ORDER BY id LIMIT ?", new String[]{String.valueOf(maxCount)})) {
            while (c.moveToNext()) {
                long size = c.getLong(3);
                if (!batch.items.isEmpty() && batch.size + size > maxBytes) {
                    break;
                }
                batch.items.add(new BatchItem(c.getLong(0), c.getInt(1), c.getBlob(2)));
                batch.size += size;
            }
        }
        return batch;
    }

    public synchronized void remove(CollectionBatch batch) {
        if (db == null || batch == null) {
            return;
        }
        for (BatchItem item : batch.items) {
            db.delete("record", "id = ?", new String[]{String.valueOf(item.id)});
        }
    }
}
