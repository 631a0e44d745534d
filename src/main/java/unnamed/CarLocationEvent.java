/*
 * Holds a vehicle location either as a plain string or inside a slope-and-roll model, and turns it
 * into an intent or a protocol model. toIntent picks the source by isDataSet(): when true the
 * location is read from the model, otherwise from the string field.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspSlopeAndRollAngleInfoModel;

public class CarLocationEvent extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public String locationInfo;
    public RspSlopeAndRollAngleInfoModel slopeInfo = new RspSlopeAndRollAngleInfoModel();

    public CarLocationEvent(String locationInfo) {
        this.locationInfo = locationInfo;
        slopeInfo.locationInfo = locationInfo;
    }

    public CarLocationEvent(RspSlopeAndRollAngleInfoModel slopeAndRollAngleData) {
        // Only the model is set here, so locationInfo stays null and toIntent puts a null extra
        // when isDataSet() is false.
        slopeInfo = slopeAndRollAngleData;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        String loc = "parseToAidlModel";
        Logger.log("SlopeAndRollAngleInfoDisAction", loc);
        return slopeInfo;
    }

    @Override
    public Intent toIntent() {
        if (isDataSet()) {
            if (slopeInfo == null) {
                return null;
            } else {
                Intent intent = new Intent();
                intent.putExtra("KEY_TYPE", 10066);
                intent.putExtra("EXTRA_LOCATION_INFO", slopeInfo.getLocationInfo());
                return intent;
            }

        } else {
            Intent intent = new Intent();
            intent.putExtra("KEY_TYPE", 10066);
            intent.putExtra("EXTRA_LOCATION_INFO", locationInfo);
            return intent;
        }
    }
}
