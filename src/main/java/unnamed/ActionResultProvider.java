package unnamed;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

/**
 * An action whose outcome goes back to the client as a protocol model: the reply model when it
 * finished, else a ProtocolErrorModel with its code, or null when there is nothing to send.
 */
public interface ActionResultProvider {
    ProtocolBaseModel toAidlModel();
}
