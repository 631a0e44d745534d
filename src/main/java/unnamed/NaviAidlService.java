/*
 * Declares a binder interface for querying navigation capabilities, plus a Stub base class that
 * unpacks incoming transactions and dispatches them to those methods. Each transaction code from 1
 * to 16 checks the interface descriptor, reads its arguments from the Parcel in a fixed order and
 * calls one method. It then writes a no-exception marker followed by the result, with booleans
 * sent as 1 or 0. Implementers extend Stub and supply the methods, and the Stub serves as its own
 * binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NaviAidlService extends IInterface {
    void setNaviMode(int mode);

    boolean checkCapability(int capability, int value);

    boolean checkNaviFunction(String function, int type);

    boolean checkNaviFunctionVersion(String function, int type, int version);

    boolean checkNaviFunctionParams(String function, int type, String params);

    boolean registerCallback(NaviListener listener);

    boolean checkFunctionEnabled(String function, int type);

    boolean isFunctionAvailable(String function, int type);

    boolean isLicensed(String name);

    boolean isModuleInstalled(String module);

    boolean isSupportedPackage(String packageName);

    boolean isNaviFunctionEnabled(String function);

    boolean isNaviPackage(String packageName);

    boolean isAuthorized(String name);

    boolean isNaviRunning();

    String getNaviVersion();

    /**
     * Attaching the descriptor in the constructor lets queryLocalInterface hand this object
     * directly to same-process callers instead of a proxy.
     */
    public abstract static class Stub extends Binder implements NaviAidlService {
        public Stub() {
            this.attachInterface(this, "com.iflytek.navi.aidl.NaviAidlService");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result;
            switch(code) {
                case 1:
                    // enforceInterface throws SecurityException if the parcel's descriptor header
                    // differs, before any argument is read.
                    data.enforceInterface("com.iflytek.navi.aidl.NaviAidlService");
                    // The callback arrives as a raw binder, and the listener's stub wraps it into
                    // its interface form.
                    result = this.registerCallback(unnamed.NaviListener.NaviStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    // Booleans travel as int: true as 1, false as 0.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface("com.iflytek.navi.aidl.NaviAidlService");
                    // Reads a string and then an int, for name and type; codes 3 and 4 read their
                    // arguments in the same order.
                    result = this.isFunctionAvailable(data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface("com.iflytek.navi.aidl.NaviAidlService");
                    result = this.checkNaviFunction(data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 4:
                    data.enforceInterface("com.iflytek.navi.aidl.NaviAidlService");
                    result = this.checkFunctionEnabled(data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 5:
                    data.enforceInterface("com.iflytek.navi.aidl.NaviAidlService");
                    // Both ints are read as capability and then value, matching the parameter
                    // order.
                    result = this.checkCapability(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 6:
                    data.enforceInterface("com.iflytek.navi.aidl.NaviAidlService");
                    // Reads the function name, the type and then the version.
                    result = this.checkNaviFunctionVersion(data.readString(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 7:
                    data.enforceInterface("com.iflytek.navi.aidl.NaviAidlService");
                    result = this.isNaviPackage(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 8:
                    data.enforceInterface("com.iflytek.navi.aidl.NaviAidlService");
                    // Reads the function name, the type and then a params string.
                    result = this.checkNaviFunctionParams(data.readString(), data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 9:
                    data.enforceInterface("com.iflytek.navi.aidl.NaviAidlService");
                    result = this.isNaviRunning();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 10:
                    data.enforceInterface("com.iflytek.navi.aidl.NaviAidlService");
                    result = this.isLicensed(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 11:
                    data.enforceInterface("com.iflytek.navi.aidl.NaviAidlService");
                    result = this.isAuthorized(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 12:
                    data.enforceInterface("com.iflytek.navi.aidl.NaviAidlService");
                    result = this.isModuleInstalled(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 13:
                    data.enforceInterface("com.iflytek.navi.aidl.NaviAidlService");
                    result = this.isSupportedPackage(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 14:
                    data.enforceInterface("com.iflytek.navi.aidl.NaviAidlService");
                    // setNaviMode returns nothing, so the reply holds only the no-exception
                    // marker.
                    this.setNaviMode(data.readInt());
                    reply.writeNoException();
                    return true;
                case 15:
                    data.enforceInterface("com.iflytek.navi.aidl.NaviAidlService");
                    result = this.isNaviFunctionEnabled(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 16:
                    data.enforceInterface("com.iflytek.navi.aidl.NaviAidlService");
                    // This reply carries a string instead of an int; a null version is written as
                    // a null string.
                    String version = this.getNaviVersion();
                    reply.writeNoException();
                    reply.writeString(version);
                    return true;
                // interface descriptor query
                case 1598968902:
                    // Answers with the descriptor without calling enforceInterface, because the
                    // caller is asking which interface this is.
                    reply.writeString("com.iflytek.navi.aidl.NaviAidlService");
                    return true;
                default:
                    // Codes not handled here fall through to Binder's default handling, which
                    // returns false for codes it does not recognise.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            // The Stub is both the interface implementation and its binder.
            return this;
        }
    }
}
