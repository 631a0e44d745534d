/*
 * Applies a network status model by passing the network type to the native layer. The signal
 * strength is also passed on, but only when that type is greater than 0.
 */
package unnamed;

import com.autonavi.amapauto.jni.GAdaAndroid;
import com.autonavi.amapauto.protocol.model.client.RspNetworkStatusInfoModel;

/**
 * 告知主机当前网络类型，有网络时同时设置信号强度
 */
public class NetworkStatusInfoAction extends BaseProtocolAction {
    public RspNetworkStatusInfoModel networkStatusInfo = new RspNetworkStatusInfoModel();

    @Override
    public boolean isSuccessed() {
        // Always reports failure, whatever doAction did.
        return false;
    }

    public NetworkStatusInfoAction(RspNetworkStatusInfoModel rsp) {
        // Marks the action as not kept alive after it runs.
        setKeepAlive(false);
        networkStatusInfo = rsp;
    }

    @Override
    public void doAction() {
        int netType = networkStatusInfo.getNetType();
        int strength = networkStatusInfo.getStrength();
        Logger.log("NetworkStatusInfoAction", "[doAction]netType:{?};strength:{?}", netType, strength);
        GAdaAndroid.nativeSetNetWorkState(netType);
        // Non-positive network types skip the signal update.
        if (netType > 0) {
            GAdaAndroid.nativeSetSignalLevel(strength);
        }
    }
}
