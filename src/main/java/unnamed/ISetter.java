package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for handing values over by integer identifier: the car's side of AmapAutoService
 * sends its events through the service's stub, and the service sends its own through the car's
 * callback. Codes: 1 boolean, 2 int, 3 float, 4 string, 5 isEnabled, 6 int array, 7 float array.
 */
public interface ISetter extends IInterface {
    String DESCRIPTOR = "com.autonavi.amapauto.adapter.ISetter";

    void setBooleanValue(int eventID, boolean val);

    void setIntValue(int eventID, int val);

    void setFloatValue(int eventID, float val);

    void setStringValue(int eventID, String val);

    boolean isEnabled(int eventID);

    void setIntArray(int eventID, int[] val);

    void setFloatArray(int eventID, float[] val);

    abstract class Stub extends Binder implements ISetter {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object for a binder of this process, else a Proxy; null for null.
         */
        public static ISetter asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISetter ? (ISetter) local : new Proxy(binder);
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
            if (code < 1 || code > 7) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            int eventID = data.readInt();
            boolean enabled = false;
            switch (code) {
                case 1:
                    setBooleanValue(eventID, data.readInt() != 0);
                    break;
                case 2:
                    setIntValue(eventID, data.readInt());
                    break;
                case 3:
                    setFloatValue(eventID, data.readFloat());
                    break;
                case 4:
                    setStringValue(eventID, data.readString());
                    break;
                case 5:
                    enabled = isEnabled(eventID);
                    break;
                case 6:
                    setIntArray(eventID, data.createIntArray());
                    break;
                default:
                    setFloatArray(eventID, data.createFloatArray());
                    break;
            }
            reply.writeNoException();
            if (code == 5) {
                reply.writeInt(enabled ? 1 : 0);
            }
            return true;
        }

        public static class Proxy implements ISetter {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Writes the token and the id, lets the caller write the value, and returns the
             * reply's int for isEnabled. A remote failure is thrown on unchanged.
             */
            public int call(int code, int eventID, ValueWriter writer) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(eventID);
                    writer.write(data);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return code == 5 ? reply.readInt() : 0;
                } catch (RemoteException e) {
                    throw new IllegalStateException(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setBooleanValue(int eventID, final boolean val) {
                call(1, eventID, data -> data.writeInt(val ? 1 : 0));
            }

            @Override
            public void setIntValue(int eventID, final int val) {
                call(2, eventID, data -> data.writeInt(val));
            }

            @Override
            public void setFloatValue(int eventID, final float val) {
                call(3, eventID, data -> data.writeFloat(val));
            }

            @Override
            public void setStringValue(int eventID, final String val) {
                call(4, eventID, data -> data.writeString(val));
            }

            @Override
            public boolean isEnabled(int eventID) {
                return call(5, eventID, data -> { }) != 0;
            }

            @Override
            public void setIntArray(int eventID, final int[] val) {
                call(6, eventID, data -> data.writeIntArray(val));
            }

            @Override
            public void setFloatArray(int eventID, final float[] val) {
                call(7, eventID, data -> data.writeFloatArray(val));
            }
        }

        public interface ValueWriter {
            void write(Parcel data);
        }
    }
}
