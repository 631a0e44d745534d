/*
 * Defines a Binder IPC contract for exchanging ProtocolModel objects, querying support or status
 * by key, and registering callbacks by path, with both ends of the transport. On the serving side,
 * Stub.onTransact unpacks each numbered transaction from a Parcel and calls the abstract method a
 * subclass supplies. On the client side, Proxy packs arguments into a Parcel, sends them under the
 * same number and reads the reply. asInterface decides which end a caller gets: the local object
 * itself or a Proxy around a remote binder. Codes and field order within each Parcel must match
 * exactly between onTransact and the Proxy methods, or arguments are read misaligned.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.autonavi.amapauto.protocol.model.base.ProtocolModel;

public interface ProtocolAidlInterface extends IInterface {
    void registerCallback(String path, ProtocolCallBackInterface callback) throws RemoteException;

    void setConfigListener(AutoGetter listener) throws RemoteException;

    void unregisterCallback(String path, ProtocolCallBackInterface callback) throws RemoteException;

    ProtocolModel sendModel(ProtocolModel protocolModel) throws RemoteException;

    int processModel(ProtocolModel protocolModel) throws RemoteException;

    boolean isSupported(String key) throws RemoteException;

    int getStatus(String key) throws RemoteException;

    /**
     * Serving end: a subclass implements the seven interface methods, and Binder routes incoming
     * calls to onTransact.
     */
    public static abstract class Stub extends Binder implements ProtocolAidlInterface {
        /**
         * Written as the interface token on every Proxy request and checked by enforceInterface,
         * so both ends must use the same string.
         */
        private static final String DESCRIPTOR = "com.autonavi.amapauto.protocol.connector.IProtocolAidlInterface";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // can find it in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder lives in this process
         * so calls skip parceling, and otherwise a new Proxy.
         */
        public static ProtocolAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof ProtocolAidlInterface)) {
                return (ProtocolAidlInterface) iin;
            }
            return new Proxy(obj);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 to 7 map to processModel, getStatus, sendModel, setConfigListener,
            // unregisterCallback, registerCallback and isSupported; Proxy sends the same numbers.
            switch (code) {
                case 1: {
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int says whether a model follows: 0 means null, any other value
                    // means the model is read from the remaining data.
                    ProtocolModel _arg0 = data.readInt() != 0 ? ProtocolModel.CREATOR.createFromParcel(data) : null;
                    int _result = processModel(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getStatus(data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    ProtocolModel _arg0 = data.readInt() != 0 ? ProtocolModel.CREATOR.createFromParcel(data) : null;
                    ProtocolModel _result = sendModel(_arg0);
                    reply.writeNoException();
                    // The reply uses the same flag scheme: 1 followed by the model, or 0 alone for
                    // null.
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    // The binder argument is turned back into an interface object; a null binder
                    // becomes a null listener through asInterface.
                    setConfigListener(AutoGetter.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the path before the binder, the same order in which the Proxy writes
                    // them.
                    unregisterCallback(data.readString(), ProtocolCallBackInterface.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    registerCallback(data.readString(), ProtocolCallBackInterface.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean isSupported = isSupported(data.readString());
                    reply.writeNoException();
                    // The boolean travels as int 1 or 0.
                    reply.writeInt(isSupported ? 1 : 0);
                    return true;
                }
                // For this code the reply holds only the descriptor string, with no exception
                // header and no enforceInterface check.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Client-side wrapper. Every call blocks until the remote side replies (flags 0); a
         * RemoteException reaches the caller as it came.
         */
        public static class Proxy implements ProtocolAidlInterface {
            /**
             * Shared by all Proxy instances and read through getDefaultImpl; it is consulted only
             * when transact returns false, and no shown code assigns it.
             */
            public static ProtocolAidlInterface sDefaultImpl;
            /**
             * The binder every call is sent through; asBinder hands back this binder, not the
             * Proxy.
             */
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // unnamed.ProtocolAidlInterface
            public int processModel(ProtocolModel protocolModel) {
                // Both parcels come from the pool and are recycled in finally, after any delegated
                // call or thrown exception.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (protocolModel != null) {
                        _data.writeInt(1);
                        protocolModel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // When transact returns false and a default is set, the call goes to that
                    // implementation instead; with no default the reply is read anyway.
                    // readException rethrows any exception the serving side wrote before the
                    // result int.
                    if (!this.mRemote.transact(1, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().processModel(protocolModel);
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } catch (RemoteException e) {
                    // sneakyThrow always throws, so this throw is never reached; it only lets the
                    // compiler see that the method ends here.
                    throw Stub.sneakyThrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // unnamed.ProtocolAidlInterface
            public int getStatus(String path) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(path);
                    // Same pattern as processModel, with the path string in place of the flagged
                    // model.
                    if (!this.mRemote.transact(2, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getStatus(path);
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } catch (RemoteException e) {
                    throw Stub.sneakyThrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // unnamed.ProtocolAidlInterface
            public ProtocolModel sendModel(ProtocolModel protocolModel) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (protocolModel != null) {
                        _data.writeInt(1);
                        protocolModel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (!this.mRemote.transact(3, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().sendModel(protocolModel);
                    }
                    _reply.readException();
                    // Decodes the reply with the flag scheme onTransact writes for code 3; a 0
                    // flag yields null.
                    ProtocolModel _result = _reply.readInt() != 0 ? ProtocolModel.CREATOR.createFromParcel(_reply) : null;
                    return _result;
                } catch (RemoteException e) {
                    throw Stub.sneakyThrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // unnamed.ProtocolAidlInterface
            public void setConfigListener(AutoGetter listener) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null listener is sent as a null binder.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // The condition is the inverse of the one in value-returning methods: on
                    // success, or with no default, the reply's exception header is checked;
                    // otherwise the default gets the call.
                    if (this.mRemote.transact(4, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().setConfigListener(listener);
                    }
                } catch (RemoteException e) {
                    throw Stub.sneakyThrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // unnamed.ProtocolAidlInterface
            public void unregisterCallback(String path, ProtocolCallBackInterface callback) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(path);
                    // Path then binder, matching the read order of case 5 in onTransact.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (this.mRemote.transact(5, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().unregisterCallback(path, callback);
                    }
                } catch (RemoteException e) {
                    throw Stub.sneakyThrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // unnamed.ProtocolAidlInterface
            public void registerCallback(String path, ProtocolCallBackInterface callback) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(path);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (this.mRemote.transact(6, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().registerCallback(path, callback);
                    }
                } catch (RemoteException e) {
                    throw Stub.sneakyThrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // unnamed.ProtocolAidlInterface
            public boolean isSupported(String path) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(path);
                    // Starts false and turns true only if the reply int is nonzero.
                    boolean _result = false;
                    if (!this.mRemote.transact(7, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isSupported(path);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } catch (RemoteException e) {
                    throw Stub.sneakyThrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Returns the static fallback that the Proxy methods use; null unless sDefaultImpl has
         * been set.
         */
        public static ProtocolAidlInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
