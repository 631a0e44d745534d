/*
 * Declares location helpers: converting an Android Location into a LocDrPos, supplying a
 * LocMountAngle, reading and transforming JSON objects, formatting feedback info, and checking,
 * smoothing and correcting numeric values.
 */
package unnamed;

import android.location.Location;

import com.autonavi.amapauto.location.model.LocDrPos;
import com.autonavi.amapauto.location.model.LocMMFeedbackInfo;
import com.autonavi.amapauto.location.model.LocMountAngle;

import org.json.JSONObject;

public interface LocationProcessor {
    int computeValue(int i, float f);

    String formatFeedback(LocMMFeedbackInfo locMMFeedbackInfo);

    LocMountAngle getMountAngle();

    int getMode();

    int getPriority(int i);

    float getSmoothedValue(float f);

    int getStatusCode(int i);

    boolean isValidValue(float f);

    JSONObject applyJson(JSONObject jsonObject);

    JSONObject mergeJson(JSONObject jsonObject);

    JSONObject packJson(JSONObject jsonObject);

    int getCorrectedValue(int i);

    LocDrPos toDrPos(Location location);

    boolean isEnabled();
}
