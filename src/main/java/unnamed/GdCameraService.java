package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Surface;

import com.autonavi.amapauto.gdarcameraservice.model.GDArCameraParam;

/**
 * Remote interface for querying and driving cameras by name. Every method answers with a boolean.
 */
public interface GdCameraService extends IInterface {
    /**
     * The callback travels as its binder, so the remote side receives a reference to it rather
     * than a copy.
     */
    boolean addCallback(String cameraName, GdCameraStateCallback gdCameraStateCallback);

    boolean isAvailable(String cameraName);

    boolean isConnected(String cameraName);

    boolean isEnabled(String cameraName);

    boolean isRunning(String cameraName);

    boolean isSupported(String cameraName);

    boolean removeCallback(String cameraName, GdCameraStateCallback gdCameraStateCallback);

    /**
     * param and surface may each be null; the proxy sends a presence flag for each one.
     */
    boolean startCamera(String cameraName, GDArCameraParam param, Surface surface);

    /**
     * Abstract Binder base that provides the descriptor and the static asInterface and
     * getDefaultImpl helpers used by clients.
     */
    public static abstract class GdCameraServiceStub extends Binder implements GdCameraService {
        /**
         * This interface token is written first into every request. Both ends must use the same
         * string for a request to be accepted.
         */
        private static final String DESCRIPTOR = "com.autonavi.amapauto.gdarcameraservice.IGDCameraService";

        public static class GdCameraServiceProxy implements GdCameraService {
            /**
             * The fallback target used when transact returns false. It stays null unless code
             * assigns it, and while it is null the proxy goes on to read the reply.
             */
            public static GdCameraService defaultImpl;
            /**
             * Binder of the service. Every method sends through it, and asBinder returns it.
             */
            public IBinder remote;

