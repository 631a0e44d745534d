package unnamed;

import android.content.Context;
import android.os.SystemClock;

/**
 * The location source without fusion: platform fixes only. A session runs from start to stop; it
 * records when it started and whether a fix came, so that a subclass can report both.
 */
public class LocationInstrument extends BaseLocationManager {
    public boolean locationFound = false;
    public long startTime;

    public LocationInstrument(Context context) {
        super(context);
        this.startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void start() {
        super.start();
        startTime = SystemClock.elapsedRealtime();
        locationFound = false;
    }

    @Override
    public void stop() {
        stopInstrument();
        super.stop();
    }

    /** Ends the session. */
    public void stopInstrument() {
    }
}
