/*
 * Binder contract for receiving touch events across processes: Stub unpacks transaction 101 into
 * dispatchTouch and writes its boolean back.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MotionEvent;

public interface IMultiscreenTouchListener extends IInterface {
	abstract class Stub extends Binder implements IMultiscreenTouchListener {
		public Stub() {
			this.attachInterface(this, "com.multiscreen.mock.virtualdisplay.IMultiscreenTouchListener");
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION:
					// Answers descriptor queries with the same string that attachInterface
					// registers.
					reply.writeString("com.multiscreen.mock.virtualdisplay.IMultiscreenTouchListener");
					return true;
				case 101: {
					data.enforceInterface("com.multiscreen.mock.virtualdisplay.IMultiscreenTouchListener");
					int _arg0 = data.readInt();
					MotionEvent _arg1;
					// A nonzero int before the event means a parcelled MotionEvent follows; zero
					// delivers null.
					if (0 != data.readInt()) {
						_arg1 = MotionEvent.CREATOR.createFromParcel(data);
					} else {
						_arg1 = null;
					}
					boolean _result = this.dispatchTouch(_arg0, _arg1);
					reply.writeNoException();
					// The result travels as an int, 1 for true and 0 for false, after the
					// no-exception marker.
					reply.writeInt(((_result) ? 1 : 0));
					return true;
				}
			}
			// Any other code falls back to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}
	}

	boolean dispatchTouch(int pid, MotionEvent event);
}
