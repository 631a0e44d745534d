/*
 * Binder interface carrying navigation events and state across processes. asInterface returns the
 * local object when the binder yields a NaviListener for the descriptor. Otherwise it wraps the
 * binder in a NaviProxy, which packs each call into a Parcel and sends it with transact, then
 * waits for the reply and rethrows any exception the receiver wrote.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NaviListener extends IInterface {
    void onNaviEvent(int i, int i2, String str) throws RemoteException;

    void onNaviState(int i, int i2) throws RemoteException;

    public static abstract class NaviStub extends Binder implements NaviListener {
        private static final String DESCRIPTOR = "com.iflytek.navi.aidl.NaviListener";

        public static class NaviProxy implements NaviListener {
            public IBinder remote;

            public NaviProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onNaviEvent(int i, int i2, String str) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // Token first, then the arguments in this order; the receiver reads them
                        // in the same sequence under transaction code 1.
                        data.writeInterfaceToken(NaviStub.DESCRIPTOR);
                        data.writeInt(i);
                        data.writeInt(i2);
                        data.writeString(str);
                        // Flag 0 makes the call synchronous, so this blocks until the receiver
                        // replies.
                        this.remote.transact(1, data, reply, 0);
                        reply.readException();
                    } finally {
                        // Both parcels go back to the pool whether or not the transaction threw.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void onNaviState(int i, int i2) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(NaviStub.DESCRIPTOR);
                        data.writeInt(i);
                        data.writeInt(i2);
                        // Transaction code 2 carries two ints after the same token.
                        this.remote.transact(2, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // 不声明受检异常，原样重新抛出
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // Because T is erased, this cast performs no runtime check; the declared
                // RuntimeException return type only lets callers write throw.
                throw (T) thrown;
            }
        }

        public static NaviListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A null binder yields null; the proxy is used whenever no matching local NaviListener
            // is found.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof NaviListener)) ? new NaviProxy(iBinder) : (NaviListener) queryLocalInterface;
        }
    }
}
