package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.autonavi.amapauto.protocol.model.base.ProtocolModel;

/**
 * Binder contract of the listener that a client hands to the service through setConfigListener:
 * the service asks it for the client's data synchronously (getSystemData) and sends it models
 * (sendDataToSystem).
 */
public interface AutoGetter extends IInterface {
    ProtocolModel getSystemData(ProtocolModel protocolModel) throws RemoteException;

    void sendDataToSystem(ProtocolModel protocolModel) throws RemoteException;

    public static abstract class Stub extends Binder implements AutoGetter {
        private static final String DESCRIPTOR = "com.autonavi.amapauto.protocol.connector.IAutoGetter";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AutoGetter asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AutoGetter) {
                return (AutoGetter) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: {
                    data.enforceInterface(DESCRIPTOR);
                    ProtocolModel arg = data.readInt() != 0 ? ProtocolModel.CREATOR.createFromParcel(data) : null;
                    ProtocolModel result = getSystemData(arg);
                    reply.writeNoException();
                    writeModel(reply, result);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    ProtocolModel arg = data.readInt() != 0 ? ProtocolModel.CREATOR.createFromParcel(data) : null;
                    sendDataToSystem(arg);
                    reply.writeNoException();
                    return true;
                }
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static void writeModel(Parcel parcel, ProtocolModel model) {
            if (model != null) {
                parcel.writeInt(1);
                model.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
        }

        public static class Proxy implements AutoGetter {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public ProtocolModel getSystemData(ProtocolModel protocolModel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeModel(data, protocolModel);
                    mRemote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ProtocolModel.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendDataToSystem(ProtocolModel protocolModel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeModel(data, protocolModel);
                    mRemote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
