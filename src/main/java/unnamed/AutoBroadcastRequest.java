/*
 * Defines a Binder IPC contract with two fire-and-forget calls, one sending a named Bundle and one
 * a named byte array, plus one blocking call that returns bytes for a string key. Stub is the
 * receiving side: its onTransact unmarshals each transaction code and calls the abstract methods a
 * subclass implements. Proxy is the calling side: it writes the arguments into a Parcel in the
 * order Stub reads them and sends them through the remote IBinder, and asInterface picks between
 * the two.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AutoBroadcastRequest extends IInterface {
    void sendBundle(String name, Bundle bundle);
    void sendBytes(String network, byte[] bytes);
    byte[] queryBytes(String network);
    abstract class Stub extends Binder implements AutoBroadcastRequest {
        private static final String DESCRIPTOR = "com.autonavi.amapauto.alpack.AutoBroadcastRequest";
        static final int TRANSACTION_sendBundle = 1;
        static final int TRANSACTION_sendBytes = 2;
        /**
         * Code 4 is the only one with a reply payload; both processes must use the same codes,
         * since onTransact dispatches on the code alone.
         */
        static final int TRANSACTION_queryBytes = 4;


        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return the Stub
            // itself, which asInterface relies on to skip the Proxy within one process.
            attachInterface(this, DESCRIPTOR);
        }

        public static AutoBroadcastRequest asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Same-process callers get the local object directly; any other binder is wrapped in a
            // Proxy that marshals every call.
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof AutoBroadcastRequest) {
                return (AutoBroadcastRequest) iInterface;
            }
            return new Stub.Proxy(obj);
        }

        public static AutoBroadcastRequest getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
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
            } else if (code == TRANSACTION_sendBundle) {
                data.enforceInterface(DESCRIPTOR);
                String name = data.readString();
                Bundle bundle = null;
                // A leading int of 0 means the caller passed a null Bundle; any other value means
                // the Bundle's parcel data follows.
                if (data.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                }
                // No reply is written here because the proxy sends this code one-way with a null
                // reply parcel.
                sendBundle(name, bundle);
                return true;
            } else if (code == TRANSACTION_queryBytes) {
                data.enforceInterface(DESCRIPTOR);
                byte[] reqBytes = queryBytes(data.readString());
                // writeNoException must precede the payload, because Proxy.queryBytes calls
                // readException before createByteArray.
                reply.writeNoException();
                reply.writeByteArray(reqBytes);
                return true;
            }
            else if (code == TRANSACTION_sendBytes) {
                data.enforceInterface(DESCRIPTOR);
                String network = data.readString();
                byte[] content = data.createByteArray();
                sendBytes(network, content);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements AutoBroadcastRequest {
            public IBinder mRemote;

            public static AutoBroadcastRequest sDefaultImpl;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public void sendBundle(String flag, Bundle bundle) {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(flag);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY returns without waiting for the receiver; if transact returns
                    // false, the call goes to sDefaultImpl when one is set, and otherwise it is
                    // dropped.
                    if (!mRemote.transact(TRANSACTION_sendBundle, data, null, IBinder.FLAG_ONEWAY)) {
                        if (getDefaultImpl() != null) {
                            AutoBroadcastRequest.Stub.getDefaultImpl().sendBundle(flag, bundle);
                        }
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void sendBytes(String flag, byte[] bytes) {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(flag);
                    data.writeByteArray(bytes);
                    if (!mRemote.transact(TRANSACTION_sendBytes, data, null, IBinder.FLAG_ONEWAY)) {
                        if (getDefaultImpl() != null) {
                            AutoBroadcastRequest.Stub.getDefaultImpl().sendBytes(flag, bytes);
                        }
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    data.recycle();
                }
            }
            @Override
            public IBinder asBinder() {
                return mRemote;
            }
            @Override
            public byte[] queryBytes(String flag) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(flag);
                    // Flag 0 makes this a blocking call that waits for the reply parcel;
                    // sDefaultImpl is used only when transact returns false and a default has been
                    // set.
                    if (!mRemote.transact(TRANSACTION_queryBytes, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return AutoBroadcastRequest.Stub.getDefaultImpl().queryBytes(flag);
                    }
                    // Rethrows an exception that the remote side recorded in the reply, before the
                    // byte array is read.
                    reply.readException();
                    byte[] content = reply.createByteArray();
                    return content;
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    // Both parcels come from Parcel.obtain and are recycled on every path,
                    // including when an exception propagates.
                    reply.recycle();
                    data.recycle();
                }
            }

            // Rethrows a checked exception unchanged without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // T is erased, so this cast is unchecked and the original RemoteException
                // propagates as it is; callers write throw rethrow(e) only to satisfy the
                // compiler.
                throw (T) thrown;
            }


        }
    }
}
