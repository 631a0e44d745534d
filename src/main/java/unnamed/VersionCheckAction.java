/*
 * Records a client's version details and answers with this side's protocol version. The
 * constructor copies the version name, package name and per-model version map out of the client's
 * ProtocolVersionModel, which must not be null. doAction logs these values, saves them through
 * ProtocolVersionUtil and finishes successfully. toAidlModel builds the reply from a fixed version
 * string and the registered model types.
 */
package unnamed;

import android.util.Log;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.common.ProtocolVersionModel;

import java.util.Map;

public class VersionCheckAction extends BaseProtocolAction implements ActionResultProvider {

    /**
     * 手机端版本号
     */
    public String clientVersion;

    /**
     * 手机端包名
     */
    public String packageName;

    public Map<String, Integer> mapClientModelVersion;

    public VersionCheckAction(ProtocolVersionModel model) {
        clientVersion = model.getVersionName();
        packageName = model.getPackageName();
        mapClientModelVersion = model.getMapClientModelVersion();
        Log.i("VersionCheckAction", "clientVersion=" + clientVersion + ",packageName=" + packageName);
    }


    @Override
    public void doAction() {
        // toAidlModel returns the same literal, so change both together.
        String serverVersion = "4.0.0.20200410";
        String infocenterVersionName = serverVersion;
        Logger.log("VersionCheckAction", "serverVersion:{?}", serverVersion);
        Logger.log("VersionCheckAction", "clientVersion:{?}={?}", packageName, clientVersion);

        Log.i("VersionCheckAction", "clientVersion=" + clientVersion + ",serverVersion=" + infocenterVersionName);

        Log.i("VersionCheckAction", "mapClientModelVersion=" + mapClientModelVersion);
        // A null map skips only this logging; it is still handed to saveClientVersion.
        if (mapClientModelVersion != null) {
            Logger.log("VersionCheckAction", "client Model Version");
            for (Map.Entry<String, Integer> entry : mapClientModelVersion.entrySet()) {
                Logger.log("VersionCheckAction", "{?}:{?}", entry.getKey(), entry.getValue());
            }
        }

        // 保存版本信息
        ProtocolVersionUtil.saveClientVersion(packageName, clientVersion, mapClientModelVersion);
        // This method has no path that reports failure.
        finishSuccessfully();
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        return new ProtocolVersionModel("4.0.0.20200410", ModelTypeRegistry.getModelTypes());
    }

}
