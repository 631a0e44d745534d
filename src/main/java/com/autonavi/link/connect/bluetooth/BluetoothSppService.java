/*
 * Manages one Bluetooth RFCOMM serial link, either as a server whose AcceptThread waits for an
 * incoming socket or as a client whose ConnectThread dials a given device. Both paths open a
 * socket, run a BluetoothHandshake to obtain the peer's DeviceInfo, register a BluetoothConnection
 * with the LinkProxy singleton, and then call notifyConnected, which posts a what-1 message and
 * moves mState to 3. Status and error codes go to the owning Handler as what-2 messages with the
 * code in arg1. start5, connect and stop write mState, and the accept loop reads it to decide
 * whether an incoming socket is kept or closed. stop cancels both threads, which closes their
 * sockets and unblocks any pending accept or connect.
 */
package com.autonavi.link.connect.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.autonavi.link.transmit.impl.BluetoothConnection;
import com.autonavi.link.transmit.inter.LinkProxyError;
import com.autonavi.link.transmit.proxy.LinkProxy;

import java.io.IOException;
import java.util.UUID;

import unnamed.BluetoothHandshake;
import unnamed.DeviceInfo;
import unnamed.Logger2;

@SuppressLint("NewApi")
public class BluetoothSppService {
    public static final String TAG = BluetoothSppService.class.getSimpleName();
    /**
     * Used when the secure flag is true; the listening and dialing sides must pick the same UUID
     * or the service lookup will not match.
     */
    public static final UUID SECURE_UUID = UUID.fromString("fa87c0d0-2199-1724-12cc-0800200c9a66");
    /**
     * The standard Serial Port Profile UUID, used when the secure flag is false.
     */
    public static final UUID INSECURE_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * start5 sets this from its secure argument, and connect passes it to ConnectThread, so the
     * client dials the same UUID the server listens on. If start5 has not yet started a thread, it
     * stays true and SECURE_UUID is used.
     */
    public boolean isAndroid = true;

    /**
     * Can be null on hardware without Bluetooth. AcceptThread checks for that, and ConnectThread
     * wraps its only adapter call in a catch-all.
     */
    public final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    public final Handler mHandler;
    public AcceptThread mAcceptThread;
    public ConnectThread mConnectThread;
    // 0 = none, 1 = listening, 2 = connecting, 3 = connected
    public int mState = 0;
    /**
     * setState keeps this equal to mState == 3, so callers can poll either value.
     */
    public boolean isConnected;
    public DeviceInfo mDeviceInfo;
    public int getState() {
        return mState;
    }

    public BluetoothSppService(Handler H) {
        mHandler = H;
    }

    /**
     * Cancels the client thread first and then the server thread. Each cancel closes that thread's
     * sockets so a blocked connect or accept throws and the thread exits. State returns to 0
     * afterwards.
     */
    public synchronized void stop() {
        Logger2.log(TAG, "stop");
        if (mConnectThread != null) {
            Logger2.log(TAG, "stop and mConnectThread != null");
            mConnectThread.cancel();
            mConnectThread = null;
        }
        if (mAcceptThread != null) {
            mAcceptThread.cancel();
            mAcceptThread = null;
        }
        Logger2.log(TAG, "stop end");
        setState(0);
    }

    /**
     * The single place where state and the connected flag change together. For example,
     * setState(3) sets isConnected to true, and setState(1) sets it back to false.
     */
    public final void setState(int s) {
        mState = s;
        setConnected(s == 3);
    }

    /**
     * State is set to listening before the thread starts, so the accept loop's mState != 3 test
     * passes at once. A new thread is created only when none is alive, and isAndroid changes only
     * in that case. A repeated call with a different flag while listening keeps the old UUID
     * choice.
     */
    public void start5(boolean secure) {
        setState(1);
        if (mAcceptThread == null || !mAcceptThread.isAlive()) {
            mAcceptThread = new AcceptThread(secure);
            mAcceptThread.start();
            isAndroid = secure;
        }
    }
    
	public boolean getConnected() {
		return isConnected;
	}
	
	public void setConnected(boolean connected) {
		isConnected = connected;
	}

