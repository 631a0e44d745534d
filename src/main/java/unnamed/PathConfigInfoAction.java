/*
 * Asks the native layer for the path configuration and reports the answer as a protocol model or
 * an Intent. doAction passes this action's stream id to
 * AndroidProtocolExe.nativeGetPathConfigInfo. Both converters read the response held by the base
 * class. Each converter walks the response's vecPath list and copies entries named activatePath,
 * audioPath, logPath, mapDataPath and userDataPath into matching setters or extras, ignoring any
 * other name. Each constructor calls setKeepAlive(true), so every instance is set up the same way
 * whichever constructor is used.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.PathConfigData;
import com.autonavi.amapauto.jni.protocol.data.PathInfo;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqPathConfigInfoModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspPathConfigInfoModel;

import java.util.List;

/**
 * 获取路径信息消息
 */
public class PathConfigInfoAction extends BaseProtocolAction implements IntentProvider, ActionResultProvider {
    /**
     * 构造函数
     *
     * @param reqPathConfigInfo 协议模型
     */
    public PathConfigInfoAction(ReqPathConfigInfoModel reqPathConfigInfo) {
        new ReqPathConfigInfoModel();
        setKeepAlive(true);
    }

    /**
     * 构造函数
     *
     * @param intent Intent
     */
    public PathConfigInfoAction(Intent intent) {
        new ReqPathConfigInfoModel();
        setKeepAlive(true);
    }

    /**
     * 构造函数
     */
    public PathConfigInfoAction() {
        new ReqPathConfigInfoModel();
        setKeepAlive(true);
    }

    @Override
    public boolean isSuccessed() {
        // Always reports false, whatever the response holds.
        return false;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.debug("PathConfigInfoAction", "parseToAidlModel");
        ProtocolBaseModel result;
        ALResponeData data = getResponse();
        if (data != null) {
            // Assumes the response is a PathConfigData. Any other subtype would throw
            // ClassCastException here.
            PathConfigData pathConfigData = (PathConfigData) data;
            RspPathConfigInfoModel pathConfigInfoModel = new RspPathConfigInfoModel();
            result = pathConfigInfoModel;
            List<PathInfo> pathInfoList = pathConfigData.vecPath;
            // A null or empty list yields a model with no paths set rather than an error.
            if (pathInfoList != null && pathInfoList.size() > 0) {
                for (PathInfo pathInfo : pathInfoList) {
                    // If a name appears more than once, the later entry overwrites the earlier
                    // one.
                    if ("activatePath".equals(pathInfo.name)) {
                        pathConfigInfoModel.setActivatePath(pathInfo.data);
                    } else if ("audioPath".equals(pathInfo.name)) {
                        pathConfigInfoModel.setAudioPath(pathInfo.data);
                    } else if ("logPath".equals(pathInfo.name)) {
                        pathConfigInfoModel.setLogPath(pathInfo.data);
                    } else if ("mapDataPath".equals(pathInfo.name)) {
                        pathConfigInfoModel.setMapDataPath(pathInfo.data);
                    } else if ("userDataPath".equals(pathInfo.name)) {
                        pathConfigInfoModel.setUserDataPath(pathInfo.data);
                    }
                }
            }
        } else {
            // Without a response, callers get error model 10032 instead of an empty path model.
            result = new ProtocolErrorModel(10032);
        }
        return result;
    }

    @Override
    public Intent toIntent() {
        Logger.debug("PathConfigInfoAction", "pareseToIntent");
        Intent result = new Intent();
        // KEY_TYPE is set before the response is checked. Without a response, the Intent carries
        // only KEY_TYPE, unlike toAidlModel, which returns an error model.
        result.putExtra("KEY_TYPE", 60034);
        ALResponeData data = getResponse();
        if (data != null) {
            PathConfigData pathConfigData = (PathConfigData) data;
            List<PathInfo> pathInfoList = pathConfigData.vecPath;
            if (pathInfoList != null && pathInfoList.size() > 0) {
                for (PathInfo pathInfo : pathInfoList) {
                    if ("activatePath".equals(pathInfo.name)) {
                        // Extra keys reuse the path names exactly, so a reader looks them up by
                        // the same strings.
                        result.putExtra("activatePath", pathInfo.data);
                    } else if ("audioPath".equals(pathInfo.name)) {
                        result.putExtra("audioPath", pathInfo.data);
                    } else if ("logPath".equals(pathInfo.name)) {
                        result.putExtra("logPath", pathInfo.data);
                    } else if ("mapDataPath".equals(pathInfo.name)) {
                        result.putExtra("mapDataPath", pathInfo.data);
                    } else if ("userDataPath".equals(pathInfo.name)) {
                        result.putExtra("userDataPath", pathInfo.data);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void doAction() {
        Logger.debug("PathConfigInfoAction", "doAction");
        // Only issues the native request with this action's stream id. Results are read later
        // through getResponse in the converters.
        AndroidProtocolExe.nativeGetPathConfigInfo(getStreamId());
    }
}
