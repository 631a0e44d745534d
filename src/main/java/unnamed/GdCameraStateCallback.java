/*
 * Binder callback contract through which a camera service reports state across processes: the
 * caller sends numbered transactions, and Stub unpacks each one into a call on one of the five
 * methods a subclass implements.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.autonavi.amapauto.gdarcameraservice.model.ArCameraOpenResultParam;

public interface GdCameraStateCallback extends IInterface {

    void onCameraClosed() throws RemoteException;

    void onCameraError(int i, String str) throws RemoteException;

    void onCameraOpened(ParcelFileDescriptor parcelFileDescriptor, ArCameraOpenResultParam arCameraOpenResultParam, String str) throws RemoteException;

    void onCameraReady() throws RemoteException;

    void onCameraStatus(int i, String str) throws RemoteException;

    public abstract static class Stub extends Binder implements GdCameraStateCallback {
        /**
         * attachInterface ties the descriptor to this object, so a lookup by that descriptor in
         * the same process gets this object directly.
         */
        public Stub() {
            attachInterface(this, "com.autonavi.amapauto.gdarcameraservice.IGDCameraStateCallBack");
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            ArCameraOpenResultParam arCameraOpenResultParam;
            // 1598968902 is IBinder.INTERFACE_TRANSACTION; the reply carries the descriptor so the
            // caller can confirm which interface it reached.
            if (i == 1598968902) {
                parcel2.writeString("com.autonavi.amapauto.gdarcameraservice.IGDCameraStateCallBack");
                return true;
            } else if (i == 1) {
                // Every code checks the caller's descriptor token before reading any argument;
                // writeNoException then tells the caller the call returned normally.
                parcel.enforceInterface("com.autonavi.amapauto.gdarcameraservice.IGDCameraStateCallBack");
                onCameraClosed();
                parcel2.writeNoException();
                return true;
            } else if (i == 2) {
                parcel.enforceInterface("com.autonavi.amapauto.gdarcameraservice.IGDCameraStateCallBack");
                onCameraReady();
                parcel2.writeNoException();
                return true;
            } else if (i == 3) {
                parcel.enforceInterface("com.autonavi.amapauto.gdarcameraservice.IGDCameraStateCallBack");
                // Each nullable argument is preceded by an int flag, with 0 meaning null. Reads
                // must follow the caller's write order: flag, descriptor, flag, result param, then
                // the string.
                ParcelFileDescriptor createFromParcel = parcel.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(parcel) : null;
                if (parcel.readInt() != 0) {
                    arCameraOpenResultParam = ArCameraOpenResultParam.CREATOR.createFromParcel(parcel);
                } else {
                    arCameraOpenResultParam = null;
                }
                onCameraOpened(createFromParcel, arCameraOpenResultParam, parcel.readString());
                parcel2.writeNoException();
                return true;
            } else if (i == 4) {
                parcel.enforceInterface("com.autonavi.amapauto.gdarcameraservice.IGDCameraStateCallBack");
                onCameraError(parcel.readInt(), parcel.readString());
                parcel2.writeNoException();
                return true;
            } else if (i != 5) {
                // Codes other than 1 to 5 and the interface query fall through to Binder's default
                // handling.
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel.enforceInterface("com.autonavi.amapauto.gdarcameraservice.IGDCameraStateCallBack");
                onCameraStatus(parcel.readInt(), parcel.readString());
                parcel2.writeNoException();
                return true;
            }
        }
    }
}
