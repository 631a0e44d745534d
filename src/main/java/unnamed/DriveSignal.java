package unnamed;

/**
 * A driving-signal sample for the positioning engine (dataType 4096); it carries no values yet.
 */
public class DriveSignal {
}
