/*
 * Read-only contract exposing a numeric value and an enabled flag.
 */
package unnamed;

public abstract interface SensorReading {
    public abstract double getValue();

    public abstract boolean isEnabled();
}
