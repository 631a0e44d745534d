package unnamed;

/**
 * The head unit adapter that ModuleFactory picks for channel C04010001132. Its vendor code is not part
 * of this program, so it runs the pre-assembled defaults.
 */
public class AdapterC04010001132 extends AdapterC04010001021 {
}
