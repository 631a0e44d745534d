package com.amap.location.offline.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Positions of access points, by mac; the columns are those of CellTable.
 */
public class LocationTable {
    public static final String NAME = "location";

    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + NAME + " (id INTEGER PRIMARY KEY, lon INTEGER, lat INTEGER, acc INTEGER, count INTEGER, time INTEGER)");
    }
}
