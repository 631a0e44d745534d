package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.autonavi.link.connect.bluetooth.BluetoothSppService;

/**
 * The phone link over Bluetooth: runs the SPP service as a server or a client and turns its
 * messages into link states for the listener (message 1 is a connection, message 2 a state in
 * arg1).
 */
public class BtManager {
    public OnBtStateChangeListener stateListener;
    public BluetoothInfo connectedDevice;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int state = msg.arg1;
            if (msg.what == 1) {
                BluetoothInfo info = new BluetoothInfo();
                info.deviceName = msg.getData().getString("device_name");
                info.deviceAddress = msg.getData().getString("device_address");
                connectedDevice = info;
                state = 1;
            }
            OnBtStateChangeListener listener = stateListener;
            if (listener != null) {
                listener.onBtStateChanged(state, null);
            }
        }
    };
    public final BluetoothSppService sppService = new BluetoothSppService(handler);

    public BluetoothAdapter getAdapter() {
        return sppService.mBluetoothAdapter;
    }

    public void setStateListener(OnBtStateChangeListener listener) {
        stateListener = listener;
    }

    public void initServer() {
        sppService.start5(true);
    }

    /** An address that no adapter can resolve reports a failed connect (-2). */
    public void connectClient(String address) {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            handler.obtainMessage(2, -2, -1).sendToTarget();
            return;
        }
        sppService.connect(adapter.getRemoteDevice(address));
    }

    public void disconnect() {
        sppService.stop();
        connectedDevice = null;
    }
}
