package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder that AmapAutoService hands to a car's system: it gives the service's event stub and
 * data stub, takes the car's event callback and data provider, and takes plain events. Codes: 1
 * getEventStub, 2 setEventCallback, 3 getDataStub, 4 setDataProvider, 5 dispatchEvent.
 */
public interface ICarService extends IInterface {
    String DESCRIPTOR = "com.autonavi.amapauto.adapter.ICarService";

    ISetter getEventStub();

    void setEventCallback(ISetter callback);

    IGetter getDataStub();

    void setDataProvider(IGetter provider);

    void dispatchEvent(int eventID);

    abstract class Stub extends Binder implements ICarService {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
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
            }
            if (code < 1 || code > 5) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            IInterface result = null;
            switch (code) {
                case 1:
                    result = getEventStub();
                    break;
                case 2:
                    setEventCallback(ISetter.Stub.asInterface(data.readStrongBinder()));
                    break;
                case 3:
                    result = getDataStub();
                    break;
                case 4:
                    setDataProvider(IGetter.Stub.asInterface(data.readStrongBinder()));
                    break;
                default:
                    dispatchEvent(data.readInt());
                    break;
            }
            reply.writeNoException();
            if (code == 1 || code == 3) {
                reply.writeStrongBinder(result == null ? null : result.asBinder());
            }
            return true;
        }
    }
}
