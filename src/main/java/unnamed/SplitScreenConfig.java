package unnamed;

import android.provider.Settings;

public class SplitScreenConfig extends CarInterface {
    @Override
    public ServiceInterface asDelegate() {
        asCarInterface();
        return this;
    }

    @Override
    public boolean hasValue(int i) {
        return i != 10002 ? super.hasValue(i) : Settings.System.getInt(context.getContentResolver(), "rmt_split_screen", 2) == 3;
    }

    public CarInterface asCarInterface() {
        return this;
    }

    public SplitScreenConfig() {
        setParams(200, 0, 200, 0);
    }
}
