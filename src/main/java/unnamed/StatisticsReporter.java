/*
 * Sends formatted statistics strings through Analytics.report and keeps in-memory records so that
 * a given adapter result is reported only once. recordResult looks up a three-level sparse map
 * keyed by group, item and slot, and calls reportTrigger only the first time a combination
 * appears. collectDynamicFunc deduplicates by function name in a set. The map, the set and the
 * trigger counter are static and shared by all callers, and no method here removes entries.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;

public class StatisticsReporter {
    /**
     * Counts reportTrigger calls since the class loaded; the count is logged with each report.
     */
    public static int triggerCount = 0;
    public static SparseArray<SparseArray<SparseArray<Integer>>> collectedResults = new SparseArray();
    public static final Set<String> dynamicFuncs = new HashSet<>();

    public static void recordResult(int groupKey, int itemKey, int resultType, int resultCode, String info, String extra) {
        // The slot is 2 for resultType 2 and 1 for any other type, so types 0, 1 and 3 share one
        // record. For example, calling recordResult(5, 9, 2, …) twice reports once, while a later
        // call with resultType 0 uses slot 1 and reports again.
        byte slot = 1;
        SparseArray groupResults = collectedResults.get(groupKey);
        if (resultType == 2) {
            slot = 2;
        }

        if (groupResults == null) {
            groupResults = new SparseArray<>();
            collectedResults.put(groupKey, groupResults);
            SparseArray newItemResults = new SparseArray();
            groupResults.put(itemKey, newItemResults);
            newItemResults.put(slot, Integer.valueOf(1));
            reportTrigger(groupKey, itemKey, resultType, resultCode, info, extra);
        } else {
            SparseArray itemResults = (SparseArray) groupResults.get(itemKey);
            Integer existing;
            if (itemResults == null) {
                itemResults = new SparseArray();
                groupResults.put(itemKey, itemResults);
                itemResults.put(slot, Integer.valueOf(1));
                reportTrigger(groupKey, itemKey, resultType, resultCode, info, extra);
            } else {
                // Only the value 1 is ever stored, so existing is null on the first call for this
                // slot and 1 afterwards.
                existing = (Integer)itemResults.get(slot);
                // each slot is reported only once
                if (existing == null || existing.intValue() != 1) {
                    itemResults.put(slot, Integer.valueOf(1));
                    reportTrigger(groupKey, itemKey, resultType, resultCode, info, extra);
                }

            }
        }
    }

    public static boolean containsDynamicFunc(String func) {
        return dynamicFuncs.contains(func);
    }

    public static void reportTrigger(int groupKey, int itemKey, int resultType, int resultCode, String info, String extra) {
        // recordResult(3, 7, 2, 5, "a", "b") produces [100000057][6][3][7][2][5][a][b].
        String pattern = "[%d][6][%d][%d][%d][%d][%s][%s]";
        int count = ++triggerCount;
        String formatted = String.format(pattern, new Object[]{Integer.valueOf(100000057), Integer.valueOf(groupKey), Integer.valueOf(itemKey), Integer.valueOf(resultType), Integer.valueOf(resultCode), info, extra});
        Logger.log("AdapteResultCollectionUtils", "format = {?}, trigger num = {?}", new Object[]{formatted, Integer.valueOf(count)});
        Analytics.report("AUTO_AL", 100000057, formatted, 100);
    }

    public static void collectDynamicFunc(String func, String extra) {
        if (!dynamicFuncs.contains(func)) {
            dynamicFuncs.add(func);
            Logger.log("AUTO_AL", "collectResultForDynamicFunc add:{?}", new Object[]{func});
            // Sends the fixed values 0, 2, 2, 2 with the last adapter update time as info;
            // collectResult sends the same report without the name check.
            reportTrigger(0, 2, 2, 2, DeviceAdapterManager.getInstance().getLastUpdateTime(), extra);
        }
    }

    public static void collectResult(String extra) {
        reportTrigger(0, 2, 2, 2, DeviceAdapterManager.getInstance().getLastUpdateTime(), extra);
    }

    public static void reportStatus(int status) {
        String pattern = "[%d][1][%d]";
        Analytics.report("AUTO_AL", 100000127, String.format(pattern, new Object[]{Integer.valueOf(100000127), Integer.valueOf(status)}), 5);
    }

    public static void reportSummary(int first, int second, int third, String info, String extra) {
        String pattern = "[%d][5][%d][%d][%d][%s][%s]";
        Analytics.report("AUTO_AL", 100000128, String.format(pattern, new Object[]{Integer.valueOf(100000128), Integer.valueOf(first), Integer.valueOf(second), Integer.valueOf(third), info, extra}), 50);
    }

    /**
     * Maps 0 to 7 onto 2 to 9 by adding two, so 3 becomes 5; any other input, including negatives
     * and 8, becomes 0.
     */
    public static int mapStatusCode(int status) {
        byte code;
        switch(status) {
            case 0:
                code = 2;
                break;
            case 1:
                code = 3;
                break;
            case 2:
                code = 4;
                break;
            case 3:
                code = 5;
                break;
            case 4:
                code = 6;
                break;
            case 5:
                code = 7;
                break;
            case 6:
                code = 8;
                break;
            case 7:
                code = 9;
                break;
            default:
                code = 0;
        }

        return code;
    }
}
