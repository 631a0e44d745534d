/*
 * Declares a frame callback interface and its receiving Stub, which unpacks transaction 1 into an
 * onFrame call carrying an optional file descriptor and three ints. A subclass supplies onFrame,
 * and the reply holds only an empty exception header.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

public interface CameraLiveCallBack extends android.os.IInterface {
    void onFrame(ParcelFileDescriptor parcelFileDescriptor, int width, int height, int i);

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends android.os.Binder implements CameraLiveCallBack {
        public Stub() {
            attachInterface(this, "com.rmt.camera.live.aidl.CameraLiveCallBack");
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.rmt.camera.live.aidl.CameraLiveCallBack");
                    return true;
                }
                case 1: {
                    data.enforceInterface("com.rmt.camera.live.aidl.CameraLiveCallBack");
                    ParcelFileDescriptor pdf = null;
                    // A leading int of 0 means the sender wrote no descriptor, so pdf stays null.
                    if (0 != data.readInt()) {
                        pdf = ParcelFileDescriptor.CREATOR.createFromParcel(data);
                    }
                    // The three ints are read in the order they were written and passed to onFrame
                    // as width, height and the last argument.
                    int i1 = data.readInt();
                    int i2 = data.readInt();
                    int i3 = data.readInt();
                    //调用执行逻辑方法
                    onFrame(pdf, i1, i2, i3);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
