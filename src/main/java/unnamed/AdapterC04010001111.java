package unnamed;

/**
 * The head unit adapter that ModuleFactory picks for channel C04010001111. Its vendor code is not part
 * of this program, so it runs the pre-assembled defaults.
 */
public class AdapterC04010001111 extends BasePreassembleDelegateImpl {
}
