/*
 * Defines a Binder interface for passing JSON strings between processes: notifyJson sends one
 * string, and queryJson sends one and returns one. The stub is the receiving side and turns
 * incoming transactions into calls on its own abstract methods. The proxy is the calling side and
 * marshals each call into a Parcel under the same descriptor. asInterface chooses between a stub
 * in the same process and a new proxy around a remote binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface JsonProtocolReceiver extends IInterface {
    void notifyJson(String str) throws RemoteException;

    String queryJson(String str) throws RemoteException;

    abstract class JsonProtocolReceiverStub extends Binder implements JsonProtocolReceiver {
        /**
         * Interface token that the proxy writes and the stub checks. Both sides must use the same
         * string, or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.autonavi.amapauto.aidl.IJsonProtocolReceiveInterface";

        /**
         * Registers this object under the descriptor, so queryLocalInterface in the same process
         * returns it directly.
         */
        public JsonProtocolReceiverStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder whose local interface is this type is returned as it
         * is; any other binder is wrapped in a new proxy.
         */
        public static JsonProtocolReceiver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface queryLocalInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof JsonProtocolReceiver)) {
                return new JsonProtocolReceiverProxy(obj);
            }
            return (JsonProtocolReceiver) queryLocalInterface;
        }

        public static JsonProtocolReceiver getDefaultImpl() {
            return JsonProtocolReceiverProxy.defaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                String queryJson = queryJson(data.readString());
                // The no-exception header is written before the result so that the proxy's
                // readException runs before its readString.
                reply.writeNoException();
                reply.writeString(queryJson);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            notifyJson(data.readString());
            reply.writeNoException();
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class JsonProtocolReceiverProxy implements JsonProtocolReceiver {
            /**
             * Fallback used only when transact reports the call as not handled and this field is
             * non-null.
             */
            public static JsonProtocolReceiver defaultImpl;
            public IBinder remote;

            public JsonProtocolReceiverProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void notifyJson(String str) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeString(str);
                        // When transact returns false and a fallback is set, the call goes to the
                        // fallback and the reply is never read.
                        if (!this.remote.transact(1, data, reply, 0) && getDefaultImpl() != null) {
                            getDefaultImpl().notifyJson(str);
                            return;
                        }
                        reply.readException();
                    } finally {
                        // Both parcels are recycled on every path, including the early fallback
                        // return and thrown exceptions.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (RemoteException e) {
                    // T is inferred as RuntimeException here, so the RemoteException escapes
                    // unchecked even though this method declares no throws. The throw keyword only
                    // satisfies the compiler, because the helper never returns.
                    throw rethrowUnchecked(e);
                }
            }

            @Override
            public String queryJson(String str) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeString(str);
                        if (!this.remote.transact(2, data, reply, 0) && getDefaultImpl() != null) {
                            return getDefaultImpl().queryJson(str);
                        }
                        // readException rethrows any exception the stub reported, before the
                        // result string is read.
                        reply.readException();
                        return reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (RemoteException e) {
                    throw rethrowUnchecked(e);
                }
            }

            // Rethrows a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
