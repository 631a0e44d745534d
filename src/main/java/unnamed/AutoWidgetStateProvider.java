/*
 * Defines a Binder IPC interface with three calls: show, hide and setState. Stub.asInterface
 * returns the object itself when it lives in the same process; otherwise it wraps the binder in a
 * Proxy. The Proxy writes each call into a Parcel, using transaction code 1 for show, 2 for hide
 * and 3 for setState. When transact reports that the call was not handled and a static defaultImpl
 * has been set, the Proxy forwards the call to that default instead.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AutoWidgetStateProvider extends IInterface {
    /**
     * Sent as transaction 3, with the int as its only argument.
     */
    void setState(int i) throws RemoteException;

    void show() throws RemoteException;

    void hide() throws RemoteException;

    abstract class Stub extends Binder implements AutoWidgetStateProvider {

        /**
         * Returns null for a null binder. The object is returned directly only when the binder's
         * local interface for this descriptor implements the type, which skips marshalling; any
         * other binder gets a new Proxy.
         */
        public static AutoWidgetStateProvider asInterface(IBinder iBinder) {
            IInterface queryLocalInterface;
            if (iBinder == null) {
                return null;
            }
            queryLocalInterface = iBinder.queryLocalInterface("com.autosimilarwidget.view.IAutoWidgetStateProvider");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof AutoWidgetStateProvider)) {
                return new Proxy(iBinder);
            }
            return (AutoWidgetStateProvider) queryLocalInterface;
        }

        /**
         * Returns null until something assigns Proxy.defaultImpl.
         */
        public static AutoWidgetStateProvider getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        public static class Proxy implements AutoWidgetStateProvider {
            /**
             * This is a static field shared by every Proxy, and it is consulted only when transact
             * returns false.
             */
            public static AutoWidgetStateProvider defaultImpl;
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public void hide() {
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    try {
                        // The receiving Binder checks this token before it reads any arguments, so
                        // it must match the descriptor used in asInterface.
                        obtain.writeInterfaceToken("com.autosimilarwidget.view.IAutoWidgetStateProvider");
                        // Forwards to the default only when transact returned false and a default
                        // exists. In every other case the reply is checked, and the early return
                        // still passes through the finally block.
                        if (!(this.remote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null)) {
                            Stub.getDefaultImpl().hide();
                            return;
                        }
                        // Rethrows any exception that the remote side wrote into the reply.
                        obtain2.readException();

                    } finally {
                        // Recycles both parcels on every path, including the early return and
                        // exceptions.
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (RemoteException e) {
                    // RemoteException is checked, but it escapes unchecked because the interface
                    // methods here are overridden without a throws clause.
                    throw sneakyThrow(e);
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void setState(int i) {
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("com.autosimilarwidget.view.IAutoWidgetStateProvider");
                        // Arguments must be written in the same order the receiver reads them,
                        // after the interface token.
                        obtain.writeInt(i);
                        if (!(this.remote.transact(3, obtain, obtain2, 0) || Stub.getDefaultImpl() == null)) {
                            Stub.getDefaultImpl().setState(i);
                            return;
                        }
                        obtain2.readException();

                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public void show() {
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("com.autosimilarwidget.view.IAutoWidgetStateProvider");
                        // Transaction code 1 here must agree with the code the receiving side
                        // handles for show.
                        if (!(this.remote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null)) {
                            Stub.getDefaultImpl().show();
                            return;
                        }
                        obtain2.readException();

                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                }
            }

            // Rethrows the checked exception unchanged without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
