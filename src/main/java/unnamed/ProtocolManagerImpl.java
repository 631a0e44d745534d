package unnamed;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

import java.lang.reflect.Type;

/**
 * The delegate of NewProtocolManager: passes each call on to the connections of one ProtocolContext.
 */
public class ProtocolManagerImpl implements IProtocolManager {
    public ProtocolContext protocolContext = new ProtocolContextImpl();

    @Override
    public AbstractConnection getProtocolAction(int protocolId) {
        return protocolContext.getProtocolConnect(protocolId);
    }

    @Override
    public void sendProtocol(BaseResultAction action) {
        protocolContext.dispatchMessage(action);
    }

    @Override
    public void registerAction(AbstractConnection connection) {
        protocolContext.removeProtocolConnect(connection);
    }

    @Override
    public ProtocolBaseModel getSystemData(ProtocolBaseModel baseModel, Type type) {
        return protocolContext.getSystemData(baseModel, type);
    }
}
