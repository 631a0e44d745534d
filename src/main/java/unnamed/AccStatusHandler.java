/*
 * Turns an ACC status intent delivered through handleIntent into a native ACC on/off call. The
 * superclass handles the intent first. Then an intent with the ACC status action has its "acc"
 * string extra read, and "1" or "0" is passed to AndroidProtocolExe.nativeAccOn as true or false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;

/**
 * Same ACC handling as a receiver, but the intents are passed in through the channel's onReceive instead
 * of a registered receiver.
 */
public class AccStatusHandler extends AfterAssembleDelegateImpl {
    @Override
    public AfterAssembleDelegateImpl asDelegate() {
        return this;
    }

    @Override
    public void handleIntent(Context context, Intent intent) {
        super.handleIntent(context, intent);

        String logTag = "AutoLiteWeiShiTeImpl";

        if (intent == null) {
            return;
        }

        String action = "com.stcloud.drive.EVT_ACC_STATUS";
        if (action.equals(intent.getAction())) {
            String acc = intent.getStringExtra("acc");
            Logger.debug(logTag, "recv broadcast action = {?}, {?}={?}", new Object[]{action, "acc", acc});
            // Any other value, including a missing extra, is logged but leads to no native call.
            if ("1".equals(acc)) {
                AndroidProtocolExe.nativeAccOn(0, true);
            } else if ("0".equals(acc)) {
                AndroidProtocolExe.nativeAccOn(0, false);
            }
        }
    }
}
