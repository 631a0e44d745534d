/*
 * Binder IPC contract, in the standard AIDL layout, for a push/MQTT service. On the service side,
 * Stub decodes each incoming Parcel by transaction code and calls the matching abstract method. On
 * the client side, Proxy writes the arguments into a Parcel and calls transact on the remote
 * binder. asInterface chooses between the local object and a Proxy. Both sides must agree on
 * DESCRIPTOR, the transaction codes and, per method, the exact order and types of values written
 * and read. Calls without a reply Parcel are one-way, so they return at once and never report
 * service-side failures. The others block until the service answers.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PushAidlInterface extends IInterface {

    //远程服务端Stub类
    public abstract class Stub extends Binder implements PushAidlInterface {

        /**
         * Interface token that Proxy writes first in every call and that Stub checks with
         * enforceInterface. A mismatch makes enforceInterface throw, so the two processes must use
         * the same string.
         */
        private static final String DESCRIPTOR = "com.autonavi.mqtt.aidl.IPushAidlInterface";

        public static PushAidlInterface asInterface(IBinder obj) {
            //①当客户端与服务端处于同一进程时，返回的是服务端Stub对象本身;
            //②不同进程，则返回系统封装后的Stub.proxy对象
            if (obj == null) return null;
            IInterface iIn = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check makes sure a local object found under this descriptor really
            // implements PushAidlInterface before it is returned directly.
            if (((iIn != null) && (iIn instanceof PushAidlInterface))) {
                return (PushAidlInterface) iIn;
            }
            //返回系统封装后的Stub代理对象 Proxy
            return new Proxy(obj);
        }

        public Stub() {
            //将本地对象与接口描述符关联
            this.attachInterface(this, DESCRIPTOR);
        }

        //返回该Binder
        @Override
        public IBinder asBinder() {
            return this;
        }

        //根据传入的code调用对应的方法，需要返回结果时写入reply
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any code not listed falls through to Binder's default handling at the end.
            switch (code) {
                // Answers the framework's descriptor query without enforceInterface, because the
                // caller sends no token for it.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // Reads the values in the same order Proxy.setAppConfig writes them: string, int,
                // int, then a boolean sent as an int where any nonzero value means true. No reply
                // is written because the Proxy sends this call one-way.
                case TRANSACTION_setAppConfig: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    _arg2 = data.readInt();
                    boolean _arg3;
                    _arg3 = 0 != data.readInt();
                    this.setAppConfig(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    OnPushListener _arg0;
                    // The listener arrives as a raw binder and is wrapped by
                    // OnPushListener.Stub.asInterface, so the service can call back into the
                    // client's process.
                    _arg0 = OnPushListener.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0);
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    OnPushListener _arg0;
                    _arg0 = OnPushListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(_arg0);
                    return true;
                }
                case TRANSACTION_subscribe: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    String _arg3;
                    _arg3 = data.readString();
                    // writeNoException must come before the result, because Proxy calls
                    // readException before readInt. Without that header the result would be
                    // misread.
                    boolean _result = this.subscribe(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = 0 != data.readInt();
                    this.setEnabled(_arg0);
                    return true;
                }
                case TRANSACTION_setPriority: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.setPriority(_arg0);
                    return true;
                }
                // Seven values are read in order: three strings, an int, a string, an int and a
                // string. This mirrors Proxy.sendMessage, and reordering either side alone would
                // swap the arguments.
                case TRANSACTION_sendMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    int _arg3;
                    _arg3 = data.readInt();
                    String _arg4;
                    _arg4 = data.readString();
                    int _arg5;
                    _arg5 = data.readInt();
                    String _arg6;
                    _arg6 = data.readString();
                    this.sendMessage(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    return true;
                }

                case TRANSACTION_mqttStart: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.mqttStart();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                // Nothing is returned, but the no-exception header is still written because the
                // Proxy waits for a reply and calls readException on it.
                case TRANSACTION_mqttUninit: {
                    data.enforceInterface(DESCRIPTOR);
                    this.mqttUninit();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPushState: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    // The int result goes back unchanged. For the boolean calls, Stub sends 1 or 0
                    // and Proxy treats any nonzero value as true.
                    int _result = this.getPushState(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_checkState: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    String _arg1;
                    _arg1 = data.readString();
                    boolean _result = this.checkState(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }

                case TRANSACTION_setOptInt: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    boolean _result = this.setOptInt(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * The codes are not in declaration order, but +0 through +11 are each used exactly once.
         * Changing a value breaks any peer built with the old numbering.
         */
        static final int TRANSACTION_sendMessage = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_setAppConfig = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_subscribe = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_setEnabled = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_setPriority = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_mqttStart = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_mqttUninit = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_getPushState = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_setOptInt = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_checkState = (IBinder.FIRST_CALL_TRANSACTION + 11);

        public static class Proxy implements PushAidlInterface {

            public android.os.IBinder remote;

            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }


            @Override
            public void setAppConfig(String pkg, int pushType, int termType, boolean isEnable) throws RemoteException {
                // Parcels come from a shared pool and are recycled in finally, so they go back to
                // the pool even when transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeInt(pushType);
                    _data.writeInt(termType);
                    _data.writeInt(((isEnable) ? (1) : (0)));
                    // FLAG_ONEWAY with a null reply returns without waiting. An exception in the
                    // service's setAppConfig therefore never reaches this caller.
                    remote.transact(Stub.TRANSACTION_setAppConfig, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void registerCallback(OnPushListener onPushListener) throws RemoteException {

                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder rather than skipped, so Stub still
                    // receives the call.
                    _data.writeStrongBinder((null != onPushListener) ? (onPushListener.asBinder()) : (null));
                    remote.transact(
                            Stub.TRANSACTION_registerCallback, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(OnPushListener onPushListener) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((null != onPushListener) ? (onPushListener.asBinder()) : (null));
                    remote.transact(Stub.TRANSACTION_unregisterCallback, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public boolean subscribe(String pkg, String type, String subType, String version) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeString(type);
                    _data.writeString(subType);
                    _data.writeString(version);

                    // Flags 0 makes the call synchronous. readException then rethrows any
                    // exception the service reported before the boolean is decoded from the reply.
                    remote.transact(Stub.TRANSACTION_subscribe, _data, _reply, 0);
                    _reply.readException();
                    _result = 0 != _reply.readInt();

                } finally {
                    // Both Parcels are recycled whether transact succeeded or threw. In the
                    // failure case _result is never assigned and the exception propagates.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;

            }

            @Override
            public void setEnabled(boolean isEnable) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((isEnable) ? (1) : (0)));
                    remote.transact(Stub.TRANSACTION_setEnabled, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setPriority(int level) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(level);
                    remote.transact(Stub.TRANSACTION_setPriority, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * The writes must follow the read order in Stub's TRANSACTION_sendMessage case; only
             * position, not parameter name, decides which value the service gets.
             */
            @Override
            public void sendMessage(String pkg, String deliveryType, String deliveryTarget, int qos, String
                    pushType, int isRetained, String type) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeString(deliveryType);
                    _data.writeString(deliveryTarget);
                    _data.writeInt(qos);
                    _data.writeString(pushType);
                    _data.writeInt(isRetained);
                    _data.writeString(type);
                    remote.transact(Stub.TRANSACTION_sendMessage, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public boolean mqttStart() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments beyond the token. The caller blocks until the service reports
                    // whether the start succeeded.
                    remote.transact(Stub.TRANSACTION_mqttStart, _data, _reply, 0);
                    _reply.readException();
                    _result = 0 != _reply.readInt();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;


            }

            /**
             * Although void, this call waits for a reply, unlike the other void methods, so it
             * returns only after the service has run mqttUninit and rethrows any exception it
             * reported.
             */
            @Override
            public void mqttUninit() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_mqttUninit, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getPushState(String pkg, String type) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeString(type);
                    remote.transact(Stub.TRANSACTION_getPushState, _data, _reply, 0);
                    _reply.readException();
                    // The raw int from the service is returned without further checks.
                    _result = _reply.readInt();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setOptInt(int opt, int value) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The two ints go in the order opt then value, and Stub reads them back in
                    // that order.
                    _data.writeInt(opt);
                    _data.writeInt(value);
                    remote.transact(Stub.TRANSACTION_setOptInt, _data, _reply, 0);
                    _reply.readException();
                    _result = 0 != _reply.readInt();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }


            @Override
            public boolean checkState(int mqttState, String checkStatus) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The int comes before the string, matching Stub's readInt then readString for
                    // this code.
                    _data.writeInt(mqttState);
                    _data.writeString(checkStatus);
                    remote.transact(Stub.TRANSACTION_checkState, _data, _reply, 0);
                    _reply.readException();
                    _result = 0 != _reply.readInt();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }


        }


    }

    /**
     * Implemented by a Stub subclass in the service process. Through a Proxy, each method throws
     * RemoteException when the binder call fails.
     */
    void unregisterCallback(OnPushListener onPushListener) throws RemoteException;

    void registerCallback(OnPushListener onPushListener) throws RemoteException;

    boolean subscribe(String appPkg, String appName, String appGuid, String deviceNo) throws RemoteException;

    void setEnabled(boolean isEnable) throws RemoteException;

    void setPriority(int i) throws RemoteException;

    void sendMessage(String from, String msgId, String payload, int qos, String category, int sign, String
            param) throws RemoteException;

    void setAppConfig(String pkg, int type, int level, boolean clearFirst) throws RemoteException;

    boolean setOptInt(int opt, int val) throws RemoteException;

    int getPushState(String from, String desc) throws RemoteException;

    boolean mqttStart() throws RemoteException;

    void mqttUninit() throws RemoteException;

    boolean checkState(int mqttState, String checkType) throws RemoteException;


}
