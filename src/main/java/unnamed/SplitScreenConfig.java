/*
 * Configuration whose hasValue(10002) is true only when the system setting rmt_split_screen equals
 * 3, read with a default of 2 when unset; other keys defer to the superclass.
 */
package unnamed;

import android.provider.Settings;

public class SplitScreenConfig extends AfterAssembleDelegateImpl {
    @Override
    public ServiceInterface asDelegate() {
        asCarInterface();
        return this;
    }

    @Override
    public boolean hasValue(int i) {
        return i != 10002 ? super.hasValue(i) : Settings.System.getInt(appContext.getContentResolver(), "rmt_split_screen", 2) == 3;
    }

    public AfterAssembleDelegateImpl asCarInterface() {
        return this;
    }

    public SplitScreenConfig() {
        setFallbackParams(200, 0, 200, 0);
    }
}
