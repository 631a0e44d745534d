package unnamed;

import android.content.Context;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Singleton holder for one ProtocolClient and its connection callback; both are created lazily by
 * init and reused on later calls.
 */
public class AutoProtocolManager {

    public ProtocolClient iClient = null;

    public ServiceConnectionCallback iCallback = null;

    public static AutoProtocolManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns false for a null context; otherwise binds the service and reports whether the client
     * is ready right after binding starts.
     */
    public boolean init(Context context) {
        Logger.log(
            "[ALSimulate] AutoProtocolManager",
            "init context = {?} SDKVersion= {?}", context, getSdkVersion()
        );
        if (context == null) {
            return false;
        }
        // Existing client and callback are kept, so a second init with another context still uses
        // the first one.
        if (iClient == null) {
            iClient = new ProtocolClient(context);
        }
        if (iCallback == null) {
            iCallback = new ServiceConnectionCallback(this);
        }
        iClient.listener = iCallback;

        iClient.bindService2();

        return iClient.isConnected();
    }

    /**
     * 获取SDK版本号
     */
    public String getSdkVersion() {
        return JniContext.getInstance().getAppVersionName();
    }

    /**
     * 获取Context
     */
    public Context getContext() {
        // Throws NullPointerException if called before a successful init, because the client is
        // only created there.
        return iClient.getContext();
    }

    /**
     * 触发发送指令
     */
    public int sendModel(ProtocolBaseModel protocol, ProtocolCallback callback) {
        Logger.log(
                "[ALSimulate] AutoProtocolManager",
                "sendProtocolModelData"
        );
        if (iClient != null) {
            // Without a service connection the model is parked in the client until the link is
            // up, and the link state is then read again.
            if (!iClient.hasProtocolInterface()) {
                Logger.log(
                        "[ALSimulate] AutoProtocolManager",
                        "sendProtocolModelData," + "isServiceConnect=false"
                );
                int errorCode = iClient.addWaitingProtocol(protocol, callback);
                iClient.isConnected();
                return errorCode;
            }
            // Until the version has been requested, every protocol except ID 99999 is parked
            // rather than sent on the callback path.
            if (!iClient.isConnected() && protocol.getProtocolID() != 99999) {
                Logger.log(
                        "[ALSimulate] AutoProtocolManager",
                        "sendProtocolModelData," + "isRequestedVersion=false"
                );
                return iClient.addWaitingProtocol(protocol, callback);
            }
            return iClient.sendProtocolModelData(protocol, callback);
        }
        return -1;
    }

    public static class InstanceHolder {
        public static final AutoProtocolManager INSTANCE = new AutoProtocolManager();

        public static AutoProtocolManager getInstance() {
            return INSTANCE;
        }
    }

}
