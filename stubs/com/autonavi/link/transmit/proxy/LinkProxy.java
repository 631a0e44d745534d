package com.autonavi.link.transmit.proxy;

import com.autonavi.link.transmit.impl.BluetoothConnection;
import com.autonavi.link.transmit.inter.LinkProxyError;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the link transmit SDK (not served): keeps the connections that the link carries,
 * each with the listener for its errors.
 */
public class LinkProxy {
    private static final LinkProxy INSTANCE = new LinkProxy();
    public final Map<BluetoothConnection, LinkProxyError> connections = new LinkedHashMap<>();

    public static LinkProxy getInstance() {
        return INSTANCE;
    }

    public synchronized void addConnection(BluetoothConnection connection, LinkProxyError error) {
        connections.put(connection, error);
    }

    public synchronized void removeConnection(BluetoothConnection connection) {
        connections.remove(connection);
    }
}
