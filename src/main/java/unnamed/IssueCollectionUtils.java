/*
 * Formats an issue report as a bracketed string led by a fixed event id and the constant 8. It
 * logs the string with a running call count and sends it to Analytics.
 */
package unnamed;

public class IssueCollectionUtils {
    public static int sCollectIssue = 0;

    public static void reportIssue(int duration, int level, int code1, int code2, String str, String str2, String str3, String str4) {
        sCollectIssue++;
        String left_str = String.format("[%d][8][%d][%d][%d][%d][%s][%s][%s][%s]", Integer.valueOf(100000377), Integer.valueOf(duration), Integer.valueOf(level), Integer.valueOf(code1), Integer.valueOf(code2), str, str2, str3, str4);
        Logger.debug("IssueClusionCollectionUtils", "format = {?}, trigger num = {?}", left_str, Integer.valueOf(sCollectIssue));
        Analytics.report("AUTO_AL", 100000377, left_str, 100);
    }
}
