/*
 * Overrides two hasValue keys and defers the rest to the superclass. Key 10009 just returns true.
 * Key 10001 broadcasts, through the current activity, a request to switch the settings page to the
 * wireless-network page named in extra_page.
 */
package unnamed;

import android.content.Intent;

public class SettingsPageInteraction extends AfterAssembleDelegateImpl {

    public SettingsPageInteraction() {
        Logger.debug("DefaultAutoLiteImpl", "AutoLiteXJYDCMS2Impl", new Object[0]);
    }

    public boolean hasValue(int key) {
        boolean result = true;
        switch (key) {
            case 10009:
                break;
            case 10001:
                Intent intent = new Intent("action_switch_settings_page");
                intent.putExtra("extra_page", "无线网络");
                JniContext.getInstance().getActivity().sendBroadcast(intent);
                break;
            default:
                result = super.hasValue(key);
        }

        return result;
    }
}
