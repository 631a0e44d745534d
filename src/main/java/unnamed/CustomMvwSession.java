/*
 * Keeps one binding to a remote wake-word service, reached through an explicit intent built from a
 * fixed action. The constructor binds at once, and the ServiceConnection callbacks update
 * connected, binding and service before routing through onInitResult. That method reports to the
 * StateListener, replays the last saved start request on success, and retries connect up to five
 * times on failure. startForegroundMvw, stop, release and the replay share lock and the saved
 * keywords, foreground and mode fields, while service events reach the listener through callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.List;
import java.util.UUID;

public class CustomMvwSession {
    public static String TAG = "CustomMvwSession";
    public CustomMvwService service;
    /**
     * Sent with every remote call to identify this client: the package name, or a random UUID
     * string when no context is given.
     */
    public String clientId = null;
    public boolean connected = false;
    /**
     * Guards connect against starting a second bind; set just before bindService and cleared when
     * it returns or when a connection callback arrives.
     */
    public boolean binding = false;
    public Context context = null;
    /**
     * Serializes start, stop, release and replay over the saved request fields; connect
     * synchronizes on the instance instead.
     */
    public Object lock = new Object();
    /**
     * Counts reconnect attempts made by onInitResult after failures; capped at five and reset to
     * zero in onServiceConnected.
     */
    public int retryCount = 0;
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Drops the service and reports failure with error 1, so onInitResult starts a
            // reconnect while retryCount is below five.
            Log.i(CustomMvwSession.getTag(), "Service onServiceDisconnected");
            CustomMvwSession.setConnected(CustomMvwSession.this, false);
            CustomMvwSession.setService(CustomMvwSession.this, null);
            CustomMvwSession.setBinding(CustomMvwSession.this, false);
            CustomMvwSession.notifyConnection(CustomMvwSession.this, false, 1);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(CustomMvwSession.getTag(), "Service Connected");
            CustomMvwSession.setBinding(CustomMvwSession.this, false);
            // Resetting here gives a later disconnect a fresh set of five retries.
            CustomMvwSession.setRetryCount(CustomMvwSession.this, 0);
            CustomMvwSession.setService(CustomMvwSession.this, CustomMvwService.Stub.asInterface(service));
            // A null binder is treated as a failed connection with error 1, which triggers a
            // retry.
            if (service == null) {
                Log.d(CustomMvwSession.getTag(), "Service connected failed");
                CustomMvwSession.setConnected(CustomMvwSession.this, false);
                CustomMvwSession.notifyConnection(CustomMvwSession.this, false, 1);
            } else {
                // Success goes through onInitResult, which replays any keywords saved by
                // startForegroundMvw before the connection existed.
                CustomMvwSession.setConnected(CustomMvwSession.this, true);
                CustomMvwSession.notifyConnection(CustomMvwSession.this, true, 0);
            }

        }
    };
    public StateListener listener;
    /**
     * Passed to the service with each start request; events go to whatever listener is current,
     * which getInstance may have replaced.
     */
    public CustomMvwListener callback = new CustomMvwListener.CustomMvwListenerStub() {
        @Override
        public void onPlayState(boolean isSuccess, int nErrorID) {
            Log.d(CustomMvwSession.getTag(), "custom mvw onVwInited errId is " + nErrorID);
            if (CustomMvwSession.getListener(CustomMvwSession.this) != null) {
                CustomMvwSession.getListener(CustomMvwSession.this).onStateChanged(isSuccess, nErrorID);
            }

        }

        @Override
        public void onPosition(int mvwId, int nMvwScore) {
            Log.d(CustomMvwSession.getTag(), "custom mvw wakeup:mvwId is " + mvwId + "; nMvwScore is " + nMvwScore);
            if (CustomMvwSession.getListener(CustomMvwSession.this) != null) {
                CustomMvwSession.getListener(CustomMvwSession.this).onSizeChanged(mvwId, nMvwScore);
            }

        }
    };
    /**
     * Last requested start parameters, kept so restartForegroundMvw can resend them after a
     * connect; null or empty keywords means nothing is replayed, and mode 0 selects startTask with
     * the package tag.
     */
    public List<String> keywords = null;
    public boolean foreground = false;
    public static CustomMvwSession instance;
    public int mode = 0;

    /**
     * Binding starts here, so if bindService fails, onInitResult and the listener's onFlagChanged
     * run before this constructor returns.
     */
    public CustomMvwSession(Context context, StateListener listener) {
        UUID u = UUID.randomUUID();
        if (context != null) {
            this.clientId = context.getPackageName();
        } else {
            this.clientId = u.toString();
        }

        Log.d(TAG, "CustomMvwSession------------cliendId=" + this.clientId);
        this.context = context;
        this.retryCount = 0;
        this.listener = listener;
        this.connect();
    }

    /**
     * Clears the saved request so nothing is replayed, calls query, then unbinds and clears
     * connected and service itself. Returns 0 whenever it was connected, even if query threw, and
     * 1 when there was no connection.
     */
    public int release() {
        Log.d(TAG, "start release");
        synchronized (this.lock) {
            this.keywords = null;
            this.foreground = false;
            this.mode = 0;
            int ret;
            if (this.connected && this.service != null) {
                try {
                    ret = this.service.query(this.clientId);
                } catch (RemoteException e) {
                    ret = 1;
                }

                Log.d(TAG, "stop release mvw ret=" + ret);
                Log.d(TAG, "start unbindService");
                this.context.unbindService(this.connection);
                this.connected = false;
                this.service = null;
                return 0;
            } else {
                Log.d(TAG, "release return REMOTE_EXCEPTION");
                return 1;
            }
        }
    }

    /**
     * Same reset and query as release but the binding stays; returns query's result, or 1 when
     * there is no service or the call throws.
     */
    public int stop() {
        Log.d(TAG, "start stop custom Mvw");
        synchronized (this.lock) {
            this.keywords = null;
            this.foreground = false;
            this.mode = 0;
            int ret = 1;
            if (this.service != null) {
                try {
                    ret = this.service.query(this.clientId);
                } catch (RemoteException e) {

                }

                Log.d(TAG, "stop mvw ret=" + ret);
            }

            return ret;
        }
    }

    /**
     * Three cases: already connected reports success again, which replays the saved request; a
     * bind in flight does nothing; otherwise an explicit bind is attempted.
     */
    public synchronized void connect() {
        if (this.connected && this.service != null) {
            Log.d(TAG, "service already connected");
            this.onInitResult(true, 0);
        } else if (!this.binding) {
            Intent serviceIntent = new Intent("com.iflytek.CustomMVWService");
            Intent explicitIntent = this.buildServiceIntent(serviceIntent);

            try {
                this.binding = true;
                // Flag 1 is Context.BIND_AUTO_CREATE.
                boolean bListen = this.context.bindService(explicitIntent, this.connection, 1);

                // True only means the bind was accepted; connected is set later in
                // onServiceConnected.
                if (bListen) {
                    this.binding = false;
                } else {
                    Log.d(TAG, "bindService failed");
                    this.binding = false;
                    this.connected = false;
                    // Error 2 marks a refused bind, error 1 below an exception; both lead
                    // onInitResult to retry.
                    this.onInitResult(false, 2);
                }
            } catch (Exception e) {
                Log.e(TAG, "Custom MVW Bind service failed.");
                e.printStackTrace();
                this.connected = false;
                this.binding = false;
                this.onInitResult(false, 1);
                return;
            }

        }
    }

    /**
     * Returns null for a null context; later calls reuse the first session and only swap its
     * listener, ignoring their own context.
     */
    public static CustomMvwSession getInstance(Context context, StateListener listener) {
        if (context == null) {
            return null;
        } else {
            if (instance == null) {
                instance = new CustomMvwSession(context, listener);
            } else {
                instance.setListener(listener);
            }

            return instance;
        }
    }

    /**
     * Targets the single service that answers the action; when none or several match, it falls
     * back to a fixed component name.
     */
    public final Intent buildServiceIntent(Intent intent) {
        PackageManager pm = this.context.getPackageManager();
        List<ResolveInfo> info = pm.queryIntentServices(intent, 0);
        Intent explicitIntent = new Intent(intent);
        if (info != null && info.size() == 1) {
            ServiceInfo serviceInfo = info.get(0).serviceInfo;
            String packageName = serviceInfo.packageName;
            String className = serviceInfo.name;
            ComponentName component = new ComponentName(packageName, className);
            explicitIntent.setComponent(component);
        } else {
            ComponentName componentName = new ComponentName("com.iflytek.cutefly.speechclient", "com.iflytek.CustomMVWService");
            explicitIntent.setComponent(componentName);
        }

        return explicitIntent;
    }

    /**
     * On failure it calls connect, which can fail synchronously and call back here, so retryCount
     * bounds the recursion. Example: if bindService returns false every time, the listener sees
     * onFlagChanged(false, 2) six times: the first attempt plus five retries.
     */
    public final void onInitResult(boolean state, int error) {
        if (this.listener != null) {
            this.listener.onFlagChanged(state, error);
        }

        if (state) {
            this.restartForegroundMvw();
        } else if (this.retryCount < 5) {
            ++this.retryCount;
            this.connect();
        }

    }

    /**
     * Resends the saved request: mode 0 via startTask with this app's package name, any other mode
     * via startTaskWithoutTag. Returns quietly when nothing is saved or there is no service, and
     * only logs remote failures.
     */
    public final void restartForegroundMvw() {
        synchronized (this.lock) {
            if (this.keywords == null || this.keywords.isEmpty() || this.service == null) {
                return;
            }

            try {
                if (this.mode == 0) {
                    String packageName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).packageName;
                    this.service.startTask(this.clientId, this.keywords, this.foreground, packageName, this.callback);
                } else {
                    this.service.startTaskWithoutTag(this.clientId, this.keywords, this.foreground, this.callback);
                }
            } catch (RemoteException e) {
                Log.d(TAG, "Fail to start last background ivw");
            } catch (PackageManager.NameNotFoundException e) {
                Log.d(TAG, "Fail to start last background ivw");
            }

        }
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    /**
     * Saves keywords and flag on every path so a later connection replays them. With a service it
     * returns startTask's result, or 1 if the call throws; without one it returns 1 and calls
     * connect unless a bind is in flight.
     */
    public int startForegroundMvw(List<String> keywords, boolean isStartVoice) {
        Log.d(TAG, "startForegroundMvw------------>");
        synchronized (this.lock) {
            int result = 1;
            if (this.service != null) {
                try {
                    String packageName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).packageName;
                    result = this.service.startTask(this.clientId, keywords, isStartVoice, packageName, this.callback);
                    this.keywords = keywords;
                    this.foreground = isStartVoice;
                    this.mode = 0;
                    Log.d(TAG, "startForegroundMvw1------------ret=" + result);
                } catch (RemoteException e) {
                    Log.d(TAG, "startForegroundMvw2------------ret=" + e.getMessage());
                    this.keywords = keywords;
                    this.foreground = isStartVoice;
                    this.mode = 0;
                } catch (PackageManager.NameNotFoundException e) {
                    Log.d(TAG, "startForegroundMvw3------------ret=" + e.getMessage());
                    this.keywords = keywords;
                    this.foreground = isStartVoice;
                    this.mode = 0;
                }
            } else {
                Log.d(TAG, "startForegroundMvw4------------ret=");
                this.keywords = keywords;
                this.foreground = isStartVoice;
                this.mode = 0;
                if (!this.binding) {
                    this.connect();
                }
            }

            return result;
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static accessors through which the anonymous connection and callback objects read and write
     * this session's fields.
     */
    public static void setService(CustomMvwSession o, CustomMvwService service) {
        o.service = service;
    }

    public static void setBinding(CustomMvwSession o, boolean binding) {
        o.binding = binding;
    }

    public static StateListener getListener(CustomMvwSession o) {
        return o.listener;
    }

    public static void setConnected(CustomMvwSession o, boolean connected) {
        o.connected = connected;
    }

    public static void setRetryCount(CustomMvwSession o, int retryCount) {
        o.retryCount = retryCount;
    }

    public static void notifyConnection(CustomMvwSession o, boolean state, int error) {
        o.onInitResult(state, error);
    }
}
