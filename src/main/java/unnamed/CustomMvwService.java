/*
 * Defines a Binder interface with three calls that each return an int, plus the client-side
 * plumbing for it. Stub.asInterface turns an IBinder into a CustomMvwService: a same-process
 * object registered under the descriptor is returned directly, and anything else is wrapped in a
 * Proxy. Each Proxy method writes the descriptor token and its arguments into pooled Parcels,
 * calls transact with a fixed code, then rethrows any exception recorded in the reply and reads
 * one int back. When transact reports false and Proxy.sDefaultImpl is set, the call goes to that
 * object instead.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface CustomMvwService extends IInterface {
    int startTask(String sceneName, List<String> sessionId, boolean debug,
                  String eirpSessId, CustomMvwListener customMvwListener) throws RemoteException;

    int startTaskWithoutTag(String paramStr, List<String> words, boolean useSnowBoy,
                            CustomMvwListener icustomMvwListener) throws RemoteException;

    int query(String sceneName) throws RemoteException;

    abstract class Stub extends Binder implements CustomMvwService {


        /**
         * A null binder yields null, so callers must check the result before use.
         */
        public static CustomMvwService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface finds an object only when the binder lives in this process, and
            // the instanceof check rejects one of another type.
            IInterface iin = obj.queryLocalInterface("com.iflytek.adapter.custommvwservice.aidl.CustomMvwAidlService");
            if (iin != null && iin instanceof CustomMvwService) {
                return (CustomMvwService) iin;
            }
            // A remote binder gets a new Proxy on each call, with no caching.
            return new Proxy(obj);
        }

        public static class Proxy implements CustomMvwService {
            /**
             * Static, so all Proxy instances share one fallback, which is read through
             * Stub.getDefaultImpl.
             */
            public static CustomMvwService sDefaultImpl;
            public IBinder remote;

            @Override
            public int startTask(String sceneName, List<String> sessionId, boolean debug,
                                 String eirpSessId, CustomMvwListener customMvwListener) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int _result;
                    try {
                        // The token goes first, and the later writes must keep this order and
                        // these types because a Parcel is read back positionally.
                        _data.writeInterfaceToken("com.iflytek.adapter.custommvwservice.aidl.CustomMvwAidlService");
                        _data.writeString(sceneName);
                        _data.writeStringList(sessionId);
                        // The boolean travels as an int: 1 for true, 0 for false.
                        _data.writeInt(debug?1:0);
                        _data.writeString(eirpSessId);
                        // A null listener is sent as a null binder; a non-null one is passed as
                        // its binder.
                        _data.writeStrongBinder((customMvwListener != null) ? customMvwListener.asBinder() : null);
                        // Code 1 selects startTask, code 2 startTaskWithoutTag and code 3 query.
                        // If transact returns false and no default implementation is set,
                        // execution falls through to reading the reply.
                        if (!this.remote.transact(1, _data, _reply, 0)) {
                            if (Stub.getDefaultImpl() != null) {
                                _result = Stub.getDefaultImpl().startTask(sceneName, sessionId, debug,
                                        eirpSessId, customMvwListener);
                                return _result;
                            }
                        }
                        // readException must come before readInt because it throws any exception
                        // the remote side wrote in place of a result.
                        _reply.readException();
                        _result = _reply.readInt();
                    } finally {
                        // Both parcels return to the pool on every path, including the early
                        // return through the default implementation.
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                } catch (Throwable thrown) {
                    // RemoteException and other throwables pass through unchanged, though this
                    // method declares no checked exceptions.
                    throw sneakyThrow(thrown);
                }
            }

            public Proxy(IBinder paramIBinder) {
                this.remote = paramIBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int query(String sceneName) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    int _result;
                    try {
                        _data.writeInterfaceToken("com.iflytek.adapter.custommvwservice.aidl.CustomMvwAidlService");
                        _data.writeString(sceneName);
                        if (!this.remote.transact(3, _data, _reply, 0)) {
                            if (Stub.getDefaultImpl() != null) {
                                _result = Stub.getDefaultImpl().query(sceneName);
                                return _result;
                            }
                        }
                        _reply.readException();
                        _result = _reply.readInt();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            public int startTaskWithoutTag(String paramStr, List<String> words, boolean useSnowBoy, CustomMvwListener icustomMvwListener) {
                try {
                    Parcel localParcel1 = Parcel.obtain();
                    Parcel localParcel2 = Parcel.obtain();
                    int result;
                    try
                    {
                        localParcel1.writeInterfaceToken("com.iflytek.adapter.custommvwservice.aidl.CustomMvwAidlService");
                        localParcel1.writeString(paramStr);
                        localParcel1.writeStringList(words);
                        localParcel1.writeInt(useSnowBoy ? 1 : 0);
                        localParcel1.writeStrongBinder(icustomMvwListener != null ? icustomMvwListener.asBinder() : null);
                        // This uses the same fallback rule as startTask, written as one condition.
                        if ((!remote.transact(2, localParcel1, localParcel2, 0)) && (Stub.getDefaultImpl() != null))
                        {
                            result = Stub.getDefaultImpl().startTaskWithoutTag(paramStr, words, useSnowBoy, icustomMvwListener);
                            return result;
                        }
                        localParcel2.readException();
                        result = localParcel2.readInt();
                    }
                    finally
                    {
                        localParcel2.recycle();
                        localParcel1.recycle();
                    }
                    return result;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows any throwable, checked ones included, without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * Returns the shared fallback, or null while none is assigned.
         */
        public static CustomMvwService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
}
