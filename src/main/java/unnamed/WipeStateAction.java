/*
 * Protocol action that sets a wipe state and reports the result. doAction sends a
 * SetWipeStateModel when AutoVersion.isAtLeast470() holds, and otherwise calls nativeSetWipeState
 * with the stream id. The response is later turned into an AIDL model by toAidlModel or into an
 * Intent by toIntent. Each handles either a JSON result, parsed by parseWipeStateModel, or a
 * WipeStateData result.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.WipeStateData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.SetWipeStateModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

import org.json.JSONObject;

/**
 * 设置 WipeState 的协议动作
 *
 *
 */
public class WipeStateAction extends BaseProtocolAction implements ActionResultProvider, IntentProvider {

    /**
     * The requested state comes from the model, or from the EXTRA_WIPE_STATE extra with -1 when it
     * is absent; the no-argument constructor leaves it at 0.
     */
    public int wipeState;

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("SetWipeStateAction", "[parseToAidlModel]");
        ALResponeData alResponeData = getResponse();
        // A JSON result is parsed into a SetWipeStateModel on success. Any other response,
        // including none, is cast to WipeStateData, and a missing or failed one ends as an error
        // model.
        if (alResponeData != null && alResponeData.isNewJsonResult) {
            ProtocolBaseModel wipeStateModel = null;
            if (alResponeData != null && alResponeData.isSuccessed) {
                wipeStateModel = parseWipeStateModel();
            } else {
                Logger.log("SetWipeStateAction", "[parseToAidlModel]resultCode:{?}", errorCode);
                // The failure result is built from errorCode.
                wipeStateModel = new ProtocolErrorModel(errorCode);
            }
            return wipeStateModel;
        } else {
            WipeStateData wipeStateData = (WipeStateData) getResponse();
            ProtocolBaseModel setWipeStateModel = null;
            // Only a WipeStateData whose isSuccessed flag is true becomes a SetWipeStateModel.
            if (wipeStateData != null && wipeStateData.isSuccessed) {
                SetWipeStateModel wipeStateModel = new SetWipeStateModel();
                // Copies resultCode, operaSelect and msg; the requested wipeState is not set on
                // this reply model.
                wipeStateModel.setResultcode(wipeStateData.resultCode);
                wipeStateModel.setOperaSelect(wipeStateData.operaSelect);
                wipeStateModel.setMsg(wipeStateData.msg);
                setWipeStateModel = wipeStateModel;
                Logger.log("SetWipeStateAction", "[parseToAidlModel]resultCode:{?};operaSelect:{?};msg:{?}",
                        wipeStateModel.getResultcode(), wipeStateModel.getOperaSelect(), wipeStateModel.getMsg());
            } else {
                setWipeStateModel = new ProtocolErrorModel(errorCode);
                Logger.log("SetWipeStateAction", "[parseToAidlModel]ProtocolErrorModel resultCode:{?}", errorCode);
            }
            return setWipeStateModel;
        }

    }

    @Override
    public Intent toIntent() {
        ALResponeData alResponeData = getResponse();
        // Without any response there is no Intent; once a response exists, the request id is set
        // to 12111 in both branches.
        if (alResponeData == null) {
            return null;
        }
        if (alResponeData.isNewJsonResult) {
            setRequestId(12111);
            SetWipeStateModel wipeStateModel = parseWipeStateModel();
            Intent data = new Intent();
            // When parseWipeStateModel gives null, the Intent is returned with no extras.
            if (wipeStateModel == null) {
                Logger.log("SetWipeStateAction", "[parseToAidlModel] pareseToIntent setWipeStateModel == null");
                return data;
            }
            // Success comes from the response flag, while resultCode is only logged.
            boolean isSuccessed = alResponeData.isSuccessed;
            int operaSelect = wipeStateModel.getOperaSelect();
            // 响应码：1 成功，0 失败
            data.putExtra("EXTRA_RESPONSE_CODE", isSuccessed ? 1 : 0);
            // The reported state is the parsed reply's operaSelect, not the requested wipeState.
            data.putExtra("EXTRA_WIPE_STATE", operaSelect);
            Logger.log("SetWipeStateAction", "[parseToAidlModel]isSuccessed:{?};resultCode:{?};operaSelect:{?};",
                    isSuccessed, wipeStateModel.getResultcode(), operaSelect);
            return data;
        } else {
            setRequestId(12111);
            WipeStateData data = (WipeStateData) getResponse();
            Intent intent = new Intent();
            if (data == null) {
                Logger.log("SetWipeStateAction", "[parseToAidlModel] pareseToIntent data == null");
            }
            int successCode = 0;
            if (data != null) {
                successCode = data.isSuccessed ? 1 : 0;
            }
            int operaSelect = 0;
            if (data != null) {
                operaSelect = data.operaSelect;
            }
            intent.putExtra("EXTRA_RESPONSE_CODE", successCode);
            intent.putExtra("EXTRA_WIPE_STATE", operaSelect);
            Logger.log("SetWipeStateAction", "[parseToAidlModel]resultCode:{?};operaSelect:{?};",
                    data != null ? data.resultCode : 0, data != null ? data.operaSelect : 0);
            return intent;
        }
    }

    @Override
    public void doAction() {
        Logger.log("SetWipeStateAction", "[doAction]wipeState:{?}", wipeState);
        // The branch chooses only the transport; the same wipeState value is sent either way.
        if (AutoVersion.isAtLeast470()) {
            SetWipeStateModel setWipeStateModel = new SetWipeStateModel();
            setWipeStateModel.setWipeState(wipeState);
            sendModel(setWipeStateModel);
        } else {
            AndroidProtocolExe.nativeSetWipeState(getStreamId(), wipeState);
        }
    }

    /**
     * Returns null without a response; if parsing throws, the exception is logged and the empty
     * SetWipeStateModel created beforehand is returned.
     */
    public final SetWipeStateModel parseWipeStateModel() {
        ALResponeData alResponeData = getResponse();
        if (alResponeData == null) {
            return null;
        }
        SetWipeStateModel setWipeStateModel = new SetWipeStateModel();
        JSONObject jsonObject = JsonHeader.parseJsonToJsonObj(alResponeData.jsonString);
        try {
            setWipeStateModel = JsonModelParser.parse(jsonObject, SetWipeStateModel.class);
        } catch (Exception e) {
            Logger.logException("SetWipeStateAction", e.getMessage(), e);
        }
        return setWipeStateModel;
    }

    /**
     * Always kept alive regardless of setKeepAlive, so doAction callers treating keep-alive as a
     * readiness gate see true.
     */
    @Override
    public boolean isKeepAlive() {
        return true;
    }

    public WipeStateAction(SetWipeStateModel model) {
        wipeState = model.getWipeState();
    }

    public WipeStateAction() {
    }

    public WipeStateAction(Intent intent) {
        wipeState = intent.getIntExtra("EXTRA_WIPE_STATE", -1);
    }
}
