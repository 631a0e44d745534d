/*
 * Exposes read-only device values to other apps through a content provider: the DIU, a base-info
 * row and the camera AR state, each as a one-row MatrixCursor. Before answering, query makes sure
 * AutoBackgroundWorker has finished its work, starting it if needed and waiting up to five
 * seconds. The URI path selects the builder method. insert, update and delete change nothing, and
 * getType returns no type.
 */
package com.autonavi.amapauto.socol;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;

import com.autonavi.amapauto.ar.camera.CameraManager;

import unnamed.AutoBackgroundWorker;
import unnamed.NetworkParam;
import unnamed.Logger;
import unnamed.JniContext;

public class SocolParamsProvider extends ContentProvider {
    private static final String TAG = "SocolParamsProvider";

    private static final String AUTHORITY = "com.autonavi.amapautolite.provider.socol";
    private static final int DEVICE_UUID_URI_CODE = 1;
    private static final int DEVICE_SETTING_BASE_INFO_CODE = 2;
    private static final int AR_STATE_URI_CODE = 3;
    /**
     * Maps the UUID, BASEINFO and AR_STATE paths under AUTHORITY to codes 1 to 3. Any other URI
     * yields NO_MATCH, and query then returns a null cursor.
     */
    public static UriMatcher uriMatcher;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, "UUID", DEVICE_UUID_URI_CODE);
        uriMatcher.addURI(AUTHORITY, "BASEINFO", DEVICE_SETTING_BASE_INFO_CODE);
        uriMatcher.addURI(AUTHORITY, "AR_STATE", AR_STATE_URI_CODE);
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        Logger.debug(TAG, "query uri = {?}", uri.toString());

        // Starts the background work on the application when it has not finished, so the values
        // below are read only after that work completes.
        if (!AutoBackgroundWorker.getInstance().isWorkFinished()) {
            AutoBackgroundWorker.getInstance().startAutoBackgroundWork(JniContext.getInstance().getApplication());
        }

        // Polls every 100 ms against elapsed realtime. If the work is still unfinished after 5000
        // ms, roughly 50 polls, query gives up and returns null. An interrupt during sleep is
        // swallowed, and the loop keeps waiting until the deadline.
        int waitTime = 5000;
        long startTime = SystemClock.elapsedRealtime();
        while (!AutoBackgroundWorker.getInstance().isWorkFinished()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            if ((SystemClock.elapsedRealtime() - startTime) >= waitTime) {
                Logger.debug(TAG, "init time out");
                return null;
            }
        }

        try {
            // A builder failure is logged and query returns null instead of throwing to the
            // caller.
            int match = uriMatcher.match(uri);

            if (match == DEVICE_UUID_URI_CODE) {
                cursor = queryDiuCursor();
            } else if (match == DEVICE_SETTING_BASE_INFO_CODE) {
                cursor = queryBaseInfoCursor();
            } else if (match == AR_STATE_URI_CODE) {
                cursor = queryArStateCursor();
            }
        } catch (Exception e) {
            Logger.error(TAG, "query", e);
        }

        return cursor;
    }

    public final Cursor queryDiuCursor() {
        // The one-element array is passed to the cursor as its column names and then, with its
        // element set to the DIU, as the row. The cursor's only cell therefore holds the DIU.
        String[] columnNames = {""};
        MatrixCursor cursor = new MatrixCursor(columnNames, 1);

        String diu = NetworkParam.getDiu();
        columnNames[0] = diu;
        cursor.addRow(columnNames);
        Logger.debug(TAG, "query diu = {?}", columnNames[0]);
        return cursor;
    }


    public final Cursor queryBaseInfoCursor() {
        String[] baseInfo = {"ADIU", "DEVICEIDTYPE", "ISSHAREROAD", "VERSIONNAME"};
        MatrixCursor cursor = new MatrixCursor(baseInfo, 1);

        String adiu = NetworkParam.getAdiu();
        String nativeGetTbtInitDeviceIdType = SocolNative.nativeGetTbtInitDeviceIdType();
        // The boolean socol state is stored as the string 1 or 0 in the ISSHAREROAD column; the
        // device id type also comes from native code.
        String nativeGetSocolState = String.valueOf(SocolNative.nativeGetSocolState() ? 1 : 0);
        String appVersionName = JniContext.getInstance().getAppVersionName();

        cursor.addRow(new String[]{adiu, nativeGetTbtInitDeviceIdType, nativeGetSocolState, appVersionName});
        Logger.debug(TAG, "query BaseInfo = {?}, {?}, {?}, {?}", adiu, nativeGetTbtInitDeviceIdType, nativeGetSocolState, appVersionName);
        return cursor;
    }

    public final Cursor queryArStateCursor() {
        String[] columnNames = {"ar_state"};
        MatrixCursor cursor = new MatrixCursor(columnNames, 1);

        int arState = queryArState();

        // The single ar_state column holds the value from queryArState, boxed as an Integer.
        cursor.addRow(new Object[]{Integer.valueOf(arState)});
        return cursor;
    }

    public final int queryArState() {
        // Stays 0 when CameraManager throws, so the cursor then reports 0.
        int camera_AR_State = 0;
        try {
            camera_AR_State = CameraManager.getInstance().getArState();
        } catch (Exception e) {
            Logger.error(TAG, "getArState:", e);
        }
        Logger.debug(TAG, "getArState = {?}", camera_AR_State);
        return camera_AR_State;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
