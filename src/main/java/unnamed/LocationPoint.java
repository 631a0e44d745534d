/*
 * Holds one sampled position with a category and a speed, and prints it as a comma-joined line.
 */
package unnamed;

public class LocationPoint {
    public int category;
    public double latitude;
    public double longitude;
    public double speed;

    /**
     * Longitude comes before latitude in the argument order, the reverse of the field order.
     */
    public LocationPoint(double longitude, double latitude, int category, double speed) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.category = category;
        this.speed = speed;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public double getSpeed() {
        return this.speed;
    }

    public int getCategory() {
        return this.category;
    }

    @Override
    public String toString() {
        // Values are truncated toward zero, not rounded. Longitude and latitude keep five decimals
        // and speed keeps two. For example, 116.3974289 becomes 116.39742, and speed 12.349
        // becomes 12.34.
        return StringUtils2.join(new Object[]{Double.valueOf((((int) (this.longitude * 100000.0d)) * 1.0d) / 100000.0d), Double.valueOf((((int) (this.latitude * 100000.0d)) * 1.0d) / 100000.0d), Integer.valueOf(this.category), Double.valueOf((((int) (this.speed * 100.0d)) * 1.0d) / 100.0d)}, ",");
    }
}
