/*
 * Reads the device mount angle (a validity flag plus yaw, pitch and roll) from the running
 * AmapAutoService and turns it into a LocMountAngle. The service returns the data as a JSON
 * string. An empty string is re-read a few times before the method gives up. One shared instance
 * is reached through getInstance, which hands back the object the nested InstanceHolder creates
 * when that class is first loaded. The JVM's class initialization makes that creation happen once,
 * even under concurrent first calls.
 */
package unnamed;

import android.text.TextUtils;

import com.autonavi.amapauto.adapter.internal.AmapAutoService;
import com.autonavi.amapauto.location.model.LocMountAngle;

import org.json.JSONException;
import org.json.JSONObject;

public class MountAngleProvider {

    public MountAngleProvider() {

    }

    public static MountAngleProvider getInstance() {
        return MountAngleProvider.InstanceHolder.getInstance();
    }

    /**
     * Returns null in three cases: no service is running, the string is still empty after the
     * retries, or the JSON cannot be parsed. If the JSON parses but keys are missing, optBoolean
     * gives false and optDouble gives NaN, so the caller gets an object whose angles may be NaN.
     */
    public LocMountAngle getMountAngle() {
        AmapAutoService amapAutoService = AmapAutoService.getRunningInstance();
        if (null == amapAutoService) {
            return null;
        }

        String mountAngleJson = AmapAutoService.getRunningInstance().getStringData(1073741834);
        Logger.a("DrCommonUtil", "AmapAutoService getMountAngleInfo json = {?}", new Object[]{mountAngleJson});
        // The first read plus up to 10 immediate re-reads with no delay makes at most 11 reads.
        // The loop stops at the first non-empty string.
        int count = 0;
        if (TextUtils.isEmpty(mountAngleJson)) {
            while (count < 10) {
                mountAngleJson = AmapAutoService.getRunningInstance().getStringData(1073741834);
                if (!TextUtils.isEmpty(mountAngleJson))
                    break;
                count++;
            }
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either result after the retries
        // yields null.
        if (TextUtils.isEmpty(mountAngleJson)) {
            return null;
        }
        Logger.a("DrCommonUtil", "AmapAutoService getMountAngleInfo end json = {?}", new Object[]{mountAngleJson});
        LocMountAngle mountAngle = null;
        // On a JSONException the stack trace is printed and mountAngle stays null, so a malformed
        // string also makes the method return null.
        try {
            JSONObject jsonObject = new JSONObject(mountAngleJson);
            boolean isValid = jsonObject.optBoolean("hasMountAngle");

            double mAngle = jsonObject.optDouble("yawMountAngle");

            double fAngle = jsonObject.optDouble("pitchMountAngle");

            double cAngle = jsonObject.optDouble("rollMountAngle");

            mountAngle = new LocMountAngle();
            mountAngle.isValid = isValid;
            mountAngle.yaw = mAngle;
            mountAngle.pitch = fAngle;
            mountAngle.roll = cAngle;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mountAngle;
    }

    /**
     * The instance is built during class initialization of InstanceHolder, which happens on the
     * first getInstance call.
     */
    public static class InstanceHolder {


        public static MountAngleProvider instance = new MountAngleProvider();

        public static MountAngleProvider getInstance() {
            return instance;
        }
    }
}
