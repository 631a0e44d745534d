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
     * Returns false for a null context; otherwise connects and reports whether the client is ready
     * right after connect returns.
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

        iClient.connect();

        return iClient.isReady();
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
            // Without a service connection the model is still handed to the client, and isReady is
            // then called again.
            if (!iClient.isServiceConnected()) {
                Logger.log(
                        "[ALSimulate] AutoProtocolManager",
                        "sendProtocolModelData," + "isServiceConnect=false"
                );
                int errorCode = iClient.sendModel(protocol, callback);
                iClient.isReady();
                return errorCode;
            }
            // Until the version has been requested, every protocol except ID 99999 goes through
            // plain sendModel rather than the callback path.
            if (!iClient.isVersionRequested() && protocol.getProtocolID() != 99999) {
                Logger.log(
                        "[ALSimulate] AutoProtocolManager",
                        "sendProtocolModelData," + "isRequestedVersion=false"
                );
                return iClient.sendModel(protocol, callback);
            }
            return iClient.sendModelWithCallback(protocol, callback);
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
