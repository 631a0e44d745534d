/*
 * Keeps the current HeartBeatServer in a static field. start stops and replaces any existing
 * server, stop ends and clears it, and dispatchEvent passes a listener to it.
 */
package unnamed;

public class SessionController {

    public static HeartBeatServer sSession;

    /**
     * 启动心跳服务
     */
    public static void start() {
        if (sSession != null) {
            sSession.stop();
            sSession = null;
        }

        sSession = new HeartBeatServer();
        sSession.start();
    }

    /**
     * 关闭心跳服务
     */
    public static void stop() {
        if (sSession != null) {
            sSession.stop();
            sSession = null;
        }
    }

    /**
     * With no session running the listener is dropped, so listeners must be set after start.
     */
    public static synchronized void dispatchEvent(ConditionChecker.Condition2 listener) {
        if (sSession != null) {
            sSession.setListener(listener);
        }
    }

}
