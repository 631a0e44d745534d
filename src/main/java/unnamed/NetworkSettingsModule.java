/*
 * Opens an external network settings screen when asked for key 10001 and passes every other key to
 * the parent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

public class NetworkSettingsModule extends AfterAssembleDelegateImpl {
    @Override
    public boolean hasValue(int keyId) {
        // Keys other than 10001 keep the parent's answer.
        if (keyId != 10001) {
            return super.hasValue(keyId);
        }
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.hcn.hcnsettings", "com.hcn.hcnsettings.activity.SettingsActivity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        }
        catch(Exception e) {
            Logger.log(logTag, "{?} :ExampleVendor showNetworkSetting Exception", new Object[]{e});
        }

        // Returns true for 10001 even when starting the activity threw.
        return true;
    }
}
