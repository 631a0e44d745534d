package unnamed;

/**
 * The head unit adapter that ModuleFactory picks for channel C08010085001. Its vendor code is not part
 * of this program, so it runs the pre-assembled defaults.
 */
public class AdapterC08010085001 extends BasePreassembleDelegateImpl {
}
