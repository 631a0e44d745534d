/*
 * Map entry activity whose only own code logs, when the class loads, which class loader loaded it.
 */
package com.autonavi.amapauto;

import android.util.Log;

import unnamed.NativeLoaderActivity;

public class MainMapActivity extends NativeLoaderActivity {
    static {
        Log.i("Loader", "com.autonavi.amapauto.MainMapActivity loader: " + MainMapActivity.class.getClassLoader().toString());
    }
}
