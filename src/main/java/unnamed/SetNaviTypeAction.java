/*
 * Switches the navigation type, together with the cruise type and an AR exit flag, and reports the
 * outcome. The values come from a SetNaviTypeModel or an intent. doAction sends a JSON model or
 * makes a native call, depending on AutoVersion.isAtLeast460(). Once a response arrives,
 * toAidlModel and toIntent branch on isNewJsonResult. New JSON replies are parsed through
 * parseNaviType; older replies are read from the response object or from this action's own fields.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.NaviTypeData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.SetNaviTypeModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

import org.json.JSONObject;

public class SetNaviTypeAction extends BaseProtocolAction implements ActionResultProvider, IntentProvider {
    public int naviType, cruiseType, exitAR;

    /**
     * All three values stay at 0.
     */
    public SetNaviTypeAction(){

    }

    public SetNaviTypeAction(SetNaviTypeModel model) {
        this.naviType = model.getNaviType();
        this.cruiseType = model.getCruiseType();
        this.exitAR = model.getExitAR();
    }

    public SetNaviTypeAction(Intent intent) {
        naviType = intent.getIntExtra("EXTRA_NAVI_TYPE", 0);
        cruiseType = intent.getIntExtra("EXTRA_CRUISE_TYPE", 0);
        // When the extra is absent, exitAR defaults to -1, while the other two default to 0.
        exitAR = intent.getIntExtra("exitAR", -1);
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        ALResponeData response = getResponse();
        if (response != null && response.isNewJsonResult) {
            ProtocolBaseModel result;
            // A failed new-style reply reports the inherited errorCode field, not the response's
            // resultCode.
            if (response != null && response.isSuccessed) {
                result = parseNaviType();
            } else {
                Logger.log("SetNaviTypeAction", "[parseToAidlModel]resultCode:{?}", new Object[]{Integer.valueOf(errorCode)});
                result = new ProtocolErrorModel(errorCode);
            }
            return result;
        }
        // legacy responses carry the navi type directly
        NaviTypeData data = (NaviTypeData) getResponse();
        // A null or unsuccessful legacy response gives an error model with the same inherited
        // errorCode.
        if (data == null
                || !data.isSuccessed) {
            Logger.log("SetNaviTypeAction", "[parseToAidlModel]error", new Object[0]);
            return new ProtocolErrorModel(errorCode);
        }
        // Only naviType is copied; cruise type and exitAR keep the model's defaults.
        SetNaviTypeModel model = new SetNaviTypeModel();
        model.setNaviType(data.naviType);
        return model;
    }

    @Override
    public Intent toIntent() {
        ALResponeData response = getResponse();
        if (response == null) {
            return null;
        }
        // isSuccess starts false, so a legacy path with no success flag reports response code 2.
        boolean isSuccess = false;
        if (response.isNewJsonResult) {
            // Both branches set request id 12112 before building their intent.
            setRequestId(12112);
            SetNaviTypeModel model = parseNaviType();
            Intent intent = new Intent();
            // When parsing yields null, an intent without any extras is returned.
            if (model == null) {
                Logger.log("SetNaviTypeAction", "[parseToAidlModel] pareseToIntent setNaviTypeModel == null", new Object[0]);
                return intent;
            }
            isSuccess = response.isSuccessed;
            Logger.log("SetNaviTypeAction", "[pareseToIntent] isSuccessed:{?} naviType:{?} cruiseType:{?}", new Object[]{
                    Boolean.valueOf(isSuccess),
                    Integer.valueOf(model.getNaviType()),
                    Integer.valueOf(model.getCruiseType())});
            // Success maps to 1 and anything else to 2. For example, a successful reply with
            // naviType 1 and cruiseType 0 gives EXTRA_RESPONSE_CODE 1, EXTRA_NAVI_TYPE 1 and
            // EXTRA_CRUISE_TYPE 0.
            intent.putExtra("EXTRA_RESPONSE_CODE", isSuccess ? 1 : 2);
            intent.putExtra("EXTRA_NAVI_TYPE", model.getNaviType());
            intent.putExtra("EXTRA_CRUISE_TYPE", model.getCruiseType());
            intent.putExtra("exitAR", model.getExitAR());
            return intent;
        }
        setRequestId(12112);
        ALResponeData data = getResponse();
        if (data != null) {
            Logger.log("SetNaviTypeAction", "[pareseToIntent]isSuccessed:{?}", new Object[]{Boolean.valueOf(data.isSuccessed)});
            isSuccess = data.isSuccessed;
        }
        Intent resIntent = new Intent();
        resIntent.putExtra("EXTRA_RESPONSE_CODE", isSuccess ? 1 : 2);
        // The legacy intent echoes the requested naviType and exitAR from the fields, not from the
        // reply, and carries no cruise type.
        resIntent.putExtra("EXTRA_NAVI_TYPE", naviType);
        resIntent.putExtra("exitAR", exitAR);
        return resIntent;
    }

    @Override
    public void doAction() {
        Logger.log("SetNaviTypeAction", "[doAction]naviType:{?},cruiseType:{?}", new Object[]{
                Integer.valueOf(naviType),
                Integer.valueOf(cruiseType)});
        // On 4.60 or later, all three values travel in a JSON model; older versions pass only
        // naviType to the native call, keyed by the stream id.
        if (AutoVersion.isAtLeast460()) {
            SetNaviTypeModel model = new SetNaviTypeModel();
            model.setNaviType(naviType);
            model.setCruiseType(cruiseType);
            model.setExitAR(exitAR);
            sendModel(model);
        } else {
            AndroidProtocolExe.nativeSetNaviType(getStreamId(), naviType);
        }
    }

    /**
     * Always returns true, whatever value a setter may have set.
     */
    @Override
    public boolean isKeepAlive() {
        return true;
    }

    public final SetNaviTypeModel parseNaviType() {
        ALResponeData response = getResponse();
        if (response == null) {
            return null;
        }
        SetNaviTypeModel model = new SetNaviTypeModel();
        JSONObject jsonObject = JsonHeader.parseJsonToJsonObj(response.jsonString);
        // If parsing throws, the exception is logged and the empty model created above is
        // returned.
        try {
            model = JsonModelParser.parse(jsonObject, SetNaviTypeModel.class);
        } catch (Exception e) {
            Logger.logException("SetNaviTypeAction", e.getMessage(), e, new Object[]{});
        }
        return model;
    }
}
