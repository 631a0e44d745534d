/*
 * Defines a Binder interface for reading values by integer id (ints, floats, strings, booleans and
 * int or float arrays) together with both of its ends. The service side extends Stub and
 * implements the seven methods; Stub.onTransact checks the descriptor token, reads the id, calls
 * the method and writes a no-exception marker followed by the result. The client side uses the
 * Proxy returned by asInterface, which writes the token and id, sends the matching transaction
 * code and reads the exception marker before the result. Proxy and Stub must agree on the codes 1
 * to 7 and on the order of values in each parcel, or calls read the wrong data.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IGetter extends IInterface {

    /**
     * Both boolean methods cross the Binder as an int, 1 for true and 0 for false; the Proxy
     * treats any nonzero reply as true.
     */
    boolean checkFlag(int flagId);

    boolean isEnabled(int propertyId);

    //通过标识符获取Integer信息
    int getIntProperty(int propertyId);

    //通过标识符获取Float信息
    float getFloatProperty(int propertyId);

    //通过标识符获取Float数组
    float[] getFloatArray(int propertyId);

    //通过标识符获取字符串信息
    String getStringProperty(int propertyId);

    //通过标识符获取整型数组
    int[] getIntArray(int propertyId);

    /**
     * Base for the service-side object; constructing it registers this object under the descriptor
     * string, which lets asInterface find it through queryLocalInterface in the same process.
     */
    abstract class Stub extends Binder implements IGetter {

        public Stub() {
            attachInterface(this, "com.autonavi.amapauto.adapter.IGetter");
        }

        public static IGetter asInterface(IBinder binder) {
            // A null binder gives null rather than a Proxy.
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.autonavi.amapauto.adapter.IGetter");
            // A binder from another process, or one whose local interface is not an IGetter, is
            // wrapped in a new Proxy; otherwise the local object is returned and calls skip
            // parceling.
            if (iInterface == null || !(iInterface instanceof IGetter)) {
                return new Proxy(binder);
            }
            return (IGetter) iInterface;
        }

        /**
         * Returns the fallback held in Proxy.defaultImpl, which stays null until a caller assigns
         * it.
         */
        public static IGetter getDefault() {
            return Proxy.defaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            int flagResult = 0;
            // For code 1598968902 the stub answers with the descriptor string alone, without
            // checking a token or calling any method; every other code goes through the switch.
            if (code != 1598968902) {
                switch (code) {
                    case 1: //通过标识符获取Integer信息
                        // enforceInterface throws if the caller's token is not this descriptor,
                        // before the id is read; each case reads exactly one int id, matching the
                        // one int each Proxy method writes.
                        data.enforceInterface("com.autonavi.amapauto.adapter.IGetter");
                        int intProperty = getIntProperty(data.readInt());
                        // writeNoException must come before the result, because the Proxy calls
                        // readException before it reads the value.
                        reply.writeNoException();
                        reply.writeInt(intProperty);
                        return true;
                    case 2: //通过标识符获取Float信息
                        data.enforceInterface("com.autonavi.amapauto.adapter.IGetter");
                        float floatProperty = getFloatProperty(data.readInt());
                        reply.writeNoException();
                        reply.writeFloat(floatProperty);
                        return true;
                    case 3:
                        data.enforceInterface("com.autonavi.amapauto.adapter.IGetter");
                        boolean isEnabled = isEnabled(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(isEnabled ? 1 : 0);
                        return true;
                    case 4:  //通过标识符获取字符串信息
                        data.enforceInterface("com.autonavi.amapauto.adapter.IGetter");
                        String stringProperty = getStringProperty(data.readInt());
                        reply.writeNoException();
                        reply.writeString(stringProperty);
                        return true;
                    case 5: //通过标识符获取整型数组
                        data.enforceInterface("com.autonavi.amapauto.adapter.IGetter");
                        int[] intArray = getIntArray(data.readInt());
                        reply.writeNoException();
                        reply.writeIntArray(intArray);
                        return true;
                    case 6: //通过标识符获取Float数组
                        data.enforceInterface("com.autonavi.amapauto.adapter.IGetter");
                        float[] floatArray = getFloatArray(data.readInt());
                        reply.writeNoException();
                        reply.writeFloatArray(floatArray);
                        return true;
                    case 7:
                        data.enforceInterface("com.autonavi.amapauto.adapter.IGetter");
                        boolean checkFlag = checkFlag(data.readInt());
                        reply.writeNoException();
                        // Uses the same 1/0 encoding as case 3, written through flagResult, which
                        // starts at 0.
                        if (checkFlag) {
                            flagResult = 1;
                        }
                        reply.writeInt(flagResult);
                        return true;
                    default:
                        try {
                            // Unknown codes go to Binder's own handling, which declares
                            // RemoteException; this override does not declare it, so the exception
                            // is rethrown through sneakyThrow.
                            return super.onTransact(code, data, reply, flags);
                        } catch (RemoteException e) {
                            throw sneakyThrow(e);
                        }
                }
            } else {
                reply.writeString("com.autonavi.amapauto.adapter.IGetter");
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        // 不声明受检异常而原样抛出
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the exception itself is thrown; the
            // RuntimeException return type lets callers write throw sneakyThrow(e), and the method
            // never returns normally.
            throw (T) thrown;
        }

        /**
         * Client-side implementation that turns each call into one transaction on remote; each
         * instance holds its own binder, while defaultImpl is a single static fallback shared by
         * all of them.
         */
        public static class Proxy implements IGetter {
            /**
             * When set, it receives any call whose transact returns false; while it is null, the
             * reply is read as usual.
             */
            public static IGetter defaultImpl;
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean checkFlag(int propertyId) {
                boolean result = false;
                // Parcels come from the platform pool and are recycled in finally on every path,
                // including the early return to defaultImpl and a thrown exception.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token and id are written in the order onTransact reads them: first the
                    // token for enforceInterface, then the int id.
                    data.writeInterfaceToken("com.autonavi.amapauto.adapter.IGetter");
                    data.writeInt(propertyId);
                    if (!this.remote.transact(7, data, reply, 0) && Stub.getDefault() != null) {
                        return Stub.getDefault().checkFlag(propertyId);
                    }
                    // readException rethrows an exception the remote side wrote in place of the
                    // no-exception marker, so it must come before the value is read.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } catch (RemoteException e) {
                    // RemoteException from transact is rethrown unchecked because the interface
                    // methods do not declare it.
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isEnabled(int propertyId) {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.autonavi.amapauto.adapter.IGetter");
                    data.writeInt(propertyId);
                    // Code 3 must match case 3 in onTransact; sending a different code would call
                    // a different method on the service.
                    if (!this.remote.transact(3, data, reply, 0) && Stub.getDefault() != null) {
                        return Stub.getDefault().isEnabled(propertyId);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getIntProperty(int propertyId) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.autonavi.amapauto.adapter.IGetter");
                    data.writeInt(propertyId);
                    // Code 1 pairs with writeInt in case 1 and readInt below.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefault() != null) {
                        return Stub.getDefault().getIntProperty(propertyId);
                    }
                    reply.readException();
                    return reply.readInt();
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public float getFloatProperty(int propertyId) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.autonavi.amapauto.adapter.IGetter");
                    data.writeInt(propertyId);
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefault() != null) {
                        return Stub.getDefault().getFloatProperty(propertyId);
                    }
                    reply.readException();
                    return reply.readFloat();
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public float[] getFloatArray(int propertyId) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.autonavi.amapauto.adapter.IGetter");
                    data.writeInt(propertyId);
                    if (!this.remote.transact(6, data, reply, 0) && Stub.getDefault() != null) {
                        return Stub.getDefault().getFloatArray(propertyId);
                    }
                    reply.readException();
                    // createFloatArray allocates a new array sized from the reply, so the caller
                    // owns the result.
                    return reply.createFloatArray();
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getStringProperty(int propertyId) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.autonavi.amapauto.adapter.IGetter");
                    data.writeInt(propertyId);
                    if (!this.remote.transact(4, data, reply, 0) && Stub.getDefault() != null) {
                        return Stub.getDefault().getStringProperty(propertyId);
                    }
                    reply.readException();
                    return reply.readString();
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int[] getIntArray(int propertyId) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.autonavi.amapauto.adapter.IGetter");
                    data.writeInt(propertyId);
                    if (!this.remote.transact(5, data, reply, 0) && Stub.getDefault() != null) {
                        return Stub.getDefault().getIntArray(propertyId);
                    }
                    reply.readException();
                    // Works like getFloatArray, using code 5 and an int array.
                    return reply.createIntArray();
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            // 不声明受检异常而原样抛出
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // Works like Stub's helper: the erased cast rethrows the checked exception
                // unchanged.
                throw (T) thrown;
            }
        }
    }
}
