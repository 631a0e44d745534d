/*
 * Overrides one code of the inherited hasValue: 10001 starts an activity for a settings action
 * with a Wi-Fi extra and returns true, and any other code goes to the base class.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public class LetvWifiSettingsHandler extends AfterAssembleDelegateImpl {
    public LetvWifiSettingsHandler() {
    }

    @Override
    public boolean hasValue(int code) {
        // 10001: open the LeEco Wi-Fi settings page
        if (code != 10001) {
            return super.hasValue(code);
        } else {
            try {
                Intent ex = new Intent();
                ex.setAction("android.intent.action.leeco.settings");
                Bundle bundle = new Bundle();
                bundle.putString("letv_setting_action", "letv_setting_wifi");
                // NEW_TASK is required because the activity is started from the Application
                // context rather than from an Activity.
                ex.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ex.putExtras(bundle);
                JniContext.getInstance().getApplication().startActivity(ex);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }
    }
}
