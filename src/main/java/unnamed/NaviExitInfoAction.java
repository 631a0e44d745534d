/*
 * Requests the next highway exit from the navigation engine and converts the answer to a protocol
 * model or a broadcast Intent. doAction picks one of three paths: an immediate 10018 finish when
 * the protocol layer is not ready, a RequestHighwayExitModel when AutoVersion.isAtLeast470 holds,
 * or a native call otherwise. The reply, read through getResponse, arrives either as a JSON string
 * or as a NaviExitInfoData object, and both converters handle each form.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.NaviExitInfoData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.RequestHighwayExitModel;
import com.autonavi.amapauto.protocol.model.service.HighwayExitModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

import org.json.JSONObject;

public class NaviExitInfoAction extends BaseProtocolAction implements IntentProvider, ActionResultProvider {

    public int exitType;

    public NaviExitInfoAction(Intent intent) {
        // A missing extra defaults to 1, the value the model constructor uses when isAnyExit is
        // false.
        this.exitType = intent.getIntExtra("EXIT_INFO_TYPE", 1);
    }

    public NaviExitInfoAction(RequestHighwayExitModel model) {
        this.exitType = model.isAnyExit() ? 0 : 1;
    }

    public NaviExitInfoAction() {
    }

    @Override
    public void doAction() {
        // The readiness check comes first, so no request is sent while the native protocol side is
        // not ready.
        if (!AndroidProtocolExe.getReadyStatus()) {
            finishWithCode(10018);
        } else if (AutoVersion.isAtLeast470()) {
            RequestHighwayExitModel model = new RequestHighwayExitModel();
            model.setAnyExit(this.exitType == 0);
            sendModel(model);
        } else {
            AndroidProtocolExe.nativeRequestNaviExitInfo(this.getStreamId(), this.exitType);
        }
    }

    @Override
    public boolean isKeepAlive() {
        return true;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        ALResponeData response = getResponse();
        // No reply yet gives null rather than an error model.
        if (response == null) {
            Logger.debug("NaviExitInfoAction", "NaviExitInfoData == NULL", new Object[0]);
            return null;
        }

        // Native codes map to protocol codes: 1 to 10000 plus success, -2 to 10023, and -1 to
        // 10004. Any other code leaves errorCode and isSuccessed as they were.
        switch (response.resultCode) {
            case 1:
                this.errorCode = 10000;
                // Marking success here is what lets the next branch build an exit model.
                response.isSuccessed = true;
                break;
            case -2:
                this.errorCode = 10023;
                break;
            case -1:
                this.errorCode = 10004;
        }

        ProtocolBaseModel result;
        if (response.isSuccessed) {
            if (response.isNewJsonResult) {
                result = this.parseExitModel();
            } else {
                // The legacy form carries the fields directly on the response object, which is
                // cast to NaviExitInfoData.
                NaviExitInfoData naviExitInfoData = (NaviExitInfoData) response;
                HighwayExitModel model = new HighwayExitModel();
                model.setExitSerialNumber(naviExitInfoData.exitSerialNumber);
                model.setExitNumber(naviExitInfoData.exitNumber);
                model.setDistance(naviExitInfoData.distance);
                model.setTime(naviExitInfoData.time);
                model.setExitDirection(naviExitInfoData.exitDirection);
                result = model;
            }
        } else {
            // Failures return only the error code mapped above.
            result = new ProtocolErrorModel(this.errorCode);
        }

        return result;
    }

    @Override
    public Intent toIntent() {
        ALResponeData response = getResponse();
        if (response == null) {
            Logger.debug("NaviExitInfoAction", "NaviExitInfoData == NULL", new Object[0]);
            return null;
        }

        // JSON replies carry protocol codes, which are mapped back to the native ones; for
        // example, 10023 becomes -2. An unmatched code leaves errorCode unchanged.
        if (response.isNewJsonResult) {
            HighwayExitModel model = this.parseExitModel();
            switch (response.resultCode) {
                case 10000:
                    this.errorCode = 1;
                    break;
                case 10004:
                    this.errorCode = -1;
                    break;
                case 10023:
                    this.errorCode = -2;
            }
            Intent intent = new Intent();
            intent.putExtra("EXIT_INFO_RESULT_STATE", this.errorCode);
            intent.putExtra("EXIT_INFO_EXIT_NAME_NUM", model.getExitNumber());
            intent.putExtra("EXIT_INFO_DIRECTION", model.getExitDirection());
            intent.putExtra("EXIT_INFO_DISTANCE", model.getDistance());
            intent.putExtra("EXIT_INFO_TIME", model.getTime());
            return intent;
        } else {
            NaviExitInfoData naviExitInfoData = (NaviExitInfoData)response;
            Intent intent = new Intent();
            // Legacy replies pass the native result code through without mapping.
            intent.putExtra("EXIT_INFO_RESULT_STATE", naviExitInfoData.resultCode);
            intent.putExtra("EXIT_INFO_EXIT_NAME_NUM", naviExitInfoData.exitNumber);
            intent.putExtra("EXIT_INFO_DIRECTION", naviExitInfoData.exitDirection);
            intent.putExtra("EXIT_INFO_DISTANCE", naviExitInfoData.distance);
            intent.putExtra("EXIT_INFO_TIME", naviExitInfoData.time);
            return intent;
        }
    }

    public final HighwayExitModel parseExitModel() {
        ALResponeData response = getResponse();
        // Starting with an empty model means a parse exception still returns a model with default
        // fields.
        HighwayExitModel model = new HighwayExitModel();

        JSONObject jsonObject = JsonHeader.parseJsonToJsonObj(response.jsonString);

        try {

            model = JsonModelParser.fromJson(jsonObject, HighwayExitModel.class);
        } catch (Exception e) {
            Logger.error("NaviExitInfoAction", e.getMessage(), e, new Object[0]);
        }

        return model;
    }
}
