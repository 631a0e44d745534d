/*
 * For key 10001, opens wireless settings and returns true once an activity start succeeds; other
 * keys go to AfterAssembleDelegateImpl.
 */
package unnamed;

import android.content.Intent;

public class WirelessSettingsImpl extends AfterAssembleDelegateImpl {

    @Override
    public boolean hasValue(int keyType) {
        if (keyType == 10001) {
            try {
                Intent intent = new Intent("com.android.settings.category.wireless");
                // NEW_TASK lets the start work even when appContext is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.appContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // Falls back to the standard Wi-Fi settings action; a failure here is not caught
                // and reaches the caller.
                Intent intent2 = new Intent("android.settings.WIFI_SETTINGS");
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.appContext.startActivity(intent2);
            }
            return true;
        }
        return super.hasValue(keyType);
    }
}
