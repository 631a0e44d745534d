/*
 * Defines a one-method Binder interface that delivers an int result code and an optional Bundle
 * across processes. Stub is the receiving side: it unpacks incoming transactions and calls
 * onReceiveResult on itself, while Proxy is the sending side that packs the same two values into a
 * Parcel. Both sides must agree on the descriptor string and on the layout: code, a presence flag,
 * then the Bundle only when the flag is nonzero.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IResultReceiver extends IInterface {
    void onReceiveResult(int resultCode, Bundle resultData);

    abstract class Stub extends Binder implements IResultReceiver {
        public Stub() {
            // Registers this object under the descriptor so asInterface can find it locally
            // without a proxy.
            this.attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        public static IResultReceiver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
                // A binder from the same process yields its local object directly; any other
                // binder is wrapped in a Proxy that marshals calls.
                return local != null && local instanceof IResultReceiver ? (IResultReceiver) local : new Proxy(binder);
            }
        }

        public static IResultReceiver getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            try {
                switch (code) {
                    case 1:
                        data.enforceInterface("android.support.v4.os.IResultReceiver");
                        int resultCode = data.readInt();
                        Bundle resultData;
                        // A zero flag means the sender passed a null Bundle, and no Bundle bytes
                        // follow.
                        if (0 != data.readInt()) {
                            resultData = (Bundle) Bundle.CREATOR.createFromParcel(data);
                        } else {
                            resultData = null;
                        }

                        this.onReceiveResult(resultCode, resultData);
                        return true;
                    // Interface descriptor query
                    case 1598968902:
                        reply.writeString("android.support.v4.os.IResultReceiver");
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } catch (Throwable thrown) {
                // Any exception, including one thrown by onReceiveResult, leaves onTransact
                // unchecked.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static class Proxy implements IResultReceiver {
            public static IResultReceiver sDefaultImpl;
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                try {
                    Parcel data = Parcel.obtain();

                    try {
                        data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
                        data.writeInt(resultCode);
                        if (resultData != null) {
                            data.writeInt(1);
                            resultData.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }

                        // Flag 1 is the one-way flag, so the call does not wait and no reply
                        // Parcel is needed. If the transaction is not handled and a default
                        // implementation is set, the result is delivered to it locally instead.
                        if (!this.remote.transact(1, data, (Parcel) null, 1)) {
                            if (IResultReceiver.Stub.getDefaultImpl() != null) {
                                IResultReceiver.Stub.getDefaultImpl().onReceiveResult(resultCode, resultData);
                                return;
                            }
                        }
                    } finally {
                        // The Parcel is recycled on every path, including the early return and a
                        // thrown exception.
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
