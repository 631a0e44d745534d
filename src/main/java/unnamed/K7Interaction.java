/*
 * Overrides hasValue so that key 10001 opens a Wi-Fi settings screen, using an action intent with
 * a type extra of 1 started from the inherited appContext. All other keys go to the base class.
 */
package unnamed;

import android.content.Intent;

public class K7Interaction extends AfterAssembleDelegateImpl {
    @Override
    public boolean hasValue(int key) {
        if (key == 10001) {
            try {
                Intent intent = new Intent();
                intent.setAction("ACTION_SETTINGS_WIFI_SETTING");
                intent.putExtra("type", 1);
                this.appContext.startActivity(intent);

            } catch (Exception e) {
                Logger.log("JiangHuaiK7Impl", "SHOW_NETWORK_SETTING Exception:", new Object[]{e.getMessage()});
            }
            // Returns true even when startActivity throws, because the exception is only logged.
            return true;
        } else {
            return super.hasValue(key);
        }
    }
}
