/*
 * Holds two process-wide mutable static switches, both off by default.
 */
package unnamed;

public class GlobalFlags {
    public static boolean isDebug = false;
    public static boolean isTest = false;
}
