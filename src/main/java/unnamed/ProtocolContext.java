package unnamed;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

import java.lang.reflect.Type;

/**
 * Holds the protocol connections by type key.
 */
public interface ProtocolContext {
    AbstractConnection getProtocolConnect(int type);

    void dispatchMessage(BaseResultAction message);

    void removeProtocolConnect(AbstractConnection connection);

    ProtocolBaseModel getSystemData(ProtocolBaseModel baseModel, Type type);
}
