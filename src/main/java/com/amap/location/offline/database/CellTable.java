package com.amap.location.offline.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Positions of cells: key is the cell identity, lon and lat encoded, acc in metres, count the
 * samples behind it, time when it was last seen or stored.
 */
public class CellTable {
    public static final String NAME = "cell";

    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + NAME + " (key TEXT PRIMARY KEY, lon INTEGER, lat INTEGER, acc INTEGER, count INTEGER, time INTEGER)");
    }
}
