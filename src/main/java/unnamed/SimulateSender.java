/*
 * Formats simulation data into bracketed records, hands them to Analytics and logs each step
 * through Logger.
 */
package unnamed;

public class SimulateSender {
    public static int sTriggerNum;

    public static void collectData(int i, String str, String str2) {
        // Passes a fixed version string as the record's last field.
        collectDataWithVersion(i, str, str2, "202012101229");
    }

    public static void collectDataWithVersion(int i, String str, String str2, String str3) {
        // For example, collectDataWithVersion(2, a, b, v) builds [100000077][4][2][a][b][v]. The
        // second bracket holds 4, the number of fields that follow, and the same id is also passed
        // to Analytics as the event id.
        String format = String.format("[%d][4][%d][%s][%s][%s]", Integer.valueOf(100000077), Integer.valueOf(i), str, str2, str3);
        // Counts calls across the process and is used only in the log line.
        sTriggerNum++;
        Logger.log("[ALSimulate] SimulateCollectionUtils", "format = {?}, sTriggerNum = {?}", new Object[]{format, Integer.valueOf(sTriggerNum)});
        // Major version 460 and above uses the limited collection call with 100 as its last
        // argument; older versions use the plain call.
        if (AutoVersion.getMajorVersion() >= 460) {
            Analytics.collectWithLimit("AUTO_AL", 100000077, format, 100);
        } else {
            Analytics.collect("AUTO_AL", 100000077, format);
        }
        Logger.log("[ALSimulate] SimulateCollectionUtils", "after collectData", new Object[0]);
    }

    public static void collectProtocolInfoInnerForDbB(int i, String str, String str2, String str3, String str4, String str5) {
        // Here 6 fields follow the id, so (1, a, b, c, d, e) gives
        // [100000135][6][1][a][b][c][d][e], which is sent with weight 50.
        String format = String.format("[%d][6][%d][%s][%s][%s][%s][%s]", Integer.valueOf(100000135), Integer.valueOf(i), str, str2, str3, str4, str5);
        Logger.log("[ALSimulate] SimulateCollectionUtils", "collectProtocolInfoInnerForDbB format = {?}", new Object[]{format});
        Analytics.collectWithWeight("AUTO_BASE", 100000135, format, 50);
        Logger.log("[ALSimulate] SimulateCollectionUtils", "after collectProtocolInfoInnerForDbB", new Object[0]);
    }
}
