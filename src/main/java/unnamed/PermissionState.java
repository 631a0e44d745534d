/*
 * Process-wide permission and guide flags held in static fields, plus helpers that read and write
 * string and boolean values in the AutoGlobalData shared preferences. The flags live only in
 * memory, while the preference helpers persist their values; each helper needs JniContext to
 * supply a Context.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

public class PermissionState {
    public static boolean primaryFlag = false;
    public static boolean pendingReset = false;
    public static boolean showPermissionStatus = false;
    public static boolean guideActive = false;

    public static boolean getPrimaryFlag() {
        return primaryFlag;
    }

    public static boolean getShowPermissionStatus() {
        return showPermissionStatus;
    }

    public static boolean getGuideActive() {
        return guideActive;
    }

    public static void enablePrimaryFlag() {
        // No method here sets primaryFlag back to false.
        primaryFlag = true;
    }

    public static void setGuideActive(boolean guide) {
        guideActive = guide;
    }

    public static void setShowPermissionStatus(boolean isShow) {
        showPermissionStatus = isShow;
        // Only this setter logs its change.
        Logger.debug("AutoGlobalData", "setShowPermissionStatus: isShow={?}", new Object[]{Boolean.valueOf(isShow)});
    }

    public static String loadString(String str) {
        // Mode 0 is a private file; a missing key returns the default given here.
        return JniContext.getInstance().getContext().getSharedPreferences("AutoGlobalData", 0).getString(str, "");
    }


    @SuppressLint("CommitPrefEdits")
    public static void saveString(String str, String str2) {
        SharedPreferences.Editor edit = JniContext.getInstance().getContext().getSharedPreferences("AutoGlobalData", 0).edit();
        edit.putString(str, str2);
        // commit writes synchronously, so the value is on disk before this returns.
        edit.commit();
    }

    @SuppressLint("CommitPrefEdits")
    public static void saveBoolean(String str, boolean flag) {
        SharedPreferences.Editor edit = JniContext.getInstance().getContext().getSharedPreferences("AutoGlobalData", 0).edit();
        edit.putBoolean(str, flag);
        // apply saves in the background, unlike saveString's commit.
        edit.apply();
    }

    public static boolean loadBoolean(String str) {
        // Missing keys read as false.
        return JniContext.getInstance().getContext().getSharedPreferences("AutoGlobalData", 0).getBoolean(str, false);
    }

    /**
     * Stores the argument: the map screen sets it when it pauses while finishing and clears it when it stops.
     */
    public static void setPendingReset(boolean z) {
        pendingReset = z;
    }

    public static boolean isPendingReset() {
        return pendingReset;
    }
}
