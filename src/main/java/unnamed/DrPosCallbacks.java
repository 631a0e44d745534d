/*
 * Supplies one DrPos converter that turns an Android Location into a LocDrPos through
 * LocationConverter.
 */
package unnamed;

import android.location.Location;

import com.autonavi.amapauto.location.model.LocDrPos;

public class DrPosCallbacks {
    public static final LocationModuleFuncGroup.DrPosConverter[] LISTENERS = {new LocationModuleFuncGroup.DrPosConverter() {
        @Override
        public LocDrPos convertToDrPos(Location location) {
            return LocationConverter.toLocDrPos(location);
        }

        @Override
        public boolean isEnabled() {
            // Always enabled, so this converter is never skipped.
            return true;
        }
    }};
}
