/*
 * Declares a five-method Binder callback interface and its marshalling in both directions. Proxy
 * turns each call into a transaction with a fixed code and Parcel layout. Stub.onTransact reads
 * the same layout back and calls the matching method on the local implementation. Both sides share
 * DESCRIPTOR as the interface token, and each model argument travels as an int presence flag
 * followed by the parcelled model. When a transaction is not handled and a default implementation
 * is set, Proxy calls that implementation locally instead.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.autonavi.amapauto.protocol.model.base.ProtocolModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

public interface ProtocolCallBackInterface extends IInterface {
    /**
     * The transaction codes are onProtocolResult 1, onProtocolError 2, onProtocolNotify 3,
     * onPayloadReceived 4 and onPayloadChanged 5; Stub and Proxy must agree on them.
     */
    void onPayloadChanged(String payload) throws RemoteException;

    void onPayloadReceived(String payload) throws RemoteException;

    void onProtocolError(ProtocolErrorModel protocol_error_model) throws RemoteException;

    void onProtocolNotify(ProtocolModel protocol_model) throws RemoteException;

    void onProtocolResult(ProtocolModel protocol_model) throws RemoteException;

    public static abstract class Stub extends Binder implements ProtocolCallBackInterface {
        /**
         * The interface token that Proxy writes first and onTransact checks with enforceInterface;
         * both ends must use the same string.
         */
        private static final String DESCRIPTOR = "com.autonavi.amapauto.protocol.connector.IProtocolCallBackInterface";

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface can return it to
            // callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the local object when the binder is in this
         * process and implements the interface, and otherwise a new Proxy that marshals each call.
         */
        public static ProtocolCallBackInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ProtocolCallBackInterface)) ? new Proxy(iBinder) : (ProtocolCallBackInterface) queryLocalInterface;
        }

        /**
         * The shared fallback that Proxy uses when a transaction is not handled; it stays null
         * until the public field is assigned.
         */
        public static ProtocolCallBackInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            ProtocolModel resultModel;
            ProtocolErrorModel protocolErrorModel;
            ProtocolModel notifyModel;
            // The nested checks route codes 1 to 5 to their methods. Each branch checks the token,
            // reads arguments in the order Proxy writes them, calls the method and writes a
            // no-exception header into the reply.
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            if (code != 5) {
                                if (code != 1598968902) {
                                    // Unknown codes fall through to Binder's default handling.
                                    return super.onTransact(code, data, reply, flags);
                                }
                                // The descriptor query is answered with DESCRIPTOR and needs no
                                // token check.
                                reply.writeString(DESCRIPTOR);
                                return true;
                            }
                            data.enforceInterface(DESCRIPTOR);
                            String changedPayload = data.readString();
                            onPayloadChanged(changedPayload);
                            reply.writeNoException();
                            return true;
                        }
                        data.enforceInterface(DESCRIPTOR);
                        String receivedPayload = data.readString();
                        onPayloadReceived(receivedPayload);
                        reply.writeNoException();
                        return true;
                    }
                    data.enforceInterface(DESCRIPTOR);
                    // A non-zero int means a model follows; zero delivers null to the callback.
                    if (data.readInt() != 0) {
                        notifyModel = ProtocolModel.CREATOR.createFromParcel(data);
                    } else {
                        notifyModel = null;
                    }
                    onProtocolNotify(notifyModel);
                    reply.writeNoException();
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                if (data.readInt() != 0) {
                    protocolErrorModel = ProtocolErrorModel.CREATOR.createFromParcel(data);
                } else {
                    protocolErrorModel = null;
                }
                onProtocolError(protocolErrorModel);
                reply.writeNoException();
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            if (data.readInt() != 0) {
                resultModel = ProtocolModel.CREATOR.createFromParcel(data);
            } else {
                resultModel = null;
            }
            onProtocolResult(resultModel);
            reply.writeNoException();
            return true;
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Used as throw sneakyThrow(e), so T is inferred as RuntimeException. The checked
            // RemoteException then leaves Proxy methods that declare no throws clause. The throw
            // at the call site satisfies flow analysis, although this method itself never returns.
            throw (T) thrown;
        }

        public static class Proxy implements ProtocolCallBackInterface {
            /**
             * Shared by every Proxy. When it is set, it receives calls whose transact returns
             * false.
             */
            public static ProtocolCallBackInterface sDefaultImpl;
            /**
             * The other side's binder; every call is sent through it.
             */
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onPayloadChanged(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    // Flags 0 make a blocking call that waits for the reply, and readException
                    // rethrows an exception the remote side wrote. If transact returns false and a
                    // default implementation exists, that implementation gets the same argument
                    // instead.
                    if (this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onPayloadChanged(str);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    // Both parcels go back to the pool on every path, including when an exception
                    // is thrown.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPayloadReceived(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(str);
                    // Code 4 reaches onPayloadReceived. The string is written with no presence
                    // flag, which matches the plain readString on the receiving side.
                    if (this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onPayloadReceived(str);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onProtocolError(ProtocolErrorModel protocolErrorModel) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Writes the presence flag that onTransact reads before unparcelling: 1
                    // followed by the model, or 0 for null.
                    if (protocolErrorModel != null) {
                        data.writeInt(1);
                        protocolErrorModel.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 2 must match the onProtocolError branch in onTransact.
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onProtocolError(protocolErrorModel);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onProtocolNotify(ProtocolModel protocolModel) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (protocolModel != null) {
                        data.writeInt(1);
                        protocolModel.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 3 reaches the onProtocolNotify branch.
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onProtocolNotify(protocolModel);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onProtocolResult(ProtocolModel protocolModel) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (protocolModel != null) {
                        data.writeInt(1);
                        protocolModel.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 1 reaches the onProtocolResult branch.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onProtocolResult(protocolModel);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
