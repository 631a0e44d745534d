/*
 * Holds a position as latitude, longitude and an integer radius, rounds both coordinates to seven
 * decimal places whenever they are set through the setters or the three-argument constructor, and
 * renders the position as a JSON "pos" fragment.
 */
package unnamed;

import java.math.BigDecimal;

public class CellLocation2 {
    public double latitude;
    public double longitude;
    public int radius;

    public CellLocation2() {
    }

    public CellLocation2(double latitude, double longitude, int radius) {
        setLatitude(latitude);
        setLongitude(longitude);
        this.radius = radius;
    }

    public void setLatitude(double latitude) {
        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so 39.12345675 becomes 39.1234568; the
        // no-argument constructor and direct writes to the public fields bypass this rounding.
        this.latitude = BigDecimal.valueOf(latitude).setScale(7, 4).doubleValue();
    }

    public void setLongitude(double longitude) {
        this.longitude = BigDecimal.valueOf(longitude).setScale(7, 4).doubleValue();
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public int getRadius() {
        return this.radius;
    }

    @Override
    public String toString() {
        // Emits "pos":{...} with lon before lat and no enclosing braces, so the caller has to
        // place it inside a JSON object.
        return "\"pos\":{\"lon\":" + this.longitude + ",\"lat\":" + this.latitude + ",\"radius\":" +
                this.radius + "}";
    }
}
