/*
 * Holds one location fix (coordinates, quality, type, accuracy and status) and renders it as a
 * comma-separated line through StringUtils2.join.
 */
package unnamed;

public class LocationResult {
    public double accuracy;

    public double latitude;

    public LocationType locType;

    public double longitude;

    public int quality;

    public int status;

    public LocationResult(double longitude, double latitude, int quality, LocationType locType, double accuracy, int status) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.quality = quality;
        this.locType = locType;
        this.accuracy = accuracy;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public double getLatitude() {
        return latitude;
    }


    public double getLongitude() {
        return longitude;
    }


    public double getAccuracy() {
        return accuracy;
    }


    public LocationType getLocType() {
        return locType;
    }


    public int getQuality() {
        return quality;
    }

    @Override
    public String toString() {

        // Casting to int cuts values rather than rounding them. Coordinates keep five decimals and
        // accuracy keeps two: longitude 116.4073968 becomes 11640739, then 116.40739, and
        // -0.000009 becomes 0. locType must be non-null here, since its code is read.
        return StringUtils2.join(
                new Object[]{Double.valueOf((((double) ((int) (this.longitude * 100000.0d))) * 1.0d) / 100000.0d),
                        Double.valueOf((((double) ((int) (this.latitude * 100000.0d))) * 1.0d) / 100000.0d),
                        Integer.valueOf(this.quality), Byte.valueOf(this.locType.getCode()),
                        Double.valueOf((((double) ((int) (this.accuracy * 100.0d))) * 1.0d) / 100.0d),
                        Integer.valueOf(this.status)}, ",");
    }
}
