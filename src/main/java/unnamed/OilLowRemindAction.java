/*
 * Sends a low-oil reminder operation and converts the reply into a search-result model. Only the
 * operation type is kept from the given model. When AutoVersion.isAtLeast470 holds, doAction
 * builds a fresh model for sendModel; otherwise it calls the native method with -1 for its last
 * two arguments.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.SearchResultData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.OilLowRemindOperaModel;

public class OilLowRemindAction extends BaseProtocolAction<SearchResultData> implements
        ActionResultProvider {
    public int operaType;

    public OilLowRemindAction(OilLowRemindOperaModel reqModel) {
        setKeepAlive(true);
        operaType = reqModel.getOperaType();
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        ALResponeData response = getResponse();

        // No reply gives null. A reply flagged as new JSON is parsed with the inherited errorCode;
        // any other reply goes through the type 3 conversion.
        if (response == null) {
            return null;
        }

        if (response.isNewJsonResult) {
            return ProtocolModelUtils.toSearchResultModelFromJson(response.jsonString, errorCode);
        }

        return ProtocolModelUtils.toSearchResultModelByType(getResponse(), 3);
    }

    @Override
    public void doAction() {
        if (AutoVersion.isAtLeast470()) {
            OilLowRemindOperaModel model = new OilLowRemindOperaModel();
            model.setOperaType(operaType);
            sendModel(model);
        } else {
            AndroidProtocolExe.nativeOilLowRemindOpera(getStreamId(), operaType, -1, -1);
        }
    }
}
