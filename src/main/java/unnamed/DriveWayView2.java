/*
 * A DriveWayLayout that shows itself only after setDriveWays accepts the lane arrays.
 */
package unnamed;

import android.content.Context;

public class DriveWayView2 extends DriveWayLayout {

    public DriveWayView2(Context context, int i, int i2, int edgePaddingX) {
        super(context, i, i2, edgePaddingX);
        this.edgePaddingX = edgePaddingX;
    }

    public boolean showDriveWayView(int[] laneInfo, int[] laneBackInfo, int[] laneFrontInfo, int[] laneExtraInfo, boolean[] laneSelected, int i, int i2, boolean z) {
        Logger.debug("chz.d", "showDriveWayView", new Object[0]);
        // When setDriveWays rejects the data, the view stays hidden and false is returned.
        if (!setDriveWays(laneInfo, laneBackInfo, laneFrontInfo, laneExtraInfo, laneSelected, z)) {
            return false;
        }
        show();
        return true;
    }
}
