package unnamed;

/**
 * The wheel-speed tracker slot of a sensor sample for the positioning engine.
 */
public class W4MTrackerData {
}
