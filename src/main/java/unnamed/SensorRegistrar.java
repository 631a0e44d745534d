/*
 * Keeps one shared sensor manager and one shared listener in static fields, both created lazily on
 * first use. registerAllSensorListener registers that listener with the accelerometer, gyroscope
 * and game rotation vector sensors, then hands the same listener to AlinkClientManager.
 * unregisterAllSensorListener releases and detaches the listener and clears both fields, so a
 * later registration builds new instances. Every method is static, so all callers share this
 * state.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.autonavi.amapauto.alink.AlinkClientManager;

public class SensorRegistrar {
    public static SensorManager sensorManager;
    public static String logTag = "ArSensorEventManager";
    /**
     * Fallback sampling period in microseconds (100000 µs = 10 Hz), used only when registration at
     * SENSOR_DELAY_UI is refused.
     */
    public static int registerDelay = 100000;
    public static SensorCollector sensorListener;

    public static SensorEventListener getSensorListener() {
       if (sensorListener == null) {
            sensorListener = new SensorCollector();
        }
        return sensorListener;
    }

    public static SensorManager getSensorManager() {
        if (sensorManager == null) {
            // Takes the context held by JniContext; the cast result can be null, which
            // registerAllSensors checks before anything else.
            sensorManager = (SensorManager) JniContext.getInstance().getContext().getSystemService("sensor");
        }
        return sensorManager;
    }

    /**
     * Returns true only when the accelerometer, gyroscope and game rotation sensors all exist and
     * each one registers at the UI rate or, failing that, at registerDelay. Sensors are handled in
     * that order, and a missing sensor or a double failure returns false at once. Listeners
     * already registered for earlier sensors stay registered after such a failure.
     */
    public static boolean registerAllSensors() {
        if (getSensorManager() == null) {
            Logger.log(logTag, "sensor manager is null!", new Object[0]);
            return false;
        }
        Sensor accerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        
        sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        Sensor gameRotation = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
        SensorEventListener sensorListenerTmp = getSensorListener();
        if (sensorListenerTmp == null) {
            Logger.log(logTag, "eventListener is null!", new Object[0]);
            return false;
        }
        if (accerometer != null) {
            // Tries the standard UI rate first, then retries once with the fixed microsecond
            // period before reporting failure; the same pattern is repeated for each sensor below.
            if (!sensorManager.registerListener(sensorListenerTmp, accerometer, SensorManager.SENSOR_DELAY_UI)) {
                Logger.log(logTag, "register acc failed!", new Object[0]);
                if (!sensorManager.registerListener(sensorListenerTmp, accerometer, registerDelay)) {
                    Logger.log(logTag, "backup acc failed!", new Object[0]);
                    return false;
                }
            }
            if (gyroscope != null) {
                if (!sensorManager.registerListener(sensorListenerTmp, gyroscope, SensorManager.SENSOR_DELAY_UI)) {
                    Logger.log(logTag, "register gyroscope failed!", new Object[0]);
                    if (!sensorManager.registerListener(sensorListenerTmp, gyroscope, registerDelay)) {
                        Logger.log(logTag, "backup gyroscope failed!", new Object[0]);
                        return false;
                    }
                }
                if (gameRotation != null) {
                    if (!sensorManager.registerListener(sensorListenerTmp, gameRotation, SensorManager.SENSOR_DELAY_UI)) {
                        Logger.log(logTag, "register gameration failed!", new Object[0]);
                        if (!sensorManager.registerListener(sensorListenerTmp, gameRotation, registerDelay)) {
                            Logger.log(logTag, "backup gameration failed!", new Object[0]);
                            return false;
                        }
                    }
                    return true;
                } else {
                    Logger.log(logTag, "gameration is null!", new Object[0]);
                    return false;
                }
            } else {
                Logger.log(logTag, "gyroscope is null!", new Object[0]);
                return false;
            }
        } else {
            Logger.log(logTag, "acc is null!", new Object[0]);
            return false;
        }
    }

    public static boolean registerAllSensorListener() {
        boolean success = false;
        try {
            // success is assigned before the client registration, so an exception thrown there
            // still leaves the value returned by registerAllSensors.
            success = registerAllSensors();
            // Runs even when sensor registration returned false. If the sensor manager was
            // missing, the listener was never created, so a first call passes null here.
            AlinkClientManager.getInstance().registerSensorListener(sensorListener);
        } catch (Exception e) {
            Logger.log(logTag, "registerAllSensorListener: stack = {?}", Log.getStackTraceString(e));
        }
        Logger.log(logTag, "registerAllSensorListener: isSuc = {?}", Boolean.valueOf(success));
        return success;
    }

    public static boolean unregisterAllSensorListener() {
        boolean success = false;
        try {
            if (sensorManager != null) {
                // Release runs before unregistering. If the manager was never created, this block
                // is skipped and the listener is only dropped.
                sensorListener.release();
                sensorManager.unregisterListener(sensorListener);
                // Clearing both fields makes the next getSensorManager and getSensorListener calls
                // create fresh instances.
                sensorManager = null;
            }
            sensorListener = null;
            success = true;
        } catch (Exception e) {
            Logger.log(logTag, "unregisterAllSensorListener: stack = {?}", Log.getStackTraceString(e));
        }
        Logger.log(logTag, "unregisterAllSensorListener: isSuc = {?}", Boolean.valueOf(success));
        return success;
    }
}
