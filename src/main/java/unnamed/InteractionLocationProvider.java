/*
 * Supplies fixed vehicle values on top of VehicleBaseInteraction: a constant string for id 15111
 * and a constant mount angle, with every other string id left to the superclass.
 */
package unnamed;

import android.content.Context;

import com.autonavi.amapauto.location.model.LocMountAngle;

public class InteractionLocationProvider extends VehicleBaseInteraction implements ServiceInterface {
    public InteractionLocationProvider(Context ctx) {
        super(ctx);
    }

    @Override
    public String getStringValue(int id) {
        return id != 15111 ? super.getStringValue(id) : "C04010241030";
    }

    @Override
    public LocMountAngle getMountAngle() {
        // Each call builds a new angle marked valid, with yaw -143, pitch 0 and roll -90, and logs
        // those same numbers.
        LocMountAngle angle = new LocMountAngle();
        angle.isValid = true;
        angle.yaw = -143.0;
        angle.pitch = 0.0;
        angle.roll = -90.0;
        Logger.log("CheryGS11_InteractionImpl ChannelAdaptor", "location isVaild=true, yaw={?}, pitch={?}, roll={?}", new Object[]{Double.valueOf(-143.0), Double.valueOf(angle.pitch), Double.valueOf(angle.roll)});
        return angle;
    }
}
