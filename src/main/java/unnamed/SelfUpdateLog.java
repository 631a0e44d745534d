/*
 * Holds the log tag shared by DexLoader's version-path logging.
 */
package unnamed;

public class SelfUpdateLog {
    public static String logTag = "SelfUpdate";
}
