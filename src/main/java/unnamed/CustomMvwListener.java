/*
 * Receives two callbacks from another process over Binder: the stub unpacks each incoming
 * transaction by its code and calls the matching abstract method, which a subclass implements.
 * Code 1 carries two ints for onPosition and code 2 an int flag plus an int for onPlayState; both
 * check the interface descriptor first.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomMvwListener extends IInterface {
    void onPlayState(boolean paramBoolean, int paramInt);

    void onPosition(int paramInt1, int paramInt2);

    public abstract class CustomMvwListenerStub extends Binder implements CustomMvwListener {
        public CustomMvwListenerStub() {
            attachInterface(this, "com.iflytek.adapter.custommvwservice.aidl.CustomMvwAidlListener");
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Arguments are read in the order they were written, since Java evaluates them left to
         * right; a nonzero int becomes true. Unknown codes fall through to Binder's own handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int v) throws RemoteException {
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("com.iflytek.adapter.custommvwservice.aidl.CustomMvwAidlListener");
                return true;
            } else {
                switch (code) {
                    case 1:
                        data.enforceInterface("com.iflytek.adapter.custommvwservice.aidl.CustomMvwAidlListener");
                        onPosition(data.readInt(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface("com.iflytek.adapter.custommvwservice.aidl.CustomMvwAidlListener");
                        onPlayState(data.readInt() != 0, data.readInt());
                        reply.writeNoException();
                        return true;
                    default:
                        return super.onTransact(code, data, reply, v);
                }
            }
        }
    }
}
