package unnamed;

/**
 * Base of the classes that hold the tables of device adapter functions that the function groups
 * pick from.
 */
public class BaseFuncs {
}
