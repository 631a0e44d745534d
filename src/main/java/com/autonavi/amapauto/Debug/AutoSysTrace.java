/*
 * Wraps a labelled piece of work in an Android trace section and a matching AutoLoader trace
 * message, but only while DiagnoseHelper reports systrace as enabled. BeginSection and EndSection
 * must be called in pairs on the same thread, because the platform closes the innermost open
 * section whatever label is passed.
 */
package com.autonavi.amapauto.Debug;

import android.os.Build;
import android.os.Trace;

import androidx.annotation.Keep;

import com.autonavi.amapauto.framework.AutoLoader;

import unnamed.DiagnoseHelper;

/**
 * @descr trace more level
 * it will run as systrace first level
 */
@Keep
public class AutoSysTrace {

    @Keep
    public static void BeginSection(String label) {
        if(DiagnoseHelper.isSystraceEnabled())
        {
            // Trace.beginSection exists only from API 18 (JELLY_BEAN_MR2), so older devices skip
            // it but still get the AutoLoader message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Trace.beginSection(label);
            }

            AutoLoader.getInstance().trace(label + " Begin.", false);
        }
    }

    @Keep
    public static void EndSection(String label) {
        if(DiagnoseHelper.isSystraceEnabled())
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // The label is not used to pick the section, so the nesting of EndSection calls
                // must mirror the BeginSection calls.
                Trace.endSection();
            }

            AutoLoader.getInstance().trace(label + " End.", false);
        }
    }
}