    // Handler messages: what 1 = connected, what 2 = status / error code in arg1
    public class AcceptThread extends Thread {
        /**
         * The listening socket. cancel closes it and sets it to null, which makes a pending or
         * later accept fail and ends run.
         */
        public BluetoothServerSocket mSPPSoket;
        public BluetoothSocket bluetoothSocket;
        public boolean mRunning = true;
        public BluetoothHandshake mHandshake;
        public boolean handshakeSuccess = false;
        public BluetoothConnection mConnection;
        /**
         * Handed to LinkProxy together with the connection. Link errors are relayed to the Handler
         * as what-2 messages carrying the LinkProxy code, and the callback returns true.
         */
        public LinkProxyError mLinkProxyError = new LinkProxyError() {
            @Override
            public boolean onError(int errorCode) {
                Logger2.log(TAG, "mLinkProxyError onError:" + errorCode);
                mHandler.obtainMessage(2, errorCode, -1)
                        .sendToTarget();
                return true;
            }
        };

        public boolean secure;

        public AcceptThread(boolean isSecure) {
            secure = isSecure;
        }

        /**
         * Opens the server socket, reports arg1 3 (listening), then loops on accept. Each setup
         * failure reports -3 and returns before the loop.
         */
        public void run() {
            Logger2.log(TAG, "AcceptThread run");
            if (mBluetoothAdapter == null) {
                Logger2.log(TAG, "AcceptThread run mBluetoothAdapter == null");
                mHandler.obtainMessage(2, -3, -1)
                        .sendToTarget();
                return;
            }
            try {

                // Both UUIDs are registered under the same service name, so only the UUID tells
                // the two modes apart.
                if (secure) {
                    mSPPSoket = mBluetoothAdapter
                            .listenUsingRfcommWithServiceRecord("Bluetooth Secure", SECURE_UUID);
                } else {
                    mSPPSoket = mBluetoothAdapter
                            .listenUsingRfcommWithServiceRecord("Bluetooth Secure", INSECURE_UUID);
                }
 
                // Created only after listening succeeds. cancel may set it to null later, in which
                // case a socket accepted afterwards skips the handshake.
                mHandshake = new BluetoothHandshake(mHandler);

                Logger2.log(TAG, "AcceptThread, #end-of-try-block");

            } catch (IOException e) {
                Logger2.log(TAG, "AcceptThread IOException ", e, new Object[0]);
                mHandler.obtainMessage(2, -3, -1)
                        .sendToTarget();
                return;
            } catch (Exception exception) {
                Logger2.log(TAG, "AcceptThread Exception ", exception, new Object[0]);
                mHandler.obtainMessage(2, -3, -1)
                        .sendToTarget();
                return;
            }
            
            mHandler.obtainMessage(2, 3, -1)
            .sendToTarget();

            // The loop ends once notifyConnected sets state 3, or once cancel clears mRunning. A
            // blocked accept is released only by closing the server socket.
            while (mState != 3 && mRunning) {
                Logger2.log(TAG, "AcceptThread while");
                try {

                    bluetoothSocket = mSPPSoket.accept();

                } catch (IOException iOException) {
                    Logger2.log(TAG, "AcceptThread while IOException: " + iOException);
                    mHandler.obtainMessage(2, -4, -1)
                            .sendToTarget();
                    return;
                } catch (NullPointerException e) {
                    // Reached when cancel has already set mSPPSoket to null. The thread then exits
                    // without sending any error message.
                    Logger2.log(TAG, "AcceptThread while NullPointerException: " + e);
                    return;
                }

                Logger2.log(TAG, "AcceptThread while end");
                // A null result is skipped and accept is called again.
                if (bluetoothSocket == null) {
                    continue;
                }
                Logger2.log(TAG, "AcceptThread while mState: " + mState);
                // In state 1 or 2 the socket is kept and becomes the link. In state 0 (after stop)
                // or state 3 (already connected), the new socket is closed and the loop continues.
                switch (mState) {
                    case 1:
                    case 2:
                        // handshakeThenReceive is the server-side order; the client calls
                        // receiveThenHandshake so that the two sides interleave.
                        if (mHandshake != null) {
                            handshakeSuccess = mHandshake
                                    .handshakeThenReceive(bluetoothSocket);
                            if (!handshakeSuccess) {
                                mHandler.obtainMessage(2, -2, -1)
                                        .sendToTarget();
                                Logger2.log(TAG,
                                        "AcceptThread Bluetooth server handshake failed in acc thread.");

                                // On failure the thread ends but the socket stays in
                                // bluetoothSocket, so a later cancel still closes it.
                                return;
                            }
                            mDeviceInfo = mHandshake.getSession();
                            Logger2.log(TAG,
                                    "AcceptThread Bluetooth server handshake success.");
                        }

                        mConnection = new BluetoothConnection(bluetoothSocket);
                        LinkProxy.getInstance().addConnection(mConnection, mLinkProxyError);
                        // This sets state 3, so the while test fails and the thread ends after
                        // this break.
                        BluetoothSppService.this
                                .notifyConnected(bluetoothSocket.getRemoteDevice());
                        break;
                    case 0:
                    case 3:
                        try {
                        	bluetoothSocket.close();
                            Logger2.log(TAG, "AcceptThread socket bluetoothSocket close");
                        } catch (IOException e) {
                            Logger2.log(TAG, "AcceptThread socket bluetoothSocket close IOException: " + e);
                            // If the first close throws, a second close is attempted. Both
                            // failures are reported as -6, so a failing retry sends two -6
                            // messages.
                            try {
                                if (bluetoothSocket != null)
                                    bluetoothSocket.close();
                            } catch (IOException e1) {
                                Logger2.log(TAG, "AcceptThread socket bluetoothSocket close IOException2: " + e1);
                                mHandler.obtainMessage(2, -6, -1)
                                        .sendToTarget();
                            }
                            mHandler.obtainMessage(2, -6, -1)
                                    .sendToTarget();
                        } catch (NullPointerException e) {
                            Logger2.log(TAG, "AcceptThread socket bluetoothSocket close NullPointerException: " + e);
                            return;
                        } catch (Exception e) {
                            Logger2.log(TAG, "AcceptThread socket bluetoothSocket close Exception: " + e);
                            return;
                        }
                        break;
                }
            }
        }

