/*
 * Adds nothing to BaseLocationManager beyond passing the Context to its constructor.
 */
package unnamed;

import android.content.Context;

public class LocationManagerWrapper extends BaseLocationManager {

    public LocationManagerWrapper(Context context) {
        super(context);
    }
}
