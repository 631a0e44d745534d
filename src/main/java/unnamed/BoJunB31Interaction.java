/*
 * Keeps all inherited delegate behaviour, but converts Android Location fixes and feedback info
 * through the static LocationConverter helpers.
 */
package unnamed;

import android.location.Location;

import com.autonavi.amapauto.location.model.LocDrPos;
import com.autonavi.amapauto.location.model.LocMMFeedbackInfo;

public class BoJunB31Interaction extends BasePreassembleDelegateImpl {

    public static String TAG = "BoJunB31InteractionImpl";

    public BoJunB31Interaction() {
        Logger.log(BoJunB31Interaction.TAG, "BoJunB31InteractionImpl()");
    }

    @Override
    public LocDrPos toDrPos(Location location) {
        return LocationConverter.convertDrPos(location);
    }

    @Override
    public String formatFeedback(LocMMFeedbackInfo feedbackInfo) {
        return LocationConverter.convertFeedback(feedbackInfo);
    }

}
