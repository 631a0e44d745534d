/*
 * Ties a FuncGroup subclass to location items. Each nested interface extends FuncItem with a
 * single operation, such as checking a status or code, processing a value with a float, turning
 * LocMMFeedbackInfo into a string, converting a platform Location to LocDrPos, or supplying a
 * LocMountAngle.
 */
package unnamed;

import android.location.Location;

import com.autonavi.amapauto.location.model.LocDrPos;
import com.autonavi.amapauto.location.model.LocMMFeedbackInfo;
import com.autonavi.amapauto.location.model.LocMountAngle;

/**
 * Function group of type 6. Its items come from the shared ConfigTable.tables.
 */
public class LocationModuleFuncGroup extends FuncGroup {
    @Override // unnamed.FuncGroup
    public FuncItem[][] getFuncRepository() {
        // The shared static array is returned as it is, so every instance of this group reads the
        // same table.
        return ConfigTable.tables;
    }

    @Override // unnamed.FuncGroup
    public int getType() {
        return 6;
    }

    @Override // unnamed.FuncGroup
    public String getGroupName() {
        return "LocationModuleFuncGroup";
    }

    public interface StatusChecker extends FuncItem {
        int checkStatus(int i);
    }

    public interface CodeChecker extends FuncItem {
        int checkCode(int i);
    }

    public interface ValueProcessor extends FuncItem {
        int processValue(int i, float f);
    }

    public interface FeedbackConverter extends FuncItem {
        String toFeedbackString(LocMMFeedbackInfo locMMFeedbackInfo);
    }

    public interface DrPosConverter extends FuncItem {
        LocDrPos convertToDrPos(Location location);
    }

    public interface MountAngleProvider extends FuncItem {
        LocMountAngle getMountAngle();
    }
}
