/*
 * For key 10001, tries to open Wi-Fi settings inside one fixed settings package, started from the
 * application context obtained via JniContext. If the launch fails, it shows a short toast.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

public class LiteWifiInteraction extends AfterAssembleDelegateImpl {
    public LiteWifiInteraction() {
        Logger.log("AutoLiteCheLiZiImpl", "AutoLiteCheLiZiImpl", new Object[0]);
    }

    @Override
    public boolean hasValue(int key) {

        Intent intent;
        if (key == 10001) {
            intent = new Intent("android.settings.WIFI_SETTINGS");
            intent.setPackage("com.cneeds.gosmart.setting");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setFlags(268435456);

            try {
                JniContext.getInstance().getApplication().startActivity(intent);

            } catch (Exception e) {
                Toast.makeText(JniContext.getInstance().getApplication(), "应用不存在", 0).show();
            }
        }

        // The launch is only a side effect: for every key, including 10001, the returned value
        // comes from the base class.
        return super.hasValue(key);
    }
}
