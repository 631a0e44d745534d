package unnamed;

import android.os.SystemClock;

/**
 * Logs how long one call of a lifecycle or event method takes: begin (or start, enter) notes the
 * time, step logs the time so far, and end (or exit) logs the total.
 */
public class MethodTrace {
    public final String tag;
    public final String method;
    public long startTime;

    public MethodTrace(String tag, Object owner, String method) {
        this.tag = tag;
        this.method = (owner == null ? "" : owner.getClass().getSimpleName() + ".") + method;
    }

    public void begin(String info) {
        startTime = SystemClock.uptimeMillis();
        Logger.log(tag, "{?} begin {?}", method, info);
    }

    public void begin() {
        begin("");
    }

    public void start() {
        begin("");
    }

    public void enter() {
        begin("");
    }

    public void step(String info) {
        Logger.log(tag, "{?} {?} at {?}ms", method, info, SystemClock.uptimeMillis() - startTime);
    }

    public void end(String info) {
        Logger.log(tag, "{?} end {?} cost {?}ms", method, info, SystemClock.uptimeMillis() - startTime);
    }

    public void end() {
        end("");
    }

    public void exit(String info) {
        end(info);
    }

    public void exit() {
        end("");
    }
}
