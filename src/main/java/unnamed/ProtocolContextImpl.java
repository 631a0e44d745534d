/*
 * Keeps one connection per type code in a SparseArray, creating it lazily on first request.
 * Messages are sent to every cached connection in ascending key order, and getSystemData asks each
 * connection in that order for a parsed model, returning the first non-null answer.
 */
package unnamed;

import android.util.SparseArray;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;

import java.lang.reflect.Type;

public class ProtocolContextImpl implements ProtocolContext {
    public SparseArray<AbstractConnection> connections = new SparseArray<>();

    @Override
    public synchronized AbstractConnection getProtocolConnect(int type) {
        AbstractConnection connection = connections.get(type);
        // Only codes 111, 222, 333 and 444 build a connection; any other code returns null and
        // nothing is cached, so a later call tries again.
        if (connection == null) {
            if (111 == type) {
                connection = new ProtocolBinder();
            } else if (222 == type) {
                connection = new AidlJsonConnection();
            } else if (333 == type) {
                connection = new ProtocolConnection333();
            } else if (444 == type) {
                connection = new ProtocolConnection444();
            }
            if (connection != null) {
                connections.put(type, connection);
            }
            Logger.log("[NewProtocol] ProtocolContextImpl", "getProtocolConnect type:{?} connection:{?}", type, connection);
        }
        return connection;
    }

    @Override
    public synchronized void dispatchMessage(BaseResultAction message) {
        // With no connections the message is dropped after a log line.
        if (connections.size() <= 0) {
            Logger.log("[NewProtocol] ProtocolContextImpl", "dispatchAuotoMessage no has connection");
            return;
        }

        for (int i = 0, count = connections.size(); i < count; i++) {
            AbstractConnection connection = connections.valueAt(i);
            int key = connections.keyAt(i);
            // Every cached connection receives the same message object.
            connection.dispatchAutoMessage(message);
        }
    }

    @Override
    public synchronized void removeProtocolConnect(AbstractConnection connection) {
        if (connection != null) {
            // indexOfValue compares by reference, so only the exact cached instance is removed; an
            // unknown or null connection changes nothing.
            int ind = connections.indexOfValue(connection);
            if (ind != -1) {
                connections.removeAt(ind);
            }
        }
    }

    @Override
    public ProtocolBaseModel getSystemData(ProtocolBaseModel baseModel, Type monitorActionCls) {
        Logger.log("[NewProtocol] ProtocolContextImpl", "[getSystemData] mConnectionSpArray size:{?}", connections.size());
        if (connections.size() <= 0) {
            Logger.log("[NewProtocol] ProtocolContextImpl", "dispatchAuotoMessage no has connection");
            return null;
        }

        for (int i = 0, count = connections.size(); i < count; i++) {
            AbstractConnection connection = connections.valueAt(i);
            int key = connections.keyAt(i);
            Logger.log("[NewProtocol] ProtocolContextImpl", "[getSystemData] index:{?};key:{?};value:{?}", i, key, connection);
            ProtocolBaseModel protocolBaseModel = connection.parseModel(baseModel, monitorActionCls);
            Logger.log("[NewProtocol] ProtocolContextImpl", "getSystemData is null " + (protocolBaseModel == null));
            // The first non-null model wins; later connections are not asked.
            if (protocolBaseModel != null) {
                return protocolBaseModel;
            }
        }
        // Reached when every connection returned null.
        return null;
    }

}
