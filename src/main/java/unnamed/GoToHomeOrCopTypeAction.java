/*
 * Sends the stored page type either as a GoToHomeOrCopType model through sendModel or through the
 * native call, depending on AutoVersion.isAtLeast470(), and turns the response back into a model.
 * isKeepAlive and isSuccessed are fixed to true whatever the response says.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.user.GoToHomeOrCopType;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

import org.json.JSONObject;

public class GoToHomeOrCopTypeAction extends BaseProtocolAction implements ActionResultProvider{

    public int pageType;

    public GoToHomeOrCopTypeAction() {
    }

    public GoToHomeOrCopTypeAction(GoToHomeOrCopType type) {
        pageType = type.getmGoToPageType();
    }

    @Override
    public boolean isKeepAlive() {
        return true;
    }

    @Override
    public boolean isSuccessed(){
        return true;
    }

    @Override
    public void doAction() {
        Logger.debug("GoToHomeOrCopTypeAction", "[doAction] type:{?}", pageType);
        if (AutoVersion.isAtLeast470()){
            sendModel(new GoToHomeOrCopType(pageType));
        }else {
            AndroidProtocolExe.nativeGoToHomeOrCopType(getStreamId(), pageType);
        }
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        ALResponeData data = getResponse();
        // JSON results are parsed only once the action is finished, otherwise an error model with
        // errorCode is returned. A legacy success echoes the requested pageType, and a null or
        // failed response gives the error model.
        if (data != null && data.isNewJsonResult)
            return finished ? parseResponse() : new ProtocolErrorModel(errorCode);
        if(data != null && data.isSuccessed)
            return new GoToHomeOrCopType(pageType);
        return new ProtocolErrorModel(errorCode);
    }

    /**
     * Returns null when there is no response; if parsing throws, the exception is logged and a
     * model with page type 0 is returned.
     */
    public final GoToHomeOrCopType parseResponse() {
        ALResponeData data = getResponse();
        if (data == null)
            return null;

        GoToHomeOrCopType rObj = new GoToHomeOrCopType(0);
        JSONObject jsonObj = JsonHeader.parseJsonToJsonObj(data.jsonString);
        try {
            rObj = JsonModelParser.parse(jsonObj, GoToHomeOrCopType.class);
        } catch (Exception e) {
            Logger.error(GoToHomeOrCopTypeAction.class.getSimpleName(), e.getMessage(), e);
        }

        return rObj;
    }

}
