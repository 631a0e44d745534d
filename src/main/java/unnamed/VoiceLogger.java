/*
 * Logs volume-direction and TTS-playback messages through Logger. Each method prefixes a fixed
 * bracketed tag so the entries can be filtered, and passes no throwable.
 */
package unnamed;

public class VoiceLogger {

    public static void logAutoToSys(String tag, String msg, Object... args) {
        Logger.logWithThrowable(tag, "[Auto2SYS_volume_tag]" + msg, (Throwable) null, args);
    }

    public static void logSysToAuto(String tag, String msg, Object... args) {
        Logger.logWithThrowable(tag, "[SYS2Auto_volume_tag]" + msg, (Throwable) null, args);
    }

    public static void logTtsPlay(String tag, String msg, Object... args) {
        Logger.logWithThrowable(tag, "[tts_play]" + msg, (Throwable) null, args);
    }
}
