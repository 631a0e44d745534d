/*
 * Defines a Binder listener for text-to-speech progress, with a stub that receives the calls. The
 * stub attaches itself under one interface descriptor. onTransact dispatches by code: 1 to 3 call
 * onStarted, onPaused and onFinished, 4 reads progress and total, 5 returns getTimestamp, and 6
 * reads a status flag and a value. The sender must write the descriptor first and the arguments in
 * the order read here.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TtsAgentListener2 extends IInterface {
    void onStatusChanged(boolean flag, int i);

    void onProgress(int progress, int total);

    void onFinished();

    void onPaused();

    void onStarted();

    long getTimestamp();

    abstract class TtsAgentListenerStub extends Binder
            implements TtsAgentListener2 {
        public TtsAgentListenerStub() {
        }

        public boolean onTransact(int i, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (i) {
                default:
                    return super.onTransact(i, data, reply, flags);
                // The interface-query code is answered by writing the descriptor, without an
                // enforceInterface check.
                case 1598968902:
                    reply.writeString("com.iflytek.adapter.ttsservice.aidl.ITtsAgentListener");
                    return true;
                case 1: // '\001'
                    data.enforceInterface("com.iflytek.adapter.ttsservice.aidl.ITtsAgentListener");
                    onStarted();
                    reply.writeNoException();
                    return true;
                case 2: // '\002'
                    data.enforceInterface("com.iflytek.adapter.ttsservice.aidl.ITtsAgentListener");
                    onPaused();
                    reply.writeNoException();
                    return true;
                case 3: // '\003'
                    data.enforceInterface("com.iflytek.adapter.ttsservice.aidl.ITtsAgentListener");
                    onFinished();
                    reply.writeNoException();
                    return true;
                case 4: // '\004'
                    data.enforceInterface("com.iflytek.adapter.ttsservice.aidl.ITtsAgentListener");
                    // Java evaluates arguments left to right, so the first int read is progress
                    // and the second is total.
                    onProgress(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 5: // '\005'
                    data.enforceInterface("com.iflytek.adapter.ttsservice.aidl.ITtsAgentListener");
                    long l = getTimestamp();
                    reply.writeNoException();
                    // The no-exception header is written before the long because the caller reads
                    // the reply in that order.
                    reply.writeLong(l);
                    return true;
                case 6: // '\006'
                    data.enforceInterface("com.iflytek.adapter.ttsservice.aidl.ITtsAgentListener");
                    // Any nonzero first int means true, e.g. 2 gives true and 0 gives false; the
                    // second int is passed unchanged.
                    onStatusChanged(data.readInt() != 0, data.readInt());
                    reply.writeNoException();
                    return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        {
            // The instance initializer runs for every stub, so queryLocalInterface with this
            // descriptor returns the stub itself.
            attachInterface(this, "com.iflytek.adapter.ttsservice.aidl.ITtsAgentListener");
        }
    }
}
