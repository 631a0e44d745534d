package com.autonavi.link.transmit.impl;

import android.bluetooth.BluetoothSocket;

/**
 * Stand-in for the link transmit SDK (not served): a connection over a connected Bluetooth
 * socket.
 */
public class BluetoothConnection {
    public final BluetoothSocket socket;

    public BluetoothConnection(BluetoothSocket socket) {
        this.socket = socket;
    }
}
