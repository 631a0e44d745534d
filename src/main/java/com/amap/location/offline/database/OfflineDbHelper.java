/*
 * Opens the SQLite database file OffLocation.db at schema version 1 and, when the file is first
 * created, builds the location table and then the cell table.
 */
package com.amap.location.offline.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OfflineDbHelper extends SQLiteOpenHelper {

    public OfflineDbHelper(Context context) {
        super(context, "OffLocation.db", null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        LocationTable.createTable(db);
        CellTable.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
