/*
 * Binder glue for AutoBroadcastResponse: BinderStub.asInterface turns an IBinder into an
 * AutoBroadcastResponse, and BinderProxy wraps a binder from another process.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AutoBroadcastResponse extends IInterface {
    abstract class BinderStub extends Binder implements AutoBroadcastResponse {
        public static AutoBroadcastResponse asInterface(IBinder iBinder) {
            IInterface binderProxy;
            if (iBinder == null) {
                return null;
            } else {
                // When the binder lives in this process, queryLocalInterface returns the local
                // object, which is used directly. Otherwise, or when the local object is of
                // another type, the binder is wrapped in a BinderProxy; a null binder yields null.
                binderProxy = iBinder.queryLocalInterface("com.autonavi.amapauto.alpack.AutoBroadcastResponse");
                if (binderProxy != null && (binderProxy instanceof AutoBroadcastResponse)) {
                    return (AutoBroadcastResponse) binderProxy;
                }
            }
            return new BinderProxy(iBinder);
        }

        public static class BinderProxy implements AutoBroadcastResponse {
            public IBinder binder;

            public BinderProxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }
        }
    }
}
