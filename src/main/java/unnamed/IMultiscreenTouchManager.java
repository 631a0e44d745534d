/*
 * Binder interface with one call, registerTouchListener. Stub.asInterface returns the local object
 * when the binder lives in this process and otherwise wraps it in a Proxy. The Proxy writes the
 * interface token and the listener's binder into a parcel and sends transaction 11 one way; when
 * transact reports false and a static default is set, the call goes to that default instead.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMultiscreenTouchManager extends IInterface {
   void registerTouchListener(IMultiscreenTouchListener listener);

   public abstract static class Stub extends Binder implements IMultiscreenTouchManager {
      public static IMultiscreenTouchManager asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface iin = binder.queryLocalInterface("com.multiscreen.mock.virtualdisplay.IMultiscreenTouchManager");
            // queryLocalInterface gives null for a binder from another process, so the Proxy path
            // is taken there.
            return (IMultiscreenTouchManager)(iin != null && iin instanceof IMultiscreenTouchManager? (IMultiscreenTouchManager)iin: new IMultiscreenTouchManager.Stub.Proxy(binder));
         }
      }

      public static IMultiscreenTouchManager getDefault() {
         return IMultiscreenTouchManager.Stub.Proxy.defaultImpl;
      }

      public static class Proxy implements IMultiscreenTouchManager {
         public static IMultiscreenTouchManager defaultImpl;
         public IBinder remote;

         public Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         @Override
         public void registerTouchListener(IMultiscreenTouchListener listener) {
            try {
               Parcel data = Parcel.obtain();

               try {
                  data.writeInterfaceToken("com.multiscreen.mock.virtualdisplay.IMultiscreenTouchManager");
                  IBinder listenerBinder = null;
                  // A null listener is written as a null binder rather than rejected.
                  if (listener != null) {
                     listenerBinder = listener.asBinder();
                  }

                  data.writeStrongBinder(listenerBinder);
                  // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the caller
                  // does not wait for the remote side.
                  if (!this.remote.transact(11, data, null, 1) && IMultiscreenTouchManager.Stub.getDefault() != null) {
                     IMultiscreenTouchManager.Stub.getDefault().registerTouchListener(listener);
                     return;
                  }
               } finally {
                  // Runs on every path, including the early return and a thrown RemoteException.
                  data.recycle();
               }
            } catch (RemoteException e) {
               throw rethrow(e);
            }

         }

         // Rethrows the remote failure without declaring it.
         @SuppressWarnings("unchecked")
         private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Erasure makes the cast a no-op, so the original RemoteException is thrown as is; the
            // RuntimeException return type only lets callers write throw.
            throw (T) thrown;
         }
      }
   }
}
