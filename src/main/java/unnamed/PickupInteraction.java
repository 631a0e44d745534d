/*
 * Answers string request 40003 with the value of global setting ca_uuid, read through the context
 * held by JniContext and logged. The value is null when the setting is absent. Every other request
 * goes to the superclass.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public class PickupInteraction extends AfterAssembleDelegateImpl {

    public PickupInteraction() {
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    public String getUuid() {
        Context context = JniContext.getInstance().getContext();
        String uuid = Settings.Global.getString(context.getContentResolver(), "ca_uuid");
        Logger.log("SiWeiPickupInteractionImpl", "uuid:{?}", new Object[]{uuid});
        return uuid;
    }

    @Override
    public String getStringValue(int param) {
        switch (param) {
            case 40003:
                return this.getUuid();
            default:
                return super.getStringValue(param);
        }
    }
}
