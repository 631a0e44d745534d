package unnamed;

/**
 * The head unit adapter that ModuleFactory picks for channel C04010001343. Its vendor code is not part
 * of this program, so it runs the pre-assembled defaults.
 */
public class AdapterC04010001343 extends BasePreassembleDelegateImpl {
}
