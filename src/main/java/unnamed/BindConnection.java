/*
 * Receives the bind result for the push service on behalf of a PushManager. On connect it stores
 * the remote interface in the manager, hands the rest of the setup to a ProcBindTask thread and
 * registers a DeathListener on the binder. On disconnect it clears the bound flag and unbinds the
 * PushClient process.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.autonavi.mqtt.PushClient;

public class BindConnection implements ServiceConnection {

    public final PushManager manager;
    /**
     * Created once per connection, so the same object that linkToDeath registers can later be
     * passed to unlinkToDeath.
     */
    public IBinder.DeathRecipient deathRecipient;

    public BindConnection(PushManager manager) {
        this.manager = manager;
        this.deathRecipient = new DeathListener(this);
    }

    public static IBinder.DeathRecipient getDeathRecipient(BindConnection bindConnection) {
        return bindConnection.deathRecipient;
    }

    @Override
    public void onServiceConnected(ComponentName paramAnonymousComponentName, IBinder paramAnonymousIBinder) {
        MqttFileLogger.writeDebugLog("MQTT_SDK", "onServiceConnected entry");
        // A null result leaves the manager without a service and skips both the setup thread and
        // the death registration.
        manager.mPushService = PushAidlInterface.Stub.asInterface(paramAnonymousIBinder);
        if (manager.mPushService != null) {
            MqttFileLogger.writeDebugLog("MQTT_SDK", "new Thread(new Runnable()");
            new Thread(new ProcBindTask(this)).start();
            try {
                MqttFileLogger.writeDebugLog("MQTT_SDK", "linkToDeath");
                paramAnonymousIBinder.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                MqttFileLogger.writeErrorLog(PushManager.TAG, "linkToDeath RemoteException", e);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName paramAnonymousComponentName) {
        MqttFileLogger.writeDebugLog("MQTT_SDK", "onServiceDisconnected");
        PushManager.setBound(manager, false);
        PushClient.getInstance().unbindProcess();
    }


}
