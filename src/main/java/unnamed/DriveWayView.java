/*
 * A lane view that passes the lane arrays to setDriveWays, with null as its third argument. It
 * shows itself and returns true only when that call succeeds.
 */
package unnamed;

import android.content.Context;

public class DriveWayView extends TrafficLaneView {
    public DriveWayView(Context context, int width, int height) {
        super(context, width, height);
    }

    public boolean showDriveWayView(int[] laneBackType, int[] laneType, int[] laneBackIllustrationType, boolean[] laneOnRoad, int iRouteLength, int iSegRemain, boolean calcByRouteIndex) {
        Logger.d("chz." + "d", "showDriveWayView", new Object[0]);
        if (setDriveWays(laneBackType, laneType, null, laneBackIllustrationType, laneOnRoad, calcByRouteIndex)) {
            show();
            return true;
        }
        // Reached when setDriveWays returns false; show is not called, so the view is left as it
        // was.
        Logger.d("chz." + "d", "showDriveWayView 存在空车道线", new Object[0]);
        return false;
    }
}
