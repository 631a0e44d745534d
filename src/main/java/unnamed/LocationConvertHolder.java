/*
 * Mutable holder for one coordinate conversion. It stores a request id, a data type, the WGS input
 * latitude and longitude, the GCJ result pair, and a CountDownLatch. toString prints every field
 * except the latch.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

public class LocationConvertHolder {
    public int dataType;
    public double latitudeWgs;
    public CountDownLatch latch;
    public double longitudeWgs;
    public double latitudeGcj;
    public double longitudeGcj;
    public int requestId;

    static {
        long elapsedSeconds = SystemClock.elapsedRealtime() / 1000;
    }

    public LocationConvertHolder() {
    }

    @Override
    public String toString() {
        return "LocationConvertLatchHolder{requestId=" + this.requestId + ", dataType=" + this.dataType + ", latitudeInWGS=" + this.latitudeWgs + ", longitudeInWGS=" + this.longitudeWgs + ", latitudeInGcj=" + this.latitudeGcj + ", longitudeInGcj=" + this.longitudeGcj + '}';
    }
}
