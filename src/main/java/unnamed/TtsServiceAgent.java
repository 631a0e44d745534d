/*
 * Singleton client for an external text-to-speech service reached over AIDL. initService stores
 * the client, context and stream type, then binds to the single service that resolveService finds;
 * onServiceConnected keeps the stub and registers a callback with it. startSpeak and stopSpeak
 * forward to the stub; when there is no stub they start a new bind and return -1002. When the
 * service answers 10000 or -1001 they launch checkConnection and return -2000. checkConnection
 * runs a background thread that unbinds and rebinds every five seconds while isConnected is false,
 * and the static flags binding, bound and connected are shared with that thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.List;

public class TtsServiceAgent {
    public Context context;
    public ScreenEventListener client;
    public int streamType;
    public ITtsService ttsService;
    public TtsAgentListener2 ttsCallback;
    /**
     * Text not yet delivered: it is set when startSpeak fails or has no stub and cleared on result
     * 0, and retrySpeak resends it.
     */
    public String pendingText = null;
    public static boolean connected = false;
    /**
     * True from the bind request until the bind fails or the service disconnects; while it is set,
     * a second bind is blocked and the check thread waits.
     */
    public static boolean binding = false;
    /**
     * Result of the last bindService call; unbindService is called only while it is true.
     */
    public static boolean bound = false;
    /**
     * Stops checkConnection from starting a second check thread while one is looping.
     */
    public static boolean checkThreadRunning = false;
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i("TtsServiceAgent", "----->onServiceConnected");
            TtsServiceAgent.this.setTtsService(ITtsService.TtsServiceStub.asInterface(service));
            // A callback survives reconnects unless cleared; disconnect and the check thread clear
            // it, so a fresh TtsAgentListener is made here.
            if (TtsServiceAgent.this.getTtsCallback() == null) {
                TtsServiceAgent.this.setTtsCallback(new TtsAgentListener(TtsServiceAgent.this.getClient(), TtsServiceAgent.this.getContext()));
            }

            try {
                if (TtsServiceAgent.this.getTtsService() != null) {
                    // Registers the callback together with the stored stream type; any failure is
                    // only logged.
                    TtsServiceAgent.this.getTtsService().enableCallback(TtsServiceAgent.this.getTtsCallback(), TtsServiceAgent.this.getStreamType());
                }
            } catch (RemoteException e) {
                Log.e("TtsServiceAgent", "registerClient error");
                e.printStackTrace();
            } catch (Exception e) {
                Log.e("TtsServiceAgent", "e = " + e.toString());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("TtsServiceAgent", "----->onServiceDisconnected");
            // Clears the flags and the stub, so startSpeak and stopSpeak return -1002 until a
            // rebind, and then starts the reconnect loop.
            TtsServiceAgent.binding = false;
            TtsServiceAgent.connected = false;
            TtsServiceAgent.this.setTtsService((ITtsService)null);
            TtsServiceAgent.this.setTtsCallback((TtsAgentListener2)null);
            TtsServiceAgent.this.checkConnection();
        }
    };

    private void setTtsService(ITtsService ttsService) {
        this.ttsService = ttsService;
    }

    private void setTtsCallback(TtsAgentListener2 ttsCallback) {
        this.ttsCallback = ttsCallback;
    }

    private ServiceConnection getServiceConnection() {
        return this.serviceConnection;
    }

    private TtsAgentListener2 getTtsCallback() {
        return this.ttsCallback;
    }

    private ITtsService getTtsService() {
        return this.ttsService;
    }

    private Context getContext() {
        return this.context;
    }

    private ScreenEventListener getClient() {
        return this.client;
    }

    private int getStreamType() {
        return this.streamType;
    }

    public static TtsServiceAgent getInstance() {
        // Created lazily on the first call.
        if (instance == null) {
            instance = new TtsServiceAgent();
        }

        return instance;
    }
    public boolean isConnected() {
        return connected;
    }
    public final void checkConnection() {
        if (this.client != null) {
            // The client is told to hide before any reconnect attempt, even when a check thread is
            // already running.
            this.client.onHide();
        }

        if (checkThreadRunning) {
            Log.i("TtsServiceAgent", "aidlCheckThreadRunning = true");
        } else {
            (new Thread("aidlCheckThread") {
                @Override
                public void run() {
                    super.run();

                    while(!TtsServiceAgent.this.isConnected()) {
                        // Set inside the loop, so it is raised only once the thread has seen the
                        // service disconnected, and it is lowered after the loop ends.
                        TtsServiceAgent.checkThreadRunning = true;
                        Log.i("TtsServiceAgent", "isConnected == false, threadId = " + Thread.currentThread().getId());
                        // While a bind is in flight, the thread polls every 300 ms instead of
                        // starting another bind.
                        if (TtsServiceAgent.binding) {
                            Log.i("TtsServiceAgent", "tts aidl is binding... waiting 300ms");

                            try {
                                Thread.sleep(300L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Unbinds only when a bind succeeded, since unbinding a connection
                            // that is not registered throws IllegalArgumentException.
                            if (TtsServiceAgent.this.getContext() != null && TtsServiceAgent.this.getServiceConnection() != null && TtsServiceAgent.bound) {
                                Log.i("TtsServiceAgent", "unbindService");
                                TtsServiceAgent.this.getContext().unbindService(TtsServiceAgent.this.getServiceConnection());
                                TtsServiceAgent.bound = false;
                            }

                            TtsServiceAgent.this.setTtsCallback((TtsAgentListener2)null);
                            TtsServiceAgent.this.setTtsService((ITtsService)null);
                            TtsServiceAgent.connected = false;
                            Log.i("TtsServiceAgent", "start bind service...");
                            // Rebinds with the client, context and stream type saved by the last
                            // initService call.
                            TtsServiceAgent.this.initService(TtsServiceAgent.this.getClient(), TtsServiceAgent.this.getContext(), TtsServiceAgent.this.getStreamType());
                            Log.i("TtsServiceAgent", "----->check connection status in 5s...");
                            try {
                                Thread.sleep(5000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    Log.i("TtsServiceAgent", "connect success");
                    TtsServiceAgent.checkThreadRunning = false;
                }
            }).start();
        }
    }

    public static TtsServiceAgent instance;

    /**
     * Does nothing when there is no pending text; a RemoteException from the resend is only
     * printed.
     */
    public void retrySpeak() {
        Log.i("TtsServiceAgent", "----->speakRetry");
        if (this.pendingText == null) {
            return;
        }

        try {
            this.startSpeak(this.pendingText);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns -1002 when there is no stub, after requesting a bind. Returns -2000 when the service
     * answers 10000 or -1001, after starting checkConnection. Otherwise it returns the service's
     * own code, including success.
     */
    public int stopSpeak() throws RemoteException {
        Log.i("TtsServiceAgent", "----->stopSpeak");
        if (this.ttsService == null) {
            Log.i("TtsServiceAgent", "stopSpeak, mTtsService == null");
            connected = false;
            if (this.client != null && this.context != null) {
                this.initService(this.client, this.context, this.streamType);
            }

            return -1002;
        } else {
            int errorCode = this.ttsService.removeCallback(this.ttsCallback);
            if (errorCode != 10000 && errorCode != -1001) {
                Log.i("TtsServiceAgent", "stopSpeak, errorCode = " + errorCode);
                return errorCode;
            }
            Log.i("stopSpeak fail", "Retrying...");
            this.checkConnection();
            return -2000;
        }
    }

    /**
     * Returns false without storing anything when the client or context is null. Otherwise it
     * stores them, returns true if connected, and starts at most one bind, which needs no bind in
     * flight and no stub.
     */
    public boolean initService(ScreenEventListener extScreen, Context mContext, int streamType) {
        Log.i("TtsServiceAgent", "----->initService, streameType = " + streamType);
        if (extScreen == null) {
            Log.i("TtsServiceAgent", "initService, client == null!");
            return false;
        } else if (mContext == null) {
            Log.i("TtsServiceAgent", "initService, context == null!");
            return false;
        } else {
            this.client = extScreen;
            this.streamType = streamType;
            this.context = mContext;
            if (this.isConnected()) {
                Log.i("TtsServiceAgent", "is connected");
                return true;
            } else {
                if (!binding && this.ttsService == null) {
                    binding = true;
                    Intent intent = new Intent("com.iflytek.adapter.ttsservice.TtsService");
                    Intent eIntent = this.resolveService(intent);
                    if (eIntent == null) {
                        Log.i("TtsServiceAgent", "intent == null");
                        binding = false;
                        return false;
                    }

                    // Flag 1 is Context.BIND_AUTO_CREATE, so binding creates the service if it is
                    // not running.
                    bound = this.context.bindService(eIntent, this.serviceConnection, 1);
                    Log.i("TtsServiceAgent", "bindService: " + bound);
                    // A refused bind clears the in-flight flag and leaves retries to the check
                    // thread.
                    if (!bound) {
                        binding = false;
                        this.checkConnection();
                    }
                }

                // If a bind was already in flight, this returns the current bound value without
                // binding again.
                return bound;
            }
        }
    }

    /**
     * For example, result 0 clears pendingText and returns 0; 10000 keeps the text, starts
     * checkConnection and returns -2000; any other code, such as 5, keeps the text and returns 5.
     */
    public int startSpeak(String text) throws RemoteException {
        Log.i("TtsServiceAgent", "----->startSpeak");
        int errorCode = 0;
        if (this.ttsService == null) {
            Log.i("TtsServiceAgent", "startSpeak, mTtsService == null");
            // Kept so that retrySpeak can resend the text after the rebind this call requests.
            this.pendingText = text;
            connected = false;
            if (this.client != null && this.context != null) {
                this.initService(this.client, this.context, this.streamType);
            }

            return -1002;
        } else {
            errorCode = this.ttsService.sendCommand(this.ttsCallback, text);
            if (errorCode == 0) {
                this.pendingText = null;
            } else {
                if (errorCode == 10000 || errorCode == -1001) {
                    Log.i("startSpeak fail", "Retrying...");
                    this.pendingText = text;
                    this.checkConnection();
                    return -2000;
                }

                this.pendingText = text;
            }

            Log.i("TtsServiceAgent", "startSpeak, errorCode = " + errorCode);
            return errorCode;
        }
    }

    public final Intent resolveService(Intent intent) {
        // Exactly one matching service is required; none or several log an error and return null,
        // and initService then gives up.
        List infos = this.context.getPackageManager().queryIntentServices(intent, 0);
        if (infos != null && infos.size() == 1) {
            ResolveInfo inf = (ResolveInfo) infos.get(0);
            ServiceInfo srvInfo = inf.serviceInfo;
            String packageName = srvInfo.packageName;
            String className = srvInfo.name;
            ComponentName component = new ComponentName(packageName, className);
            // Copies the action into an explicit intent that names the resolved package and class.
            Intent eIntent = new Intent(intent);
            eIntent.setComponent(component);
            return eIntent;
        } else {
            Log.e("TTS Agent", "不存在TTS服务，或者存在多个TTS服务！");
            return null;
        }
    }


}
