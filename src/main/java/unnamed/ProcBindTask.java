/*
 * Finishes a fresh connection on its own thread instead of the binder callback. While holding the
 * manager's lock it passes soPath to the service, marks the manager bound, binds the PushClient
 * process and then notifies the listener.
 */
package unnamed;

import android.os.RemoteException;

import com.autonavi.mqtt.PushClient;

public class ProcBindTask implements Runnable {

    public final BindConnection connection;

    public ProcBindTask(BindConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        Thread.currentThread().setName("mqttProcBind2");
        // The lock keeps this setup from interleaving with binderDied, which may null mPushService
        // at the same time.
        PushManager.getLock(connection.manager).lock();
        // Checked again under the lock because the service may have died between
        // onServiceConnected and this thread starting.
        if (connection.manager.mPushService != null) {
            try {
                MqttFileLogger.writeDebugLog("MQTT_SDK", "setOptString(MQTT_SO_PATH)");
                connection.manager.mPushService.checkState(8, connection.manager.soPath);
                PushManager.setBound(connection.manager, true);
                MqttFileLogger.writeDebugLog("MQTT_SDK", "processBind begin");
                PushClient.getInstance().bindProcess();
                MqttFileLogger.writeDebugLog("MQTT_SDK", "processBind end");
                if (PushManager.getListener(connection.manager) != null) {
                    MqttFileLogger.writeDebugLog("MQTT_SDK", "mOnPushListener onServiceConnected");
                    PushManager.getListener(connection.manager).onConnectionLost();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        PushManager.getLock(connection.manager).unlock();
    }
}
