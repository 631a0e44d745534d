/*
 * Process-wide singleton that binds to an external multi-screen service, registers a touch
 * listener stub with it once connected, and routes each incoming touch to the TouchInterceptor
 * registered for that display id. bindService starts the connection, and onServiceConnected stores
 * the service and registers the stub. addTouchDelegate fills the display map that dispatchTouch
 * reads. The connection callbacks flip the shared bound flag.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.MotionEvent;

import java.util.TreeMap;

public class MultiScreenMotionHandler {
    public boolean bound = false;

    /**
     * Keyed by display id; adding a second delegate for the same id replaces the first.
     */
    public TreeMap<Integer, TouchInterceptor> touchDelegates = new TreeMap();
    public IMultiscreenTouchListener touchStub = new IMultiscreenTouchListener.Stub() {
        @Override
        public boolean dispatchTouch(int displayId, MotionEvent motionEvent) {
            TouchInterceptor del = ((TouchInterceptor) MultiScreenMotionHandler.this.touchDelegates.get(Integer.valueOf(displayId)));
            // A touch on a display with no delegate returns false, reporting the event as not
            // handled.
            if (del == null)
                return false;
            return del.onTouch(motionEvent);
        }

        @Override
        public IBinder asBinder() {
            return (IBinder) this;
        }
    };

    public IMultiscreenService service = null;

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            Log.d("MultiScreen:MultiScreenMotionHandler", "mServiceConnection onServiceConnected componentName:" + componentName);
            // bound is set before registration, so it stays true even if registerTouchListener
            // throws; the exception is only printed.
            MultiScreenMotionHandler.this.service = IMultiscreenService.Stub.asInterface(binder);
            MultiScreenMotionHandler.this.bound = true;
            try {
                MultiScreenMotionHandler.this.service.registerTouchListener(MultiScreenMotionHandler.this.touchStub);
                return;
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
                return;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the flag is reset; service keeps its old reference and the touch delegates stay
            // registered.
            MultiScreenMotionHandler.this.bound = false;
            Log.d("MultiScreen:MultiScreenMotionHandler", "mServiceConnection onServiceDisconnected componentName:" + componentName);
        }
    };

    public static MultiScreenMotionHandler getInstance() {
        return SingletonHolder.getInstance();
    }

    public void bindService(Context context) {
        // Skips binding while bound is true; bound only becomes true inside onServiceConnected.
        if (!this.bound) {
            Log.d("MultiScreen:MultiScreenMotionHandler", "bindService");
            Intent intent = new Intent();
            intent.setAction("me.efficient.tool.baselib.services.MultiScreenMotionService");
            intent.setPackage("me.efficient.tool.virtualdisplay");
            intent.setClassName("me.efficient.tool.virtualdisplay", "me.efficient.tool.baselib.services.MultiScreenMotionService");
            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
            // running.
            context.bindService(intent, this.serviceConnection, 1);
        }
    }

    public MultiScreenMotionHandler addTouchDelegate(int displayId, TouchInterceptor touchDelegate) {
        this.touchDelegates.put(Integer.valueOf(displayId), touchDelegate);
        Logger.log("MultiScreen:MultiScreenMotionHandler", "addTouchEventDelegateListener displayId:{?}, mTouchEventDelegateListener:{?}", new Object[]{Integer.valueOf(displayId), touchDelegate});
        // Returns this so that registrations can be chained.
        return this;
    }

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, which the JVM does once, on the first
         * getInstance call.
         */
        public static final MultiScreenMotionHandler instance = new MultiScreenMotionHandler();

        public static MultiScreenMotionHandler getInstance() {
            return instance;
        }
    }
}
