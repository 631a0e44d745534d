package unnamed;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * Sends a protocol model to the JSON clients without an action around it: as a request, or as the
 * response to request protocolId.
 */
public class ProtocolSender {

    public static void sendRequest(ProtocolBaseModel model, int protocolId) {
        ProtocolDistributeManager.getInstance().sendToAutoClient(JsonProtocolUtils.buildJsonParam(0, model, protocolId));
    }

    public static void sendResponse(ProtocolBaseModel model, int protocolId) {
        ProtocolDistributeManager.getInstance().sendToAutoClient(JsonProtocolUtils.buildJsonParam(1, model, protocolId));
    }
}
