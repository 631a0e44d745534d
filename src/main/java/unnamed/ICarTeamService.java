/*
 * Binder interface for a car-team service: a remote caller sends a command string or a reset, and
 * Stub unpacks each transaction and calls the matching abstract method.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICarTeamService extends IInterface {
    void handleTeamCommand(String command);

    void handleTeamReset();

    public abstract static class Stub extends Binder implements ICarTeamService {
        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object to callers in
            // the same process.
            this.attachInterface(this, "com.amapauto.carteam.ICarTeamService");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 and 2 check the interface token before reading arguments, then write an
            // empty no-exception reply; unknown codes go to Binder.
            switch (code) {
                case 1:
                    data.enforceInterface("com.amapauto.carteam.ICarTeamService");
                    this.handleTeamCommand(data.readString());
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.amapauto.carteam.ICarTeamService");
                    this.handleTeamReset();
                    reply.writeNoException();
                    return true;
                // interface descriptor query
                case 1598968902:
                    reply.writeString("com.amapauto.carteam.ICarTeamService");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
