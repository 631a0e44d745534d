/*
 * Binder client for a remote message service identified by a fixed descriptor string. asInterface
 * returns the in-process implementation when the binder has one registered under that descriptor,
 * and otherwise wraps the binder in a Proxy. The Proxy marshals calls into Parcels: sendMessage is
 * a one-way transaction with code 3 and no reply, and getMessage is a blocking transaction with
 * code 2 that reads a reported exception and then a string. When transact returns false and a
 * static defaultImpl has been set, the call is sent to that implementation instead.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAutoMsgService extends IInterface{

    String getMessage() throws RemoteException;

    void sendMessage(String message) throws RemoteException;

    /**
     * Abstract base that a local service implementation extends, so that queryLocalInterface can
     * find it in the same process.
     */
    abstract class Stub extends Binder implements IAutoMsgService{
        public static IAutoMsgService getDefaultImpl() {
            return IAutoMsgService.Stub.Proxy.defaultImpl;
        }

        /**
         * A null binder yields null rather than a proxy.
         */
        public static IAutoMsgService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                // Returns non-null only when the binder is a local object attached under this
                // exact descriptor.
                IInterface iInterface = iBinder.queryLocalInterface("com.autonavi.amapauto.analyze.AutoMsgServiceAIDL");
                return iInterface != null && iInterface instanceof IAutoMsgService ? (IAutoMsgService) iInterface : new IAutoMsgService.Stub.Proxy(iBinder);
            }
        }

        public static class Proxy implements IAutoMsgService{
            /**
             * The binder every transaction is sent through.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void sendMessage(String message) {
                Parcel _data = Parcel.obtain();

                try {
                    // The token must come first so the receiving side can check the descriptor
                    // before reading arguments.
                    _data.writeInterfaceToken("com.autonavi.amapauto.analyze.AutoMsgServiceAIDL");
                    _data.writeString(message);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting and needs
                    // no reply parcel.
                    if (!this.remote.transact(3, _data, (Parcel) null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().sendMessage(message);
                    }
                } catch (RemoteException e) {
                    // rethrow throws e itself, so the outer throw never runs; it only satisfies
                    // the compiler.
                    throw rethrow(e);
                } finally {
                    _data.recycle();

                }


            }

            @Override
            public String getMessage() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken("com.autonavi.amapauto.analyze.AutoMsgServiceAIDL");
                     // Flag 0 makes this a blocking call that fills _reply.
                     if (!this.remote.transact(2, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().getMessage();
                        return _result;
                    }


                    // Must precede readString: it rethrows any exception the remote side wrote at
                    // the head of the reply.
                    _reply.readException();
                    _result = _reply.readString();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    // Recycled in finally so both pooled parcels go back even when the call
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            // Lets a checked exception propagate unchanged through methods that do not declare it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

            /**
             * Fallback implementation, null unless assigned; used only when transact returns
             * false.
             */
            public static IAutoMsgService defaultImpl;
        }
    }
}
