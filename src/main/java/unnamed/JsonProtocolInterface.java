/*
 * Binder contract for sending JSON strings tagged with an action and for registering or
 * unregistering a receiver per action, in the shape AIDL generates. The stub, on the serving side,
 * decodes each parcel in onTransact and dispatches to the abstract methods. The proxy, on the
 * calling side, writes the interface token and arguments, transacts and rethrows any exception
 * written to the reply. asInterface picks the local object in the same process and a proxy
 * otherwise, so the descriptor string and transaction codes must match on both sides.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface JsonProtocolInterface extends IInterface {
   void registerCallback(String action, JsonProtocolReceiver callback) throws RemoteException;

   void unregisterCallback(String action, JsonProtocolReceiver callback) throws RemoteException;

   void sendJson(String action, String json) throws RemoteException;

   public abstract static class JsonProtocolStub extends Binder implements JsonProtocolInterface {
      /**
       * Codes shared with the caller; onTransact switches on the same values 1 to 3.
       */
      static final int TRANSACTION_sendJson = 1;
      static final int TRANSACTION_registerCallback = 2;
      static final int TRANSACTION_unregisterCallback = 3;

      public JsonProtocolStub() {
         // Registering the descriptor lets queryLocalInterface in the same process hand back this
         // object without a proxy.
         this.attachInterface(this, "com.autonavi.amapauto.aidl.IJsonProtocolInterface");
      }

      /**
       * A null binder gives null; a local implementation is returned as is; anything else is
       * wrapped in a proxy.
       */
      public static JsonProtocolInterface asInterface(IBinder obj) {
         if (obj != null) {
            IInterface iin = obj.queryLocalInterface("com.autonavi.amapauto.aidl.IJsonProtocolInterface");
            return (JsonProtocolInterface)(iin != null && iin instanceof JsonProtocolInterface ? (JsonProtocolInterface)iin : new JsonProtocolInterface.JsonProtocolStub.JsonProtocolProxy(obj));
         } else {
            return null;
         }
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      /**
       * Fallback used by the proxy when a transaction is not handled; null unless some caller
       * assigns sDefaultImpl.
       */
      public static JsonProtocolInterface getDefaultImpl() {
         return JsonProtocolStub.JsonProtocolProxy.sDefaultImpl;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // enforceInterface rejects a parcel whose token differs; reads must follow the
                    // proxy's write order, action then JSON.
                    data.enforceInterface("com.autonavi.amapauto.aidl.IJsonProtocolInterface");
                    String action = data.readString();
                    String jsonString = data.readString();
                    sendJson(action, jsonString);
                    reply.writeNoException();
                    break;
                case 2:
                    data.enforceInterface("com.autonavi.amapauto.aidl.IJsonProtocolInterface");
                    action = data.readString();
                    // The receiver binder becomes a local object or a proxy through the receiver's
                    // own stub; a null binder yields a null callback.
                    JsonProtocolReceiver jsonProtocolReceiver = JsonProtocolReceiver.JsonProtocolReceiverStub.asInterface(data.readStrongBinder());
                    registerCallback(action, jsonProtocolReceiver);
                    reply.writeNoException();
                    break;
                case 3:
                    data.enforceInterface("com.autonavi.amapauto.aidl.IJsonProtocolInterface");
                    action = data.readString();
                    jsonProtocolReceiver = JsonProtocolReceiver.JsonProtocolReceiverStub.asInterface(data.readStrongBinder());
                    unregisterCallback(action, jsonProtocolReceiver);
                    reply.writeNoException();
                    break;
                // Answers descriptor queries with the same string the proxy writes as its token.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.autonavi.amapauto.aidl.IJsonProtocolInterface");
                    break;
                default:
                    // Unknown codes go to the default Binder handling, whose result is returned
                    // instead of true.
                    return super.onTransact(code, data, reply, flags);
            }
            return true;
      }

      public static class JsonProtocolProxy implements JsonProtocolInterface {
         public IBinder remote;
         /**
          * Static, so one fallback is shared by every proxy instance.
          */
         public static JsonProtocolInterface sDefaultImpl;

         public JsonProtocolProxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         @Override
         public void registerCallback(String action, JsonProtocolReceiver callback) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.autonavi.amapauto.aidl.IJsonProtocolInterface");
               _data.writeString(action);
               // A null callback is sent as a null binder rather than failing here.
               _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
               boolean _status = this.remote.transact(JsonProtocolStub.TRANSACTION_registerCallback, _data, _reply, 0);
               // transact returns false when the remote did not handle the code; only then, and
               // only if a default exists, is the call rerouted. Otherwise readException rethrows
               // any exception the remote wrote.
               if (_status || JsonProtocolStub.getDefaultImpl() == null) {
                  _reply.readException();
                  return;
               }

               JsonProtocolStub.getDefaultImpl().registerCallback(action, callback);
            } finally {
               // Both parcels are recycled on every exit, including exceptions from the remote.
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public void unregisterCallback(String action, JsonProtocolReceiver callback) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.autonavi.amapauto.aidl.IJsonProtocolInterface");
               _data.writeString(action);
               _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
               boolean _status = this.remote.transact(JsonProtocolStub.TRANSACTION_unregisterCallback, _data, _reply, 0);
               if (_status || JsonProtocolStub.getDefaultImpl() == null) {
                  _reply.readException();
                  return;
               }

               JsonProtocolStub.getDefaultImpl().unregisterCallback(action, callback);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public void sendJson(String action, String json) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.autonavi.amapauto.aidl.IJsonProtocolInterface");
               _data.writeString(action);
               _data.writeString(json);
               // Same token, write order and fallback rule as registerCallback, with the JSON
               // string in place of a binder.
               boolean _status = this.remote.transact(JsonProtocolStub.TRANSACTION_sendJson, _data, _reply, 0);
               if (_status || JsonProtocolStub.getDefaultImpl() == null) {
                  _reply.readException();
                  return;
               }

               JsonProtocolStub.getDefaultImpl().sendJson(action, json);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }
      }
   }
}
