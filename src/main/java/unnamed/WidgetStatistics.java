/*
 * Sends widget statistics. The lifecycle hooks are empty bodies. The two report methods build a
 * parameter map and pass it to StatReporter under one shared page id, each with its own event id.
 * reportAutoNaviStart sends a fixed event through Analytics.
 */
package unnamed;

import android.content.Context;

import com.autonavi.amapautoclone.R;

import java.util.HashMap;

/**
 * 组件统计
 */
public class WidgetStatistics {

    /**
     * Page id shared by both StatReporter calls; the two event ids below tell the state report and
     * the size report apart.
     */
    private static final String ID_TYPE = "P00087";
    private static final String ID_UPDATE_WIDGET_TYPE = "B001";
    private static final String ID_WIDGET_SIZE = "B002";

    private static final String KEY_STATUS = "status";
    private static final String KEY_SIZE = "type";

    /**
     * Lifecycle hooks accept the call and do nothing.
     */
    public static void onWidgetAdded(Context context) {
        // default implementation ignored
    }

    public static void onWidgetRemoved(Context context) {
        // default implementation ignored
    }

    public static void onWidgetUpdate(Context context) {
        // default implementation ignored
    }

    public static void onWidgetResized(Context context) {
        // default implementation ignored
    }

    public static void onWidgetOptionsChanged(Context context) {
        // default implementation ignored
    }

    public static void onWidgetDisabled(Context context) {
        // default implementation ignored
    }

    public static void onWidgetRestored(Context context) {
        // default implementation ignored
    }

    public static void onWidgetEnabledState(Context context) {
        // default implementation ignored
    }

    public static void onWidgetTouch(Context context) {
        // default implementation ignored
    }

    private static final int PROTOCOL_ID = 100000215;

    public static void reportAutoNaviStart() {
        // The message text becomes "[100000215][1][1]", repeating the protocol id.
        Analytics.report("AUTO_NAVI", PROTOCOL_ID,
                String.format("[100000215][1][%d]", Integer.valueOf(1)), 10);
    }

    /**
     * Type 0 maps to size "4*3" and 1 to "2*3"; any other type reports an empty map. A null
     * context skips the report after the map is built.
     */
    public static void reportWidgetType(int type, Context context) {
        HashMap<String, String> params = new HashMap<>(6);
        switch (type) {
            case 0:
                params.put(KEY_SIZE, "4*3");
                break;
            case 1:
                params.put(KEY_SIZE, "2*3");
                break;
        }
        if (context == null) {
            return;
        }

        StatReporter.report(ID_TYPE, ID_WIDGET_SIZE, params);
    }

    /**
     * The context is checked first because the status texts come from string resources; types 0, 1
     * and 2 pick the img, cruise and nav strings, and any other type reports an empty map.
     */
    public static void reportWidgetState(int type, Context context) {
        if (context == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>(6);
        switch (type) {
            case 0:
                params.put(KEY_STATUS, context.getResources().getString(R.string.widget_state_img));
                break;
            case 1:
                params.put(KEY_STATUS, context.getResources().getString(R.string.widget_state_cruise));
                break;
            case 2:
                params.put(KEY_STATUS, context.getResources().getString(R.string.widget_state_nav));
                break;
        }
        StatReporter.report(ID_TYPE, ID_UPDATE_WIDGET_TYPE, params);
    }
}
