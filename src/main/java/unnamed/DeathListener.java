/*
 * Reacts to the push service process dying. Under the manager's lock it unlinks itself, drops the
 * stale interface and, for the first two deaths only, rebinds using the stored context.
 */
package unnamed;

import android.os.IBinder;

public class DeathListener implements IBinder.DeathRecipient {

    public final BindConnection connection;

    public DeathListener(BindConnection connection) {
        this.connection = connection;
    }

    @Override
    public void binderDied() {
        MqttFileLogger.writeDebugLog(PushManager.TAG, "MQTT_SDK PushManager:: binderDied 1");
        PushManager.getLock(connection.manager).lock();
        MqttFileLogger.writeDebugLog(PushManager.TAG, "MQTT_SDK PushManager:: binderDied 2");
        if (connection.manager.mPushService != null) {
            MqttFileLogger.writeDebugLog(PushManager.TAG, "MQTT_SDK PushManager:: unlinkToDeath");
            // Unlinking uses the recipient held by the connection, the same one registered in
            // onServiceConnected.
            connection.manager.mPushService.asBinder().unlinkToDeath(BindConnection.getDeathRecipient(connection), 0);
            connection.manager.mPushService = null;
        }
        if (PushManager.getContext(connection.manager) != null) {
            // count is static and is increased on every death, so rebinding happens at count 0 and
            // 1 and stops from the third death on.
            if (PushManager.getCount() < 2) {
                PushManager.setBound(connection.manager, false);
                connection.manager.bindService(PushManager.getContext(connection.manager));
            }
        }
        PushManager.incrementCount();
        PushManager.getLock(connection.manager).unlock();
    }
}
