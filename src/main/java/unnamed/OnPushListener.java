package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback from the push service process back to the map process: incoming messages,
 * connection changes and whether the map runs in the background.
 */
public interface OnPushListener extends IInterface {

    void onSendNotify(String title, String message, String messageId, String taskId, String uri) throws RemoteException;

    int messageArrived(String topic, String message) throws RemoteException;

    void connectionLost() throws RemoteException;

    void connectionSuccess() throws RemoteException;

    boolean isInternetConnect() throws RemoteException;

    int queryRunningBackground() throws RemoteException;

    public abstract class Stub extends Binder implements OnPushListener {
        private static final String DESCRIPTOR = "com.autonavi.mqtt.aidl.OnPushListener";
        static final int TRANSACTION_onSendNotify = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_messageArrived = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_connectionLost = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_connectionSuccess = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_isInternetConnect = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_queryRunningBackground = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static OnPushListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iIn = obj.queryLocalInterface(DESCRIPTOR);
            if (iIn instanceof OnPushListener) {
                return (OnPushListener) iIn;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_onSendNotify || code > TRANSACTION_queryRunningBackground) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            int result = 0;
            switch (code) {
                case TRANSACTION_onSendNotify:
                    onSendNotify(data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_messageArrived:
                    result = messageArrived(data.readString(), data.readString());
                    break;
                case TRANSACTION_connectionLost:
                    connectionLost();
                    break;
                case TRANSACTION_connectionSuccess:
                    connectionSuccess();
                    break;
                case TRANSACTION_isInternetConnect:
                    result = isInternetConnect() ? 1 : 0;
                    break;
                default:
                    result = queryRunningBackground();
                    break;
            }
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        /** Client side: each call is a blocking transaction whose reply carries an int result. */
        public static class Proxy implements OnPushListener {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private int call(int code, String... args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    for (String arg : args) {
                        data.writeString(arg);
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSendNotify(String title, String message, String messageId, String taskId, String uri) throws RemoteException {
                call(TRANSACTION_onSendNotify, title, message, messageId, taskId, uri);
            }

            @Override
            public int messageArrived(String topic, String message) throws RemoteException {
                return call(TRANSACTION_messageArrived, topic, message);
            }

            @Override
            public void connectionLost() throws RemoteException {
                call(TRANSACTION_connectionLost);
            }

            @Override
            public void connectionSuccess() throws RemoteException {
                call(TRANSACTION_connectionSuccess);
            }

            @Override
            public boolean isInternetConnect() throws RemoteException {
                return call(TRANSACTION_isInternetConnect) != 0;
            }

            @Override
            public int queryRunningBackground() throws RemoteException {
                return call(TRANSACTION_queryRunningBackground);
            }
        }
    }
}
