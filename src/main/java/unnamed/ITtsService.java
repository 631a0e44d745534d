/*
 * Binder interface for a remote TTS service: asInterface hands back the local object when the
 * binder lives in this process and otherwise wraps it in a Proxy. Each Proxy call writes the
 * interface token, the listener's binder and any arguments into a Parcel, sends them with a fixed
 * transaction code, rethrows any exception the service recorded, then reads the int result.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ITtsService extends IInterface {
  abstract class TtsServiceStub extends Binder implements ITtsService {
    /**
     * Returns null for a null binder; callers in the same process get the service object itself,
     * so no parcel marshalling happens.
     */
    public static ITtsService asInterface(IBinder binder) {
      if(binder == null) {
        return null;
      }

      IInterface localInterface = binder.queryLocalInterface("com.iflytek.adapter.ttsservice.aidl.TtsServiceAidl");
      if(localInterface != null && localInterface instanceof ITtsService) {
        return (ITtsService)localInterface;
      }

      return new Proxy(binder);
    }
    public static class Proxy implements ITtsService {
      /**
       * Binder of the remote service; every transaction goes through it and asBinder returns it.
       */
      public IBinder remote;

      public Proxy(IBinder remote) {
        super();
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public boolean enableCallback(TtsAgentListener2 listener, int value) {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.iflytek.adapter.ttsservice.aidl.TtsServiceAidl");
          // A null listener is sent as a null binder rather than rejected.
          IBinder listenerBinder = null;
          if(listener != null) {
            listenerBinder = listener.asBinder();
          }

          data.writeStrongBinder(listenerBinder);
          data.writeInt(value);
          // Code 1 selects enableCallback on the service side, while removeCallback uses 7 and
          // sendCommand uses 4, so these codes and the argument order must match the service's
          // numbering.
          this.remote.transact(1, data, reply, 0);
          // Throws any exception the service wrote into the reply before the result is read.
          reply.readException();
          // The boolean travels as an int, so any non-zero reply value means true.
          if(reply.readInt() != 0) {
            result = true;
          }

          return result;
        }
        catch(RemoteException e) {
          throw rethrow(e);
        }
        finally {
          // Both parcels come from the pool, so they are recycled in finally whether the call
          // returns or throws.
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public int removeCallback(TtsAgentListener2 listener) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {

          data.writeInterfaceToken("com.iflytek.adapter.ttsservice.aidl.TtsServiceAidl");
          IBinder listenerBinder = null;
          if(listener != null) {
            listenerBinder = listener.asBinder();
          }

          data.writeStrongBinder(listenerBinder);
          this.remote.transact(7, data, reply, 0);
          reply.readException();
          return reply.readInt();
        }
        catch(RemoteException e) {
          throw rethrow(e);
        }
        finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public int sendCommand(TtsAgentListener2 listener, String command) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {

          data.writeInterfaceToken("com.iflytek.adapter.ttsservice.aidl.TtsServiceAidl");
          IBinder listenerBinder = null;
          if(listener != null) {
            listenerBinder = listener.asBinder();
          }

          data.writeStrongBinder(listenerBinder);
          data.writeString(command);
          this.remote.transact(4, data, reply, 0);
          reply.readException();
          return reply.readInt();
        }
        catch(RemoteException e) {
          throw rethrow(e);
        }
        finally {
          reply.recycle();
          data.recycle();
        }
      }

      // Lets the checked RemoteException escape methods that declare no exceptions.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged;
        // the return type only lets callers write throw rethrow(e).
        throw (T) thrown;
      }
    }
  }

  boolean enableCallback(TtsAgentListener2 listener, int value) throws RemoteException;
  int removeCallback(TtsAgentListener2 listener) throws RemoteException;
  int sendCommand(TtsAgentListener2 listener, String command) throws RemoteException;
}