        /**
         * Runs on the caller's thread, usually from stop. It stops the handshake, clears mRunning,
         * closes the server socket and then the last accepted socket, and finally unregisters the
         * connection from LinkProxy so no stale link remains.
         */
        public void cancel() {
            if (mHandshake != null) {
                mHandshake.stop();
                mHandshake = null;
            }
            mRunning = false;
            try {
                if (mSPPSoket != null) {
                    mSPPSoket.close();
                    mSPPSoket = null;
                }
                if (bluetoothSocket != null) {
                    bluetoothSocket.close();
                }
            } catch (IOException e) {
                Logger2.log(TAG, "cancel111 IOException e: " + e);
                mHandler.obtainMessage(2, -6, -1)
                        .sendToTarget();
            }
            if (mConnection != null) {
                LinkProxy.getInstance().removeConnection(mConnection);
                mConnection = null;
            }

        }
    }

    /**
     * Any thread still connecting is cancelled before it is replaced. The new thread uses
     * isAndroid to choose its UUID. State becomes 2 only after the thread starts, and a listening
     * AcceptThread in state 2 still accepts incoming sockets.
     */
    public void connect(BluetoothDevice device) {
        Logger2.log(TAG, "connect device:" + device);
        if (mState == 2) {
            Logger2.log(TAG, "connect STATE_CONNECTING");
            if (mConnectThread != null) {
                Logger2.log(TAG, "connect STATE_CONNECTING not null");
                mConnectThread.cancel();
                mConnectThread = null;
            }
        }
        mConnectThread = new ConnectThread(device, isAndroid);
        mConnectThread.start();
        setState(2);
    }

    public class ConnectThread extends Thread {
        public BluetoothConnection mConnection;
        public BluetoothHandshake mHandshake;
        public boolean handshakeSuccess = false;
        public final BluetoothDevice mmDevice;
        public BluetoothSocket mmSocket;
        public LinkProxyError mLinkProxyError = new LinkProxyError() {
            @Override
            public boolean onError(int errorCode) {
                Logger2.log(TAG, "mLinkProxyError onError:" + errorCode);
                mHandler.obtainMessage(2, errorCode, -1)
                        .sendToTarget();
                return true;
            }
        };

        /**
         * The socket is created on the caller's thread. If creation throws, mmSocket stays null,
         * and run later sends a second -2 and returns at once.
         */
        public ConnectThread(BluetoothDevice device, boolean isSecure) {
            mmDevice = device;
            try {
                if (isSecure) {
                    mmSocket = device.createRfcommSocketToServiceRecord(SECURE_UUID);
                    Logger2.log(TAG, "ConnectThread isAndroid mBluetoothSocket: " + mmSocket);
                } else {
                    mmSocket = device.createRfcommSocketToServiceRecord(INSECURE_UUID);
                    Logger2.log(TAG, "ConnectThread notAndroid mBluetoothSocket: " + mmSocket);
                }
            } catch (IOException e) {
                mHandler.obtainMessage(2, -2, -1).sendToTarget();
                Logger2.log(TAG, "ConnectThread isAndroid IOException", new Object[]{e});
            }
            mHandshake = new BluetoothHandshake(mHandler);
        }

