package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the virtual display tool's multi-screen motion service: a client registers
 * the listener that receives the touches on the virtual displays.
 */
public interface IMultiscreenService extends android.os.IInterface {
    void registerTouchListener(IMultiscreenTouchListener listener) throws RemoteException;

    abstract class Stub extends android.os.Binder implements IMultiscreenService {
        private static final String DESCRIPTOR = "com.multiscreen.mock.virtualdisplay.IMultiscreenService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder lives in this process, otherwise a proxy; null for a
         * null binder.
         */
        public static IMultiscreenService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMultiscreenService) {
                return (IMultiscreenService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IMultiscreenService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerTouchListener(IMultiscreenTouchListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
