/*
 * Layers fixed answers and fallbacks over the inherited assemble delegate. Mount angles come first
 * from the parent, then from JSON read from the running service, and finally from a valid zero
 * angle. The day/night state is kept in isDayMode and pushed through setFlag(0, ...) on
 * drive-state events and when a full-screen activity reaches state 3, but only when the major
 * version is below 460. startup registers a dynamic receiver and cleanup unregisters it, both only
 * when isPlatformSupported is true.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.autonavi.amapauto.adapter.internal.AmapAutoService;
import com.autonavi.amapauto.business.receiver.DynamicReceiverReceiver;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.location.model.LocMountAngle;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePreassembleDelegateImpl extends AssembleDelegateImpl implements Titled {

    private static final String TAG = "BasePreassembleDelegateImpl";
    /**
     * Created in startup only when isPlatformSupported is true and otherwise left null, which is
     * why cleanup checks it before unregistering.
     */
    public DynamicReceiverReceiver dynamicReceiver2;
    /**
     * Last day/night value pushed through setFlag(0, ...). It starts as night (false) and is
     * applied again when a full-screen activity reaches state 3.
     */
    public boolean isDayMode = false;

    public BasePreassembleDelegateImpl() {
        Logger.log(TAG, " BasePreassembleDelegateImpl  create");

    }

    /**
     * An exception from construction or registration is logged and swallowed, so startup still
     * reports success.
     */
    private void registerDynamicReceiver2() {
        try {
            dynamicReceiver2 = new DynamicReceiverReceiver();
            dynamicReceiver2.register();
        } catch (Exception e) {
            Logger.log(TAG, "ocuur an excepton!", e);
        }
    }

    @Override
    public Map<String, String> getExtras() {
        return super.getExtras();
    }

    /**
     * Reads a JSON string from the running service under key 1073741834 and retries up to 10 more
     * times at once if it is empty. It returns null when no service is running or the string stays
     * empty. Missing fields take the optBoolean/optDouble defaults, false and NaN:
     * {"hasMountAngle":true,"yawMountAngle":1.5} gives isValid true, yaw 1.5, and NaN for pitch
     * and roll.
     */
    public final LocMountAngle getMountAngleInfo() {
        final AmapAutoService service = AmapAutoService.getRunningInstance();
        if (service == null) return null;
        String json = AmapAutoService.getRunningInstance().getStringData(1073741834);
        Logger.log(TAG, "AmapAutoService getMountAngleInfo json = {?}", json);
        if (TextUtils.isEmpty(json)) {
            // The service may not have the data ready yet, so ask a few more times
            for (int i = 0; i < 10; i++) {
                json = AmapAutoService.getRunningInstance().getStringData(1073741834);
                if (!TextUtils.isEmpty(json)) {
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        Logger.log(TAG, "AmapAutoService getMountAngleInfo end json = {?}", json);
        LocMountAngle locMountAngle = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean hasMountAngle = jsonObject.optBoolean("hasMountAngle");
            double yawMountAngle = jsonObject.optDouble("yawMountAngle");
            double pitchMountAngle = jsonObject.optDouble("pitchMountAngle");
            double rollMountAngle = jsonObject.optDouble("rollMountAngle");
            locMountAngle = new LocMountAngle();
            locMountAngle.isValid = hasMountAngle;
            locMountAngle.yaw = yawMountAngle;
            locMountAngle.pitch = pitchMountAngle;
            locMountAngle.roll = rollMountAngle;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return locMountAngle;
    }

    /**
     * Below major version 460, a full-screen activity reaching state 3 pushes the stored isDayMode
     * again. Unlike setDayNightMode, this happens even when the value has not changed.
     */
    @Override
    public void onActivityStateChanged(Activity activity, int state) {
        super.onActivityStateChanged(activity, state);
        if ((AutoVersion.getMajorVersion() < 460)
                && activity instanceof FullScreenActivity) {
            if (state == 3) {
                setFlag(0, isDayMode);
            }
        }
    }

    /**
     * Calls setFlag(0, isDay) only when isDay differs from isDayMode, then stores it. With
     * isDayMode false, passing true makes one setFlag call, and passing true again makes none.
     */
    public void setDayNightMode(boolean isDay) {
        Logger.log(TAG, "notifyStatusBarDayNightMode, isDay={?}", isDay);
        if (isDayMode != isDay) {
            setFlag(0, isDay);
        }
        isDayMode = isDay;
    }

    /**
     * This does nothing unless isPlatformSupported is true, and that is false in this class. It
     * always reports success.
     */
    @Override
    public boolean cleanup() {
        if (isPlatformSupported()) {
            if (dynamicReceiver2 != null) {
                dynamicReceiver2.unregister();
            }
        }
        return true;
    }

    /**
     * Checks three sources in order: the parent's angle, then getMountAngleInfo, then a valid zero
     * angle. This method therefore never returns null.
     */
    @Override
    public LocMountAngle getMountAngle() {
        LocMountAngle mountAngle = super.getMountAngle();
        if (mountAngle != null) {
            return mountAngle;
        }

        mountAngle = getMountAngleInfo();
        if (mountAngle == null) {
            // Fall back to a valid zero mount angle
            LocMountAngle defaultMountAngle = new LocMountAngle();
            defaultMountAngle.isValid = true;
            defaultMountAngle.pitch = 0.0;
            defaultMountAngle.roll = 0.0;
            defaultMountAngle.yaw = 0.0;
            return defaultMountAngle;
        }

        return mountAngle;
    }

    @Override
    public float getFloatValue(int code) {
        return super.getFloatValue(code);
    }

    /**
     * Always answers false after logging.
     */
    @Override
    public boolean isReady3() {
        Logger.log(TAG, "BasePreassembleDelegateImpl getSocolEnabled");
        return false;
    }

    @Override
    public int getIntValue(int code) {
        // Code 10011 is forced to 0 and logged. Every other code goes to the parent.
        if (code == 10011) {
            Logger.log(TAG, "[BasePreassembleDelegateImpl]IS_NEED_OPEN_AGROUP:{?}", 0);
            return 0;
        } else {
            return super.getIntValue(code);
        }
    }

    @Override
    public boolean hasValue(int code) {
        // Code 10027 is reported as absent whatever the parent holds.
        if (code == 10027) {
            return false;
        } else {
            return super.hasValue(code);
        }
    }

    @Override
    public String getStringValue(int key) {
        return super.getStringValue(key);
    }

    /**
     * The parent's handling runs first. Below major version 460, state 37 switches to day, 38
     * switches to night, and 1 asks the native side through nativeRequestDayNightMode(-1). Other
     * states are ignored.
     */
    @Override
    public void dispatchDriveState(int state) {
        super.dispatchDriveState(state);
        if ((AutoVersion.getMajorVersion() < 460)) {
            switch (state) {
                case 37:
                    setDayNightMode(true);
                    break;
                case 38:
                    setDayNightMode(false);
                    break;
                case 1:
                    AndroidProtocolExe.nativeRequestDayNightMode(-1);
                    break;
            }
        }
    }

    /**
     * With this class's false isPlatformSupported, nothing is registered. It always returns true.
     */
    @Override
    public boolean startup() {
        Logger.log(TAG, "isNeedDynamicBroadcasting " + isPlatformSupported());
        if (isPlatformSupported()) {
            registerDynamicReceiver2();
        }
        return true;
    }

    /**
     * Calls the parent's getStringValue directly with 15111, so any getStringValue override in
     * this class or a subclass is bypassed.
     */
    @Override
    public final String getName2() {
        return super.getStringValue(15111);
    }

    /**
     * Returns null rather than an empty list, so callers must handle null.
     */
    @Override
    public List<String> getDefaultUpdatePaths() {
        return null;
    }

    /**
     * Returning false turns off both receiver registration in startup and unregistration in
     * cleanup.
     */
    @Override
    public boolean isPlatformSupported() {
        return false;
    }

    public ServiceInterface asDelegate() {
        return this;
    }
}
