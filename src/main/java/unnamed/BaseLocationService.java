package unnamed;

import android.location.Location;

import com.autonavi.amapauto.location.model.LocGpgsv;

/**
 * The app's location source as the rest of the app drives it: its start steps, and the samples
 * that the car's own location service sends in (SensorDataHandler).
 */
public interface BaseLocationService {

    /** Starts the positioning engine and the location SDK. */
    void prepare();

    /** Registers for satellite status. */
    void bind();

    /** Starts taking fixes. */
    void enable();

    void setAcceData(int axis, float yaw, float pitch, float roll, int interval, long tickTime);

    void setGyroData(int axis, float yaw, float pitch, float roll, float temperature, int interval, long tickTime);

    void setPulseData(float value, int interval, long tickTime);

    void setW4mData(float vrl, float vrr, float vfl, float vfr, float steerAngle, float yawRate,
                    float lonAcc, float latAcc, int gearState, int interval, long tickTime);

    void setGsvData(LocGpgsv gpgsv);

    void setGpsData(Location location);

    /** A raw JSON message from the car's location service. */
    void feedJson(String json);

    /** Asks for the location SDK's log to be sent with a user's feedback. */
    void feedBackLog();
}
