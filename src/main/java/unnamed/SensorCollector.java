package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.autonavi.amapauto.alink.IAlinkSencorListener;
import com.autonavi.amapauto.ar.camera.ArSensorManagerNative;
import com.autonavi.amapauto.ar.camera.model.ArSensorInfo;

/**
 * Hands each reading of the car's own sensors (SensorRegistrar registers it) and of the phone's
 * (through the Alink client) to the AR engine, until it is released.
 */
public class SensorCollector implements SensorEventListener, IAlinkSencorListener {
    public volatile boolean released = false;

    @Override
    public void onSensorChanged(SensorEvent event) {
        double[] values = new double[event.values.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = event.values[i];
        }
        onSensorDataReceived(event.sensor.getType(), event.timestamp, values, values.length);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Returns 0 when the reading went to the engine, 1 when it was dropped.
     */
    @Override
    public int onSensorDataReceived(int sensorType, long timestamp, double[] sensorData, int sensorCount) {
        if (released || sensorData == null) {
            return 1;
        }
        ArSensorInfo info = new ArSensorInfo();
        info.type = sensorType;
        info.timestamp = timestamp;
        info.values = sensorData;
        info.count = sensorCount;
        ArSensorManagerNative.notifySensorEvent(info);
        return 0;
    }

    public void release() {
        released = true;
    }
}
