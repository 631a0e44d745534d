package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.autonavi.eaglet.uisurface.AutoEventProcessor;

/**
 * The eaglet services of the main process: the main screen's event processor (whose
 * AutoMainThread is the app's auto handler), the host that the processor and the startup config
 * report through, and the multi-screen thread. init builds them once; before it there is no
 * handler.
 */
public class ServiceManager {
    public static final ServiceManager instance = new ServiceManager();

    public Context context;
    public AutoEventProcessor screenService;
    public AutoLiteController eagletHost;
    public Handler multiScreenHandler;

    public static ServiceManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        if (screenService != null) {
            return;
        }
        this.context = context;
        screenService = new AutoEventProcessor();
        HandlerThread multiScreenThread = new HandlerThread("MultiScreen");
        multiScreenThread.start();
        multiScreenHandler = new Handler(multiScreenThread.getLooper());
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

    public Handler getMultiScreenHandler() {
        return multiScreenHandler;
    }

    public void postDelayed(Runnable task, long delayMillis) {
        getHandler().postDelayed(task, delayMillis);
    }
}
