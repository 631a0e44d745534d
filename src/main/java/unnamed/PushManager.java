/*
 * Holds the client-side link between the app process and the push service. bindService binds with
 * the shared BindConnection, and the remote interface it stores in mPushService is then used in
 * both directions. mPushCallback forwards calls coming from PushClient to the service, while
 * mServerCallback is the binder object the service calls back into, routing those calls to
 * PushClient, the PushListener or the ALObserver. The ReentrantLock is shared with the connection
 * helpers so that setup, death handling, rebinding and mqttUninit do not run over each other.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.autonavi.mqtt.PushClient;
import com.autonavi.mqtt.service.PushService;

import java.util.concurrent.locks.ReentrantLock;

public class PushManager {
    /**
     * Filled lazily by getInstance.
     */
    public static PushManager mInstance;
    /**
     * Set by BindConnection on connect and cleared by DeathListener; each method of mPushCallback
     * checks it for null first and treats null as failure.
     */
    public PushAidlInterface mPushService;
    /**
     * Static, so the death counter is shared by all managers; DeathListener rebinds only while it
     * is below 2.
     */
    public static int count = 0;
    public PushClient mPushClient;
    public PushListener mOnPushListener;
    /**
     * Sent to the service with key 8 by ProcBindTask on each new connection, so setSoPath must run
     * before binding for the path to reach that connection.
     */
    public String soPath = "";
    public static final String TAG = "[MQTT] " + PushManager.class.getSimpleName();
    public ALObserver mALObserver = null;
    /**
     * Set true by ProcBindTask and false on disconnect, on death and in unbindService; bindService
     * only logs it.
     */
    public boolean mbinded = false;
    public Context mContext;
    /**
     * Guards mPushService during setup, death handling, rebinding and mqttUninit; the other
     * forwarding calls read mPushService without taking it.
     */
    public ReentrantLock lock = new ReentrantLock();

    public ServiceConnection conn = new BindConnection(this);

    /**
     * Binder object handed to the remote service as its callback; each method falls back to a
     * default result when its target is not set.
     */
    public OnPushListener mServerCallback = new OnPushListener.Stub() {
        @Override
        public void onSendNotify(String paramAnonymousString1, String paramAnonymousString2, String paramAnonymousString3, String paramAnonymousString4, String paramAnonymousString5) {
            MqttFileLogger.writeDebugLog("MQTT_SDK Server", "onSendNotify");
            if (mOnPushListener != null) {
                mOnPushListener.onSendNotify(paramAnonymousString1, paramAnonymousString2, paramAnonymousString3, paramAnonymousString4, paramAnonymousString5);
            }
        }
        @Override
        public int messageArrived(String paramAnonymousString1, String paramAnonymousString2) {
            MqttFileLogger.writeDebugLog("MQTT_SDK Server", "messageArrived");
            // Stays 0 when bindService has not yet attached a PushClient.
            int i = 0;
            if (mPushClient != null) {
                i = mPushClient.messageArrived2(paramAnonymousString1, paramAnonymousString2);
            }
            return i;
        }
        @Override
        public void connectionLost() {
            MqttFileLogger.writeDebugLog("MQTT_SDK Server", "connectionLost");
            if (mPushClient != null) {
                mPushClient.onConnectionLost();
            }
        }
        @Override
        public void connectionSuccess() {
            MqttFileLogger.writeDebugLog("MQTT_SDK Server", "connectionSuccess");
            if (mPushClient != null) {
                mPushClient.onConnectionSuccess();
            }
        }
        @Override
        public boolean isInternetConnect() {
            MqttFileLogger.writeDebugLog("MQTT_SDK Server", "isInternetConnect");
            if (mOnPushListener != null) {
                return mOnPushListener.isInternetConnect();
            }
            // Reports false when no listener is set.
            return false;
        }
        @Override
        public int queryRunningBackground() {
            MqttFileLogger.writeDebugLog("MQTT_SDK Server", "mainProc isRunningBackGround begin pid:" + android.os.Process.myPid());
            if (mALObserver != null) {
                boolean r = mALObserver.isRunningBackground();
                MqttFileLogger.writeDebugLog("MQTT_SDK Server", "mainProc isRunningBackGround return:" + r);
                // Encodes the observer's answer as 1 for background and 2 for foreground, leaving
                // 0 to mean no observer is registered.
                return r ? 1 : 2;
            }
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    };

    /**
     * Installed on PushClient by bindService; each call is forwarded to the remote service, and
     * the value-returning ones give false or 0 when no service is connected or the call throws
     * RemoteException.
     */
    public PushClientListener mPushCallback = new PushClientListener() {
        @Override
        public void mqttUninit() {
            MqttFileLogger.writeDebugLog(TAG, "MQTT_SDK PushManager::mqttUninit begin");
            try {
                // Locked so uninitialising cannot race with binderDied clearing mPushService; the
                // inner finally releases the lock even when the remote call throws.
                lock.lock();
                try {
                    if (mPushService != null) {
                        MqttFileLogger.writeDebugLog(TAG, "MQTT_SDK PushManager::CALL mPushService.mqttUninit() begin");
                        mPushService.mqttUninit();
                        MqttFileLogger.writeDebugLog(TAG, "MQTT_SDK PushManager::CALL mPushService.mqttUninit() end");
                    }
                } finally {
                    lock.unlock();
                }
            } catch (RemoteException paramAnonymousRemoteException) {
            }
            MqttFileLogger.writeDebugLog(TAG, "MQTT_SDK PushManager::mqttUninit end");
        }

        @Override
        public boolean setOptString(int paramAnonymousInt, String paramAnonymousString) {
            MqttFileLogger.writeDebugLog(TAG, "MQTT_SDK PushManager::setOptString key ={?},value ={?}", paramAnonymousInt, paramAnonymousString);
            try {
                if (mPushService != null) {
                    // Passes key and value to the service's checkState and returns its result.
                    return mPushService.checkState(paramAnonymousInt, paramAnonymousString);
                }
            } catch (RemoteException paramAnonymousRemoteException) {
            }
            return false;
        }

        @Override
        public boolean setOptInt(int paramAnonymousInt1, int paramAnonymousInt2) {
            MqttFileLogger.writeDebugLog(TAG, "MQTT_SDK PushManager::setOptInt key ={?},value ={?}", paramAnonymousInt1, paramAnonymousInt2);
            try {
                if (mPushService != null) {
                    return mPushService.setOptInt(paramAnonymousInt1, paramAnonymousInt2);
                }
            } catch (RemoteException e) {
            }
            return false;
        }

        @Override
        public boolean init(String paramAnonymousString1, String paramAnonymousString2, String paramAnonymousString3, String paramAnonymousString4) {
            boolean bb = false;
            // the password is masked so it never reaches the log
            MqttFileLogger.writeDebugLog(TAG, "MQTT_SDK PushManager::mqttInit tid ={?},password ={?},address ={?},extraInfo ={?}", paramAnonymousString1, "***", paramAnonymousString3, paramAnonymousString4);
            try {
                if (mPushService != null) {
                    // The server callback is unregistered before subscribing, and the subscribe
                    // result becomes the init result.
                    mPushService.unregisterCallback(mServerCallback);
                    boolean b = mPushService.subscribe(paramAnonymousString1, paramAnonymousString2, paramAnonymousString3, paramAnonymousString4);
                    return b;
                }
            } catch (RemoteException paramAnonymousRemoteException) {
            }
            return bb;
        }

        @Override
        public boolean mqttStart() {
            MqttFileLogger.writeDebugLog(TAG, "MQTT_SDK PushManager::mqttStart");
            try {
                if (mPushService != null) {
                    return mPushService.mqttStart();
                }
            } catch (RemoteException e) {
            }
            return false;
        }

        @Override
        public int publishMessage(String paramAnonymousString1, String paramAnonymousString2) {
            MqttFileLogger.writeDebugLog(TAG, "MQTT_SDK PushManager::mqttPublishMessage topicName ={?},message ={?}", paramAnonymousString1, paramAnonymousString2);
            try {
                if (mPushService != null) {
                    // Publishing is delegated to the service's getPushState with topic and
                    // message; 0 is returned when that call cannot be made.
                    return mPushService.getPushState(paramAnonymousString1, paramAnonymousString2);
                }
            } catch (RemoteException paramAnonymousRemoteException) {
            }
            return 0;
        }
    };

    public static ReentrantLock getLock(PushManager manager) {
        return manager.lock;
    }

    public static Context getContext(PushManager manager) {
        return manager.mContext;
    }

    /**
     * Post-increment returns the value before adding one, e.g. 0 on the first death while count
     * becomes 1.
     */
    public static int incrementCount() {
        return count++;
    }

    public static PushClient getPushClient(PushManager manager) {
        return manager.mPushClient;
    }

    public static boolean setBound(PushManager manager, boolean bound) {
        manager.mbinded = bound;
        return bound;
    }

    public static int getCount() {
        return count;
    }

    public static PushListener getListener(PushManager manager) {
        return manager.mOnPushListener;
    }

    public static PushManager getInstance() {
        if (mInstance == null) {
            mInstance = new PushManager();
        }
        return mInstance;
    }

    public void setAlObserver(ALObserver alObserver) {
        MqttFileLogger.writeDebugLog("MQTT_SDK", "setMqttALObserver pid:" + android.os.Process.myPid());
        mALObserver = alObserver;
        if (mALObserver == null)
            MqttFileLogger.writeDebugLog("MQTT_SDK", "set mqttALObserver = null");
    }

    public void setSoPath(String soPath) {
        this.soPath = soPath;
        PushClient.getInstance();
    }

    public void unbindService() {
        MqttFileLogger.writeDebugLog("MQTT_SDK", "unbindServcie begin");
        mbinded = false;
        Intent localIntent = new Intent(mContext, PushService.class);
        // Must follow bindService, which stores the mContext used here.
        mContext.unbindService(conn);
        MqttFileLogger.writeDebugLog("MQTT_SDK", "unbindServcie end");
    }

    public void bindService(Context context) {
        MqttFileLogger.writeDebugLog(TAG, "_bindService start");
        if (context == null) {
            MqttFileLogger.writeDebugLog(TAG, "error context == null");
            return;
        }
        MqttFileLogger.writeDebugLog("MQTT_SDK", "mbinded=" + mbinded);
        MqttFileLogger.writeDebugLog("MQTT_SDK", "mPushService=" + mPushService);

        // Stored so DeathListener can rebind later with the same context.
        mContext = context;
        MqttFileLogger.writeDebugLog("MQTT_SDK", "mPushClient=null");
        mPushClient = PushClient.getInstance();
        // Routes PushClient's requests through mPushCallback to the service.
        mPushClient.setListener(mPushCallback);

        Intent localIntent = new Intent(mContext, PushService.class);
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if not running; the result
        // arrives later in BindConnection.onServiceConnected.
        mContext.bindService(localIntent, conn, 1);
        // When an interface is already held from an earlier connection, the process binding is
        // repeated here on a new thread instead of through ProcBindTask.
        if (mPushService != null) {
            MqttFileLogger.writeDebugLog("MQTT_SDK", "new Thread(new Runnable()");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Thread.currentThread().setName("mqttProcBind");
                    lock.lock();
                    // Checked again under the lock, since a binder death may have cleared it after
                    // the outer check.
                    if (mPushService != null) {
                        MqttFileLogger.writeDebugLog("MQTT_SDK", "processBind begin again");
                        PushClient.getInstance().bindProcess();
                        MqttFileLogger.writeDebugLog("MQTT_SDK", "processBind end again");
                    }
                    lock.unlock();
                }
            }).start();
        }
        MqttFileLogger.writeDebugLog(TAG, "_bindService end");
    }

    /**
     * Callbacks the app supplies: notifications and connectivity queries from the service, plus
     * onConnectionLost, which ProcBindTask calls after a connection is set up.
     */
    public interface PushListener {

        public abstract void onSendNotify(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5);

        public abstract void onConnectionLost();

        public abstract boolean isInternetConnect();
    }
}