        /**
         * Steps run in order: stop discovery, connect, handshake, register with LinkProxy, notify.
         * Any failure reports -2 and ends the thread.
         */
        public void run() {
            Logger2.log(TAG, "ConnectThread running");

            if (mmSocket == null) {
                Logger2.log(TAG, "ConnectThread isAndroid mBluetoothSocket == null");
                mHandler.obtainMessage(2, -2, -1).sendToTarget();
                return;
            }

            try {
                // Discovery is stopped before connecting, and any exception (for example a null
                // adapter) is ignored so that the connect is still attempted.
                mBluetoothAdapter.cancelDiscovery();
            } catch (Exception e) {
            }

            try {
                if (mmSocket != null) {
                	Logger2.log(TAG, "ConnectThread connect");
                    // Blocks until the link is up or fails. cancel closes mmSocket from another
                    // thread to abort this call.
                    mmSocket.connect();
                }
            } catch (IOException e) {
            	Logger2.log(TAG, "ConnectThread connect IOException", new Object[]{e});
                mHandler.obtainMessage(2, -2, -1).sendToTarget();
                try {
                    if (mmSocket != null) {
                    	Logger2.log(TAG, "ConnectThread connect IOException close");
                    	mmSocket.close();
                    }
                } catch (IOException e1) {
                    Logger2.log(TAG, "IOException connectThread e2: " + e1);
                    // A failed close after a failed connect is reported separately as -6, after
                    // the -2 already sent.
                    mHandler.obtainMessage(2, -6, -1).sendToTarget();
                }

                return;
            } catch (NullPointerException e) {
                Logger2.log(TAG, "ConnectThread connect NullPointerException");
                return;
            }

            if (mHandshake != null) {
                handshakeSuccess = mHandshake.receiveThenHandshake(mmSocket);
                if (!handshakeSuccess) {
                    mHandler.obtainMessage(2, -2, -1).sendToTarget();
                    Logger2.log(TAG, "Bluetooth server handshake failed in conn thread.");
                    return;
                }
                // Kept on the service, not on the thread, so notifyConnected can put it in the
                // what-1 bundle.
                mDeviceInfo = mHandshake.getSession();
            }

            mConnection = new BluetoothConnection(mmSocket);
            LinkProxy.getInstance().addConnection(mConnection, mLinkProxyError);

            BluetoothSppService.this.notifyConnected(mmDevice);
            Logger2.log(TAG, "Bluetooth server connect success.");
        }

        /**
         * Mirrors AcceptThread.cancel. It stops the handshake, closes the socket (which aborts a
         * blocked connect), and removes the connection from LinkProxy if one was added.
         */
        public void cancel() {
            if (mHandshake != null) {
                mHandshake.stop();
                mHandshake = null;
            }
            try {
                Logger2.log(TAG, "ConnectThread cannel");
                if (mmSocket != null) {
                	Logger2.log(TAG, "ConnectThread cannel close");
                	mmSocket.close();
                }
            } catch (IOException e) {
                Logger2.log(TAG, "IOException cancel e: " + e);
                mHandler.obtainMessage(2, -6, -1).sendToTarget();
            }
            
            if (mConnection != null) {
                LinkProxy.getInstance().removeConnection(mConnection);
                mConnection = null;
            }
        }
    }

    /**
     * Posts what 1 with the device_name, device_address and device_info keys; device_info is
     * mDeviceInfo from the last successful handshake and may be null if none ran. The message is
     * sent before setState(3), so the Handler can receive it before the state has changed.
     */
    public void notifyConnected(BluetoothDevice device) {
        Message message = mHandler.obtainMessage(1);
        Bundle bundle = new Bundle();
        bundle.putString("device_name",
                device.getName());
        bundle.putString("device_address",
                device.getAddress());
        bundle.putSerializable("device_info", mDeviceInfo);
        message.setData(bundle);
        mHandler.sendMessage(message);
        setState(3);
    }
}
