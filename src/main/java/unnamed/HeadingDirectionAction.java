/*
 * Wraps a heading-direction reply, held either as a ready model or as a bare location string, and
 * returns it as that model for the protocol path or as an Intent of type 10065.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspHeadingDirectionModel;

public class HeadingDirectionAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public RspHeadingDirectionModel headingModel;
    public String locationInfo;

    public HeadingDirectionAction(RspHeadingDirectionModel rspHeadingDirectionModel) {
        this.headingModel = new RspHeadingDirectionModel();
        // The placeholder is replaced at once, so a null argument leaves headingModel null.
        this.headingModel = rspHeadingDirectionModel;
    }


    public HeadingDirectionAction(String locationInfo) {
        this.headingModel = new RspHeadingDirectionModel();
        this.locationInfo = locationInfo;
    }


    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("HeadingDirectionDisAction", "parseToAidlModel", new Object[0]);
        // With the string constructor this returns the empty model made there, not one carrying
        // locationInfo.
        return this.headingModel;
    }

    @Override
    public Intent toIntent() {
        Logger.log("HeadingDirectionDisAction", "pareseToIntent", new Object[0]);
        // When isDataSet is false the raw string is sent; otherwise the model's location info, or
        // null when no model is held.
        if (!isDataSet()) {
            Intent intent = new Intent();
            intent.putExtra("KEY_TYPE", 10065);
            intent.putExtra("EXTRA_LOCATION_INFO", this.locationInfo);
            return intent;
        } else if (this.headingModel == null) {
            return null;
        } else {
            Intent intent2 = new Intent();
            intent2.putExtra("KEY_TYPE", 10065);
            intent2.putExtra("EXTRA_LOCATION_INFO", this.headingModel.getLocationInfo());
            return intent2;
        }
    }

}
