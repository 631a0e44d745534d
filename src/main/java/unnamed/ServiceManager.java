package unnamed;

import android.content.Context;
import android.os.Handler;

import com.autonavi.eaglet.multiscreen.IMultiScreenHandler;
import com.autonavi.eaglet.multiscreen.MultiScreenRenderer;
import com.autonavi.eaglet.uisurface.AutoEventProcessor;

/**
 * The eaglet services of the main process: the main screen's event processor (whose
 * AutoMainThread is the app's auto handler), the host that the processor and the startup config
 * report through, and the eaglet renderer's multi-screen handler. init builds them once; before
 * it there is no handler.
 */
public class ServiceManager {
    public static final ServiceManager instance = new ServiceManager();

    public Context context;
    public AutoEventProcessor screenService;
    public AutoLiteController eagletHost;
    public IMultiScreenHandler multiScreenHandler;

    public static ServiceManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        if (screenService != null) {
            return;
        }
        this.context = context;
        screenService = new AutoEventProcessor();
        multiScreenHandler = new MultiScreenRenderer();
    }

    public void setEagletHost(AutoLiteController host) {
        eagletHost = host;
        screenService.setLogger(host);
    }

    public AutoLiteController getHelper() {
        return eagletHost;
    }

    public MainScreenHandler getScreenService() {
        return screenService;
    }

    public Context getContext() {
        return context;
    }

    public Handler getHandler() {
        return screenService == null ? null : screenService.getHandler();
    }

    public IMultiScreenHandler getMultiScreenHandler() {
        return multiScreenHandler;
    }

    public void postDelayed(Runnable task, long delayMillis) {
        getHandler().postDelayed(task, delayMillis);
    }
}