            public GdCameraServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Transaction code 1. Sends the camera name and the callback's binder, or null when
             * there is no callback, and turns the int reply into a boolean.
             */
            @Override
            public boolean addCallback(String cameraName, GdCameraStateCallback gdCameraStateCallback) {
                boolean _result;
                // Both parcels come from the platform pool. The finally block returns them after a
                // normal return, an early return through defaultImpl, or an exception.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The descriptor must come before the arguments, because the receiving side
                    // reads it first.
                    _data.writeInterfaceToken(GdCameraServiceStub.DESCRIPTOR);
                    _data.writeString(cameraName);
                    _data.writeStrongBinder(gdCameraStateCallback != null ? gdCameraStateCallback.asBinder() : null);
                    // Flags 0 makes this a blocking two-way call. A false result means code 1 went
                    // unhandled; if defaultImpl is set, the same call is replayed on it.
                    if (!this.remote.transact(1, _data, _reply, 0) && GdCameraServiceStub.getDefaultImpl() != null) {
                        return GdCameraServiceStub.getDefaultImpl().addCallback(cameraName, gdCameraStateCallback);
                    }
                    // Throws here if the remote side wrote an exception into the reply, before any
                    // result is read.
                    _reply.readException();
                    // Any nonzero int counts as true. For example, 1 gives true and 0 gives false.
                    if (_reply.readInt() != 0) {
                        _result = true;
                    } else {
                        _result = false;
                    }
                    return _result;
                } catch (RemoteException e) {
                    // RemoteException is a checked exception that the interface does not declare,
                    // so it is rethrown unchanged as if unchecked.
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Transaction code 2, with the same layout as addCallback: descriptor, camera name,
             * then the callback binder or null.
             */
            @Override
            public boolean removeCallback(String cameraName, GdCameraStateCallback gdCameraStateCallback) {
                boolean _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GdCameraServiceStub.DESCRIPTOR);
                    _data.writeString(cameraName);
                    _data.writeStrongBinder(gdCameraStateCallback != null ? gdCameraStateCallback.asBinder() : null);
                    if (!this.remote.transact(2, _data, _reply, 0) && GdCameraServiceStub.getDefaultImpl() != null) {
                        return GdCameraServiceStub.getDefaultImpl().removeCallback(cameraName, gdCameraStateCallback);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    } else {
                        _result = false;
                    }
                    return _result;
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Transaction code 5. Sends just the descriptor and the camera name; the other query
             * methods use this layout with their own codes.
             */
            @Override
            public boolean isSupported(String cameraName) {
                boolean _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GdCameraServiceStub.DESCRIPTOR);
                    _data.writeString(cameraName);
                    if (!this.remote.transact(5, _data, _reply, 0) && GdCameraServiceStub.getDefaultImpl() != null) {
                        return GdCameraServiceStub.getDefaultImpl().isSupported(cameraName);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    } else {
                        _result = false;
                    }
                    return _result;
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Transaction code 6, with the same layout as isSupported.
             */
            @Override
            public boolean isConnected(String cameraName) {
                boolean _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GdCameraServiceStub.DESCRIPTOR);
                    _data.writeString(cameraName);
                    if (!this.remote.transact(6, _data, _reply, 0) && GdCameraServiceStub.getDefaultImpl() != null) {
                        return GdCameraServiceStub.getDefaultImpl().isConnected(cameraName);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    } else {
                        _result = false;
                    }
                    return _result;
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Transaction code 7. The order is camera name, then the param flag and data, then the
             * surface flag and data, and it must match what the receiving side reads.
             */
            @Override
            public boolean startCamera(String cameraName, GDArCameraParam params, Surface surface) {
                boolean _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GdCameraServiceStub.DESCRIPTOR);
                    _data.writeString(cameraName);
                    // Example: with params present and surface null, the parcel holds 1, the
                    // params' fields, then 0 with nothing after it.
                    if (params != null) {
                        _data.writeInt(1);
                        params.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (surface != null) {
                        _data.writeInt(1);
                        surface.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (!this.remote.transact(7, _data, _reply, 0) && GdCameraServiceStub.getDefaultImpl() != null) {
                        return GdCameraServiceStub.getDefaultImpl().startCamera(cameraName, params, surface);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    } else {
                        _result = false;
                    }
                    return _result;
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Transaction code 8, with the same layout as isSupported.
             */
            @Override
            public boolean isAvailable(String cameraName) {
                boolean _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GdCameraServiceStub.DESCRIPTOR);
                    _data.writeString(cameraName);
                    if (!this.remote.transact(8, _data, _reply, 0) && GdCameraServiceStub.getDefaultImpl() != null) {
                        return GdCameraServiceStub.getDefaultImpl().isAvailable(cameraName);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    } else {
                        _result = false;
                    }
                    return _result;
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Transaction code 9, with the same layout as isSupported.
             */
            @Override
            public boolean isRunning(String cameraName) {
                boolean _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GdCameraServiceStub.DESCRIPTOR);
                    _data.writeString(cameraName);
                    if (!this.remote.transact(9, _data, _reply, 0) && GdCameraServiceStub.getDefaultImpl() != null) {
                        return GdCameraServiceStub.getDefaultImpl().isRunning(cameraName);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    } else {
                        _result = false;
                    }
                    return _result;
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Transaction code 10, with the same layout as isSupported.
             */
            @Override
            public boolean isEnabled(String cameraName) {
                boolean _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GdCameraServiceStub.DESCRIPTOR);
                    _data.writeString(cameraName);
                    if (!this.remote.transact(10, _data, _reply, 0) && GdCameraServiceStub.getDefaultImpl() != null) {
                        return GdCameraServiceStub.getDefaultImpl().isEnabled(cameraName);
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    } else {
                        _result = false;
                    }
                    return _result;
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast to T is erased at runtime, so the original exception propagates as it
                // is. The RuntimeException return type lets callers write throw rethrow(e), so the
                // compiler sees the catch block end there.
                throw (T) thrown;
            }
        }

        /**
         * Returns null for a null binder. When the service object lives in this process,
         * queryLocalInterface returns it and it is used directly with no parceling. Otherwise a
         * new proxy is made on each call.
         */
        public static GdCameraService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local interface of another type registered under this descriptor is also wrapped
            // in a proxy.
            if (iin == null || !(iin instanceof GdCameraService)) {
                return new GdCameraServiceProxy(obj);
            }
            return (GdCameraService) iin;
        }

        /**
         * Returns the proxy's static defaultImpl, which is null unless assigned.
         */
        public static GdCameraService getDefaultImpl() {
            return GdCameraServiceProxy.defaultImpl;
        }
    }
}
