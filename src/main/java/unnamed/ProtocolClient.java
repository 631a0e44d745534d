/*
 * Client side of a bound-service link. It binds to a protocol service in the app's own package,
 * sends ProtocolModel messages over AIDL interfaces and routes replies back to per-request
 * callbacks. bindService2 starts the binding. onServiceConnected then registers modelCallback,
 * calls authenticate, installs systemListener and links a death recipient; once
 * VersionUtil.requestVersion runs its Runnable, it marks the link connected and sends any request
 * parked by addWaitingProtocol. sendProtocolModelData stamps each model with a callback id,
 * package name and time and stores its callback under that id, and the reply methods look the id
 * up, invoke the callback and remove the entry.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.SparseArray;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.base.ProtocolModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolClient {

    private static final String TAG = "[ALSimulate] ProtocolAidlControl";

    public Context context = null;
    /**
     * Result of the last bindService call; keeps its previous value if the call threw.
     */
    public boolean bound = false;
    /**
     * Receives pushed models, JSON payloads and synchronous data requests from the service; while
     * it is null, those are only logged.
     */
    public ServiceConnectionCallback listener;
    public ProtocolAidlInterface protocolInterface;
    /**
     * Static, so this flag is shared by every ProtocolClient instance.
     */
    public static boolean connected = false;

    /**
     * Pending callbacks keyed by callback id, read and written only through the synchronized
     * putCallback, getCallback and cancelCallback.
     */
    public SparseArray<ProtocolCallback> callbacks = new SparseArray<>();
    /**
     * Last id handed out; nextCallbackId pre-increments it, so the first id is 1.
     */
    public volatile int callbackCounter = 0;

    /**
     * At most one request is parked until the connection is ready; a new addWaitingProtocol
     * replaces the previous one without calling its callback.
     */
    public ProtocolBaseModel waitingModel;
    public ProtocolCallback waitingCallback;

    //实现Binder死亡时的回调
    public IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            Logger.log(TAG, "binderDied");
            // The old binder is unlinked and the interface dropped before rebinding; the new
            // binder is linked to this same recipient again in onServiceConnected.
            if (null == protocolInterface) {
                bindService2();
            } else {
                protocolInterface.asBinder().unlinkToDeath(deathRecipient, 0);
                protocolInterface = null;
                bindService2();
            }
        }
    };

    /**
     * Handed to the service through setConfigListener; the service calls it to pull data
     * synchronously from this side or to push a model here.
     */
    public AutoGetter systemListener = new AutoGetter.Stub() {

        @Override
        public ProtocolModel getSystemData(ProtocolModel protocolModel) throws RemoteException {
            Logger.log(TAG, "getSystemData protocolModel");
            try {
                // Any path that does not return the listener's answer, including an exception from
                // the listener, falls through and returns null; the checks below only log which
                // input was missing.
                if (listener != null && protocolModel != null) {
                    Logger.log(TAG, "getSystemData protocolModel is not null");
                    if (protocolModel.getData() != null) {
                        Logger.log(TAG, "listener.onSyncGetSystemData");
                        return listener.onSyncGetSystemData(protocolModel.getData());
                    } else {
                        Logger.log(TAG, "listener.onSyncGetSystemData model is null");
                    }
                }
            } catch (Exception e) {
                Logger.log(TAG, "sendDataToSystem Exception", e);
            }
            if (listener == null) {
                Logger.log(TAG, "getSystemData protocolModel listener is null");
            }
            if (protocolModel == null) {
                Logger.log(TAG, "getSystemData protocolModel is null");
            }
            return null;
        }

        @Override
        public void sendDataToSystem(ProtocolModel protocolModel) throws RemoteException {
            try {
                // Forwards the data to listener.onModelReceived, the same handler onProtocolNotify
                // uses; exceptions are logged and not passed back to the service.
                if (listener != null && protocolModel != null) {
                    ProtocolBaseModel protocolBaseModel = protocolModel.getData();
                    if (protocolBaseModel != null) {
                        int id = protocolBaseModel.getProtocolID();
                        Logger.log(TAG, "sendDataToSystem model id = {?}", id);
                        listener.onModelReceived(protocolModel.getData());
                    }
                }
            } catch (Exception e) {
                Logger.log(TAG, "sendDataToSystem Exception", e);
            }
        }
    };

    public Context getContext() {
        return context;
    }

    public boolean isConnected() {
        return connected;
    }

    public ProtocolClient(Context context) {
        // Only stores the context; nothing binds until bindService2 is called.
        this.context = context;
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The interface is stored first because registerCallback and authenticate both return
            // false while it is null.
            Logger.log("[ALSimulate] ProtocolAidlControl", "onServiceConnected");
            // 已经绑定Service,获取service实例
            protocolInterface = ProtocolAidlInterface.Stub.asInterface(service);
            //注册Service回调
            registerCallback();
            //验证Service是否支持
            authenticate();
            //设置Server端回调
            try {
                protocolInterface.setConfigListener(systemListener);
            } catch (RemoteException e) {
                Logger.log(TAG, "setAutoGetter RemoteException", e);
            }
            try {
                // Linking the raw binder lets deathRecipient rebind when the service process dies;
                // if linking fails it is only logged and no automatic rebind happens.
                service.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                Logger.log(TAG, "linkToDeath RemoteException", e);
            }

            // connected is set only when VersionUtil runs this Runnable, not when the binder
            // arrives. A parked request is sent here and then cleared, and sendProtocolModelData
            // reuses the id it got in addWaitingProtocol.
            VersionUtil.requestVersion(new Runnable() {
                @Override
                public void run() {
                    connected = true;
                    //执行等待中的命令
                    if (null != waitingModel) {
                        Logger.log(TAG, "start executing waiting protocol,protocolId={?}, callbackId={?}",
                                waitingModel.getProtocolID(), waitingModel.getCallbackId());
                        sendProtocolModelData(waitingModel, waitingCallback);
                        waitingModel = null;
                        waitingCallback = null;
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.log(TAG, "onServiceDisconnected");
            // Drops the interface so sends and registrations stop calling into it; entries in
            // callbacks and any parked request are kept.
            protocolInterface = null;
            connected = false;
        }
    };

    public boolean hasProtocolInterface() {
        return null != protocolInterface;
    }

    /**
     * 注册结果返回及被动接收到数据回调
     */
    public boolean registerCallback() {
        // Returns false when the interface or context is missing; it registers under the same
        // package string that sendProtocolModelData stamps on each model.
        if (protocolInterface == null || context == null) {
            Logger.log(TAG, "registerCallback protocolAidlInterface = {?} mContext = {?}", protocolInterface, context);
            return false;
        }
        Logger.log(TAG, "registerCallback");
        try {
            protocolInterface.registerCallback("com.amapauto.autonavi.modelsimulate.client", modelCallback);
        } catch (RemoteException e) {
            Logger.log(TAG, "registerCallback RemoteException {?}", new Object[]{e});
        } catch (UnsupportedOperationException exception) {
            Logger.log(TAG, "UnsupportedOperationException RemoteException {?}", new Object[]{exception});
        }
        return true;
    }

    /**
     * Binds through the application context with BIND_AUTO_CREATE to an explicit component in this
     * app's package; setup goes on asynchronously in serviceConnection, and the call's result is
     * also kept in bound.
     */
    public boolean bindService2() {
        if (context == null) {
            Logger.log(TAG, "bindService mContext = {?}", context);
            return false;
        } else {
            try {
                Intent intent = new Intent();
                intent.setAction("com.autonavi.amapauto.protocolService");
                ComponentName componentName = new ComponentName(context.getPackageName(),
                        "com.autonavi.amapauto.protocol.service.ProtocolService");
                intent.setComponent(componentName);
                bound = context.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                Logger.log(TAG, "bindService = {?}", bound);
            } catch (Exception e) {
                Logger.log(TAG, "bindService Exception", e);
            }
            return bound;
        }
    }

    public void clearWaitingProtocol() {
        // Drops the parked request without calling its callback.
        if (null != waitingModel) {
            Logger.log(TAG, "clearWaitingProtocol, protocolId={?}", waitingModel.getProtocolID());
        }
        waitingModel = null;
        waitingCallback = null;
    }

    /**
     * Synchronized so concurrent senders never get the same id; with the counter at 4, two calls
     * return 5 and 6.
     */
    public final synchronized int nextCallbackId() {
        return ++callbackCounter;
    }

    public int addWaitingProtocol(ProtocolBaseModel protocolBaseModel, ProtocolCallback callback) {
        // The model must not be null. It gets its id at once, so the caller can keep the returned
        // id; sendProtocolModelData later sees the same object as waitingModel and reuses that id
        // instead of drawing a new one.
        waitingModel = protocolBaseModel;
        waitingCallback = callback;
        waitingModel.setCallbackId(nextCallbackId());
        Logger.log(TAG, "addWaitingProtocol, protocolId={?}, callBackId={?}",
                waitingModel.getProtocolID(), waitingModel.getCallbackId());
        return waitingModel.getCallbackId();
    }

    /**
     * 发送地图数据
     */
    public int sendProtocolModelData(ProtocolBaseModel protocolModel, ProtocolCallback callback) {
        // Returns -1 for a null model, callback or context without calling the callback.
        if (protocolModel == null || callback == null || context == null) {
            Logger.log(TAG, "sendProtocolModelData model = {?} callback = {?}", protocolModel, callback);
            return -1;
        }
        Logger.log(TAG, "sendProtocolModelData,model={?}", protocolModel.getClass().getSimpleName());
        //若当前高德地图的Server端版本不支持当前Model则返回错误
        // 协议ID 99999 不做此判断
        if (VersionUtil.isCompatible() && protocolModel.getProtocolID() != 99999
                && VersionUtil.getModelVersion(protocolModel.getClass().getSimpleName()) < 0) {
            // The model's simple class name is the key looked up in VersionUtil; a negative
            // version fails the callback at once with an error model carrying code 10028, and -1
            // is returned.
            callback.onFail(new ProtocolErrorModel(10028,
                    protocolModel.getProtocolID(), protocolModel.getCallbackId(),
                    protocolModel.getPackageName(), protocolModel.getTimeStamp()));
            Logger.log(TAG, "The server model does not exist");
            return -1;
        }
        // Stays -1 when no interface is bound, so the request is neither stored nor sent, and the
        // callback is not invoked.
        int  callbackId = -1;
        if (protocolInterface != null) {
            try {
                //先准备好一个包含回调机制的数据,并生成该数据的id,以后用id判断是谁的回调
                if (protocolModel == waitingModel) {
                    callbackId = waitingModel.getCallbackId();
                }
                // Any id that is not above 0 is replaced by a fresh one, so a parked request keeps
                // its id and every other send gets the next counter value.
                if (callbackId <= 0) {
                    callbackId = nextCallbackId();
                }
                // The callback is stored before processModel is called, so a reply arriving on a
                // binder thread during that call already finds it; if processModel throws, the
                // entry stays and the id is still returned.
                putCallback(callbackId, callback);

                long currentTimeMillis = System.currentTimeMillis();
                protocolModel.setCallbackId(callbackId); // 接口回调id
                protocolModel.setPackageName("com.amapauto.autonavi.modelsimulate.client");// 包名用于区分是几号客户端发送
                protocolModel.setTimeStamp(currentTimeMillis);

                ProtocolModel model = new ProtocolModel();
                model.setData(protocolModel);
                // Wraps the base model in a ProtocolModel, the type processModel takes.
                protocolInterface.processModel(model);
                Logger.log(TAG, "sendProtocolModelData moduleId = {?} callbackId = {?}", protocolModel.getProtocolID(),
                        callbackId);
            } catch (RemoteException e) {
                Logger.log(TAG, "sendProtocolModelData RemoteException", e);
            } catch (UnsupportedOperationException exception) {
                Logger.log(TAG, "sendProtocolModelData UnsupportedOperationException", exception);
            }
        }
        return callbackId;
    }

    /**
     * 验证地图是否支持
     */
    public final boolean authenticate() {
        // Returns false when the interface or context is missing, when the app has no meta-data
        // bundle, or when any exception is caught; otherwise it returns the service's isSupported
        // answer.
        if (protocolInterface == null || context == null) {
            Logger.log(TAG, "authentication protocolAidlInterface = {?} mContext = {?}", protocolInterface, context);
            return false;
        }
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                String metaApiKey = applicationInfo.metaData.getString("com.autonavi.amapauto.protocol.apikey");
                Logger.log(TAG, "authentication meta apikey present = {?}", metaApiKey != null);
                String simulateKey = "AlSimulate";
                Logger.log(TAG, "authentication simulate apikey = {?}", simulateKey);
                boolean isSupported = protocolInterface.isSupported(simulateKey);
                Logger.log(TAG, "authentication result = {?}", isSupported);
                return isSupported;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log(TAG, "authentication NameNotFoundException {?}", new Object[]{e});
        } catch (RemoteException e) {
            Logger.log(TAG, "authentication RemoteException {?}", new Object[]{e});
        } catch (Exception e) {
            Logger.log(TAG, "authentication Exception {?}", new Object[]{e});
        }
        return false;
    }

    public final synchronized void putCallback(int callbackId, ProtocolCallback callback) {
        // A second put with the same id replaces the earlier callback.
        if (callbacks != null) {
            Logger.log(TAG, "putCallback callbackId = {?}", callbackId);
            callbacks.put(callbackId, callback);
        }
    }

    public final synchronized ProtocolCallback getCallback(int callbackId) {
        if (callbacks != null) {
            Logger.log(TAG, "getCallback callbackId = {?}", callbackId);
            // Gives null for an unknown or already cancelled id.
            return callbacks.get(callbackId);
        }
        return null;
    }

    public synchronized void cancelCallback(int callbackId) {
        try {
            // Removing an id that is not present has no effect. Each reply path calls this after
            // its callback, so a repeated reply with the same id finds nothing.
            if (callbacks != null && callbacks.size() > 0) {
                Logger.log(TAG, "cancelCallback callbackId = {?}", callbackId);
                callbacks.remove(callbackId);
            }
        } catch (Exception e) {
            Logger.log(TAG, "cancelCallback Exception", new Object[]{e});
        }
    }

    /**
     * Registered with the service in registerCallback; its methods are called on binder threads,
     * which is why the callback table is reached only through synchronized methods.
     */
    public ProtocolCallBackInterface.Stub modelCallback = new ProtocolCallBackInterface.Stub() {

        /**
         * [主动发送]协议命令执行失败回调接口
         */
        @Override
        public void onProtocolError(ProtocolErrorModel errorModel) {
            Logger.log(TAG, "onModelFail = {?}", errorModel);
            // Looks up the callback by the id in the error model and calls onFail, then removes
            // the entry even if the callback was missing or threw.
            if (errorModel != null) {
                int id = errorModel.getCallbackId();
                ProtocolCallback callback = getCallback(id);
                Logger.log(TAG, "onModelFail callbackId = {?} callback = {?}", id, callback);
                if (callback != null) {
                    try {
                        callback.onFail(errorModel);
                    } catch (Exception e) {
                        Logger.log(TAG, "onModelFail Exception", e);
                    }
                }
                cancelCallback(id);
            }
        }

        /**
         * 主动发送]协议命令执行成功回调接口
         */
        @Override
        public void onProtocolResult(ProtocolModel protocolModel) {
            Logger.log(TAG, "onModelSuccess = {?}", protocolModel);
            if (protocolModel == null) {
                return;
            }
            ProtocolBaseModel protocolBaseModel = protocolModel.getData();
            if (protocolBaseModel == null) {
                return;
            }
            // The id is read from the returned data model; the entry is removed after onSuccess
            // whether or not the callback was found or threw.
            int id = protocolBaseModel.getCallbackId();
            ProtocolCallback callback = getCallback(id);
            Logger.log(TAG, "onModelSuccess callbackId = {?} callback = {?}", id, callback);
            if (callback != null) {

                try {
                    callback.onSuccess(protocolModel.getData());
                } catch (Exception e) {
                    Logger.log(TAG, "onModelSuccess Exception", e);
                }
            }
            cancelCallback(id);
        }

        /**
         * 被动收到回调协议消息
         */
        @Override
        public void onProtocolNotify(ProtocolModel protocolModel) {
            Logger.log(TAG, "onModelReceived = {?} listener = {?}", protocolModel, listener);
            try {
                // Unsolicited messages do no callback lookup and go only to the listener.
                if (listener != null && protocolModel != null) {
                    ProtocolBaseModel protocolBaseModel = protocolModel.getData();
                    if (protocolBaseModel != null) {
                        Logger.log(TAG, "onModelReceived model id = {?}", protocolBaseModel.getProtocolID());
                        listener.onModelReceived(protocolModel.getData());
                    }
                }
            } catch (Exception e) {
                Logger.log(TAG, "onModelReceived Exception", e);
            }
        }

        @Override
        public void onPayloadReceived(String s) {
            Logger.log(TAG, "onJSONReceived = {?} listener = {?}", s, listener);

            // A payload that is not valid JSON is logged and dropped.
            if (listener != null && s != null) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    listener.onJsonReceived(jsonObject);
                } catch (JSONException e) {
                    Logger.log(TAG, "onJSONReceived JSONException");
                }

            }

        }

        @Override
        public void onPayloadChanged(String s) {
            Logger.log(TAG, "onJSONResult = {?}", s);
            try {
                if (s == null) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(s);
                // Only payloads with a callbackId key are matched to a pending request; optInt
                // gives 0 when the value is not a number.
                if (jsonObject.has("callbackId")) {
                    int id = jsonObject.optInt("callbackId");
                    ProtocolCallback callback = getCallback(id);
                    if (callback != null) {
                        callback.onJsonResult(jsonObject);
                    }
                    cancelCallback(id);
                }

            } catch (JSONException e) {
                Logger.log(TAG, "onJSONReceived JSONException");
            }
        }

    };
}
