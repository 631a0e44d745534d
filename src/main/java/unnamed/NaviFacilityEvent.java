/*
 * Holds a safe-driving display flag and type, set through the two setters, and exports them in two
 * forms. One is an Intent tagged with KEY_TYPE 13019 that carries both values as extras; the other
 * is a NaviFacilityProtocolModel for the AIDL path. Each call builds a new object from the current
 * field values.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.NaviFacilityProtocolModel;

public class NaviFacilityEvent extends BaseResultAction implements IntentProvider, ActionResultProvider {
    /**
     * Defaults to false and 0 until set, and both outputs then carry those defaults.
     */
    public boolean safeDrivingDisplay;
    public int safeDrivingType;

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 13019);
        intent.putExtra("EXTRA_SAFEDRIVING_DISPLAY", this.safeDrivingDisplay);
        intent.putExtra("EXTRA_SAFEDRIVING_TYPE", this.safeDrivingType);
        return intent;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        NaviFacilityProtocolModel model = new NaviFacilityProtocolModel();
        model.setSafedrivingDisplayEnabled(this.safeDrivingDisplay);
        model.setSafedrivingType(this.safeDrivingType);
        return model;
    }

    public void setSafeDrivingDisplay(boolean safeDrivingDisplay) {
        this.safeDrivingDisplay = safeDrivingDisplay;
    }

    public void setSafeDrivingType(int safeDrivingType) {
        this.safeDrivingType = safeDrivingType;
    }
}
