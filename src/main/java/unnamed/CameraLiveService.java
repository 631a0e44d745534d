package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the system UI's live camera service: a client registers its frame callback
 * for a camera and frame size, and a null callback unregisters it.
 */
public interface CameraLiveService extends android.os.IInterface {
    void setCallback(int cameraId, int width, int height, CameraLiveCallBack callback) throws RemoteException;

    abstract class Stub extends android.os.Binder implements CameraLiveService {
        private static final String DESCRIPTOR = "com.rmt.camera.live.aidl.CameraLiveService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder lives in this process, otherwise a proxy; null for a
         * null binder.
         */
        public static CameraLiveService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof CameraLiveService) {
                return (CameraLiveService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements CameraLiveService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void setCallback(int cameraId, int width, int height, CameraLiveCallBack callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(cameraId);
                    data.writeInt(width);
                    data.writeInt(height);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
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
