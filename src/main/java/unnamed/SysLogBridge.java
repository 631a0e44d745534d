/*
 * Forwards debug logs to Logger with a fixed direction marker prepended to the message; the tag
 * and arguments pass through unchanged.
 */
package unnamed;

/** 为日志消息加上方向前缀 [AL2SYS] 或 [SYS2AL]。 */
public class SysLogBridge {
    public static void logAl2Sys(String tag, String msg, Object... args) {
        Logger.debug(tag, "[AL2SYS]" + msg, args);
    }
    public static void logSys2Al(String tag, String msg, Object... args) {
        Logger.debug(tag, "[SYS2AL]" + msg, args);
    }
}
