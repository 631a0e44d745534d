/*
 * Supplies a fixed device mount angle, logging it on each call, and a fixed string for one value
 * type, deferring every other string request to VehicleBaseInteraction.
 */
package unnamed;

import android.content.Context;

import com.autonavi.amapauto.location.model.LocMountAngle;

public class MockLocationProvider extends VehicleBaseInteraction implements ServiceInterface {
    public MockLocationProvider(Context context) {
        super(context);
    }

    @Override
    public LocMountAngle getMountAngle() {
        // A new angle object is built on every call, so callers never share one instance.
        LocMountAngle locMountAngle = new LocMountAngle();
        locMountAngle.isValid = true;
        locMountAngle.yaw = 50.0d;
        locMountAngle.pitch = 0.0d;
        locMountAngle.roll = 91.3d;
        Logger.log("CheryFX11M01EV_InteractionImpl ChannelAdaptor", "location isVaild=true, yaw={?}, pitch={?}, roll={?}", new Object[]{Double.valueOf(locMountAngle.yaw), Double.valueOf(locMountAngle.pitch), Double.valueOf(locMountAngle.roll)});
        return locMountAngle;
    }

    @Override
    public String getStringValue(int type) {
        if (type != 15111) {
            return super.getStringValue(type);
        }
        return "C04010241027";
    }

}
