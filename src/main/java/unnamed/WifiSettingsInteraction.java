/*
 * Delegate that answers key 10001 by starting a Wi-Fi settings activity from the application
 * context, and returns itself as the delegate.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

public class WifiSettingsInteraction extends AfterAssembleDelegateImpl {
    @Override
    public boolean hasValue(int type) {
        if (type != 10001) {
            return super.hasValue(type);
        }
        try {
            Intent intent = new Intent("com.broadsense.set.WIFI_SETTINGS");
            intent.setFlags(268435456);
            JniContext.getInstance().getApplication().getApplicationContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger.d("DefaultAutoLiteImpl", "Exception : {?}", new Object[]{Log.getStackTraceString(e)});
            return true;
        }
    }

    @Override
    public ServiceInterface asDelegate() {
        return self();
    }

    public AfterAssembleDelegateImpl self() {
        return this;
    }
}
