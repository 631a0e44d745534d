/*
 * Declares a Binder interface for a widget view service and a server-side Stub that turns incoming
 * transactions into calls on the five abstract methods. A subclass of Stub implements the methods,
 * and onTransact picks one by transaction code (1 to 5), reads its arguments from the Parcel in a
 * fixed order, and writes an empty exception header, plus any result, to the reply. The
 * interface-descriptor query is answered with the descriptor string, and unknown codes go to
 * Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.Surface;

public interface AutoSimilarWidgetViewService extends IInterface {
    void dispatchTouchEvent(MotionEvent event);

    boolean isWidgetShown();

    void registerCallback(AutoWidgetStateProvider provider);

    void setOverlaySurface(Surface surface, int displayId);

    void setPreviewSurface(Surface surface, int displayId);

    /**
     * Each instance registers itself under the descriptor string, so local callers get the object
     * back directly instead of going through a proxy.
     */
    public static abstract class Stub extends Binder implements AutoSimilarWidgetViewService {
        public Stub() {
            attachInterface(this, "com.autosimilarwidget.view.IAutoSimilarWidgetViewService");
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        data.enforceInterface("com.autosimilarwidget.view.IAutoSimilarWidgetViewService");
                        // A nullable Parcelable is sent as an int flag followed by its data, so a
                        // flag of 0 gives null; the display id comes after the surface, so the
                        // read order must match the sender's write order.
                        setPreviewSurface(data.readInt() != 0 ? Surface.CREATOR.createFromParcel(data) : null, data.readInt());
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface("com.autosimilarwidget.view.IAutoSimilarWidgetViewService");
                        setOverlaySurface(data.readInt() != 0 ? Surface.CREATOR.createFromParcel(data) : null, data.readInt());
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface("com.autosimilarwidget.view.IAutoSimilarWidgetViewService");
                        boolean _result = isWidgetShown();
                        reply.writeNoException();
                        // The boolean travels as an int, 1 for true and 0 for false, after the
                        // exception header.
                        reply.writeInt(_result ? 1 : 0);
                        return true;
                    case 4:
                        data.enforceInterface("com.autosimilarwidget.view.IAutoSimilarWidgetViewService");
                        registerCallback(AutoWidgetStateProvider.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface("com.autosimilarwidget.view.IAutoSimilarWidgetViewService");
                        dispatchTouchEvent(data.readInt() != 0 ? MotionEvent.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    default:
                        // Any code outside 1 to 5 goes to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString("com.autosimilarwidget.view.IAutoSimilarWidgetViewService");
                return true;
            }
        }
    }
}
