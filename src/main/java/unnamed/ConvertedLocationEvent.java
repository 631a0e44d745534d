/*
 * Carries a latitude/longitude pair together with an integer coordinate-type code, and packs all
 * three into an Intent whose KEY_TYPE extra is the fixed code 13003, so a receiver can tell which
 * result it holds.
 */
package unnamed;

import android.content.Intent;

/**
 * 带坐标类型的经纬度结果
 * */
public class ConvertedLocationEvent extends BaseResultAction implements IntentProvider {

    public int latLongType = 0;

    public double longitude = 0.0d;

    public double latitude = 0.0d;

    /**
     * Latitude comes before longitude here, which differs from the order the fields are declared
     * in.
     */
    public ConvertedLocationEvent(int latLongType, double latitude, double longitude) {
        this.latLongType = latLongType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 13003);
        intent.putExtra("EXTRA_LATLONG_TYPE", latLongType);
        intent.putExtra("EXTRA_LATITUDE_VALUE", latitude);
        intent.putExtra("EXTRA_LONGITUDE_VALUE", longitude);
        return intent;
    }
}
