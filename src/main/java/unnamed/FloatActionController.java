/*
 * Singleton that starts and stops the floating-window service with explicit intents and keeps a
 * visibility flag changed only through its setter. Both service calls are synchronized on the
 * instance and reject a null context with a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.autonavi.autofloat.FloatWindowService;

public class FloatActionController {

    /**
     * Only stored here; within this class nothing reads it except the getter.
     */
    private boolean visible;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    private static class InstanceHolder {
        private static final FloatActionController INSTANCE = new FloatActionController();

        public static FloatActionController getInstance() {
            return INSTANCE;
        }
    }

    public static FloatActionController getInstance() {
        return InstanceHolder.getInstance();
    }

    private FloatActionController() {
    }

    /**
     * 启动悬浮窗服务
     *
     * @param bundle 悬浮窗状态参数,可为null
     */
    public synchronized void startFloatService(Context context, Bundle bundle) {
        Logger.log("FloatActionController", "AL开启服务悬浮窗 context：{?}", (context == null ? "is null" : "not null"));
        if (null == context) {
            throw new NullPointerException("com.autonavi.autofloat.FloatActionController.startMonkServer(android.content.Context, android.os.Bundle) disallow an null context params");
        }
        // The bundle's extras are copied into the intent only when a bundle is given, and reach
        // the service through the start intent.
        Intent intent = new Intent(context, FloatWindowService.class);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        context.startService(intent);
    }

    /**
     * 停止悬浮窗服务
     */
    public synchronized void stopFloatService(Context context) {
        Logger.log("FloatActionController", "AL关闭服务悬浮窗 context：{?}", (context == null ? "is null" : "not null"));
        if (null == context) {
            throw new NullPointerException("com.autonavi.autofloat.FloatActionController.startMonkServer(android.content.Context, android.os.Bundle) disallow an null context params");
        }
        // A SecurityException from stopService is logged and swallowed, so callers never see it.
        try {
            Intent intent = new Intent(context, FloatWindowService.class);
            context.stopService(intent);
        } catch (SecurityException e) {
            Logger.log("FloatActionController", "stopMonkServer occur a SecurityException!", e);
        }
    }

}
