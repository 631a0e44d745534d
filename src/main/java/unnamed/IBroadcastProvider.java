package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Defines a Binder interface with two calls, fetch and setListener, and a Stub that turns incoming
 * transactions into those calls. Each transaction is checked against one descriptor string. Its
 * argument arrives as a strong binder that is wrapped into the matching proxy type, and the reply
 * begins with a no-exception marker.
 */
public interface IBroadcastProvider extends IInterface {

    AutoBroadcastRequest fetch(AutoBroadcastResponse response);

    void setListener(AutoBroadcastRequest listener);

    abstract class Stub extends Binder implements IBroadcastProvider {

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface return it
            // directly to callers in the same process.
            this.attachInterface(this,
                    "com.autonavi.amapauto.alpack.AutoBroadcastProvider");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.autonavi.amapauto.alpack.AutoBroadcastProvider");
                    // Transaction 1 turns the caller's binder into the fetch argument; a null
                    // result is replied as a null binder.
                    var request = AutoBroadcastResponse.BinderStub.asInterface(data.readStrongBinder());
                    var response = fetch(request);
                    reply.writeNoException();
                    reply.writeStrongBinder(response != null ? response.asBinder() : null);
                    return true;
                case 2:
                    data.enforceInterface("com.autonavi.amapauto.alpack.AutoBroadcastProvider");
                    // Transaction 2 carries only the listener and replies with no value.
                    var req = AutoBroadcastRequest.Stub.asInterface(
                            data.readStrongBinder());
                    this.setListener(req);
                    reply.writeNoException();
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    // Answers descriptor queries with the same string the two calls check.
                    reply.writeString("com.autonavi.amapauto.alpack.AutoBroadcastProvider");
                    return true;
                default:
                    // Any other code goes to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
