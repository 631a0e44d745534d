/*
 * Protocol action that carries a navigation operation, chosen by actionType with an extra
 * operaType, to the navigation engine. doAction finishes with code 10018 when keep-alive is set
 * and the engine is not ready. Otherwise it sends a NaviOperaModel when AutoVersion.isAtLeast460()
 * holds, or calls the matching native method. Once a response exists, toAidlModel and toIntent
 * turn it into a model or an Intent, the latter reading the message through parseErrorModel.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.NaviOperaModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

import org.json.JSONObject;

/**
 * 导航过程中的操作协议
 *
 */
public class NaviOperaAction extends BaseProtocolAction implements ActionResultProvider, IntentProvider {
    /**
     * -1: 导航操作，
     * 0: 停止导航，
     * 1: 导航预览，
     * 2: 重新规划路线
     */
    public int actionType = -1;
    public int operaType = 0;

    /**
     * Keeps the action alive and marks it successful for any actionType except 0.
     */
    public NaviOperaAction(NaviOperaModel model) {
        this.operaType = model.getOperaType();
        this.actionType = model.getActionType();
        setKeepAlive(true);
        setSuccessed(this.actionType != 0);
    }

    /**
     * Both fields default to 0 when the extras are absent.
     */
    public NaviOperaAction(Intent intent) {
        actionType = intent.getIntExtra("actionType", 0);
        operaType = intent.getIntExtra("operaType", 0);
    }

    public NaviOperaAction() {
        super();
    }

    /**
     * Only type 2 is kept alive; types 0 and 2 start as not successful, and every other type
     * starts as successful.
     */
    public NaviOperaAction(int actionType) {
        super();
        this.actionType = actionType;
        if (actionType == 2) {
            setKeepAlive(true);
        }
        setSuccessed(actionType == 2 || actionType == 0 ? false : true);
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        // Yields a NaviOperaModel with second argument 0 once finished, and otherwise an error
        // model carrying the stored errorCode.
        ProtocolBaseModel model = finished ? new NaviOperaModel(actionType, 0) : new ProtocolErrorModel(
                errorCode);
        return model;
    }

    @Override
    public Intent toIntent() {
        ALResponeData data = getResponse();
        // Without a response there is no Intent. For JSON results the message comes from the
        // parsed error model; otherwise it comes from the response's own message.
        if (data == null) {
            return null;
        }
        Intent intent = new Intent();
        if (data.isNewJsonResult) {
            ProtocolErrorModel errorModel = parseErrorModel();
            if (errorModel != null) {
                intent.putExtra("EXTRA_ROUTE_REFRESH_INFO", errorModel.getErrorMessage());
            }
        } else {
            intent.putExtra("EXTRA_ROUTE_REFRESH_INFO", data.message);
        }
        return intent;
    }

    @Override
    public void doAction() {
        if (isKeepAlive() && !AndroidProtocolExe.getReadyStatus()) {
            finishWithCode(10018);
            return;
        }
        if (AutoVersion.isAtLeast460()) {
            NaviOperaModel model = new NaviOperaModel(actionType, operaType);
            sendModel(model);
            return;
        }
        switch (actionType) {
            case 0: // 停止导航
                AndroidProtocolExe.nativeStopGuide(getStreamId());
                break;
            case 1: // 导航预览
                AndroidProtocolExe.nativeNaviPreview(getStreamId(), true);
                break;
            case 2: // 重新规划路线
                AndroidProtocolExe.nativeRefreshRoute(getStreamId());
                break;
            // Type -1 runs the generic operation with 0; unknown types do nothing.
            case -1:
                AndroidProtocolExe.nativeNaviOpera(getStreamId(), 0);
                break;
            default:
                break;
        }
    }

    public final ProtocolErrorModel parseErrorModel() {
        ALResponeData data = getResponse();
        JSONObject jsonObject = JsonHeader.parseJsonToJsonObj(data.jsonString);
        ProtocolErrorModel model = null;
        try {
            // A parse failure is logged and null is returned.
            model = JsonModelParser.parse(jsonObject, ProtocolErrorModel.class);
        } catch (Exception e) {
            Logger.logException("NaviOperaAction", e.getMessage(), e);
        }
        return model;
    }

}
