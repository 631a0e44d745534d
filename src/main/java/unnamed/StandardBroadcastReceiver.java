/*
 * Delegate that reacts to broadcast intents by action, logging the ILLUMI extra for one action and
 * an acc-off message for another. It returns a fixed storage path for codes 40004 and 40005 and
 * reports startup as successful after running the superclass startup.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class StandardBroadcastReceiver extends BasePreassembleDelegateImpl implements ServiceInterface {

    public static final String TAG = "sn";

    @Override
    public float getFloatValue(int code) {
        return super.getFloatValue(code);
    }

    public StandardBroadcastReceiver() {
        Uri.parse("content://com.android.contacts/raw_contacts");
        JniContext.getInstance().getApplication().getApplicationContext();
    }

    @Override
    public void handleIntent(Context context, Intent intent) {
        String str = intent.getAction();
        if ("AUTONAVI_STANDARD_BROADCAST_RECV".equals(str)) {
            // A missing ILLUMI extra reads as false.
            boolean isILLUMI = intent.getBooleanExtra("ILLUMI", false);
            Logger.log(TAG, "is head lamp = {?}", new Object[]{Boolean.valueOf(isILLUMI)});
        } else if ("com.device.accoff".equals(str)) {
            Logger.log(TAG, "acc off", new Object[0]);
        } else {
            "ADAYO_STANDARD_BROADCAST_PRESENTATION".equals(str);
        }
    }

    @Override
    public boolean hasValue(int code) {
        return super.hasValue(code);
    }

    @Override
    public int getIntValue(int code) {
        return super.getIntValue(code);
    }

    @Override
    public String getStringValue(int code) {
        switch (code) {
            case 40004:
            // Both codes map to the same path; all other codes defer to the superclass.
            case 40005: {
                return "mnt/media_rw/internal_sd/0";
            }
            default:
                return super.getStringValue(code);
        }
    }

    @Override
    public boolean startup() {
        // The superclass result is ignored; this method returns true after logging.
        super.startup();
        Logger.log(TAG, "startup run", new Object[0]);
        return true;
    }
}
