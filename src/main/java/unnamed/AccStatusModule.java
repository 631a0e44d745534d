/*
 * Listens for the ACC status broadcast and forwards its "acc" extra as a native ACC on/off call,
 * using a receiver registered on the application context. startup registers the receiver before
 * delegating to the superclass, and cleanup unregisters it, so cleanup belongs after startup.
 * Unregistering a receiver that was never registered throws IllegalArgumentException.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

public class AccStatusModule extends AfterAssembleDelegateImpl {
    public BroadcastReceiver accStatusReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = "com.stcloud.drive.EVT_ACC_STATUS";
            if (action.equals(intent.getAction())) {
                String key = "acc";
                String acc = intent.getStringExtra(key);
                // Only "1" and "0" trigger a call; any other value or a missing extra is ignored.
                if ("1".equals(acc)) {
                    AndroidProtocolExe.nativeAccOn(0, true);
                } else if ("0".equals(acc)) {
                    AndroidProtocolExe.nativeAccOn(0, false);
                }
            }

        }
    };

    public boolean startup() {
        JniContext.getInstance().getApplication().registerReceiver(accStatusReceiver,
                new IntentFilter("com.stcloud.drive.EVT_ACC_STATUS"));
        return super.startup();
    }

    public boolean cleanup() {
        JniContext.getInstance().getApplication().unregisterReceiver(accStatusReceiver);
        return super.cleanup();
    }


}
