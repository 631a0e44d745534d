package unnamed;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

import java.lang.reflect.Type;

/**
 * The protocol layer as NewProtocolManager offers it: the connections by type key (111 AIDL model,
 * 222 AIDL JSON, 333 standard broadcast, 444 scheme intents), the notices sent to all of them, and
 * the synchronous queries to the clients.
 */
public interface IProtocolManager {
    AbstractConnection getProtocolAction(int protocolId);

    void sendProtocol(BaseResultAction action);

    /**
     * Takes a connection out once its service is gone.
     */
    void registerAction(AbstractConnection connection);

    ProtocolBaseModel getSystemData(ProtocolBaseModel baseModel, Type type);
}
