package unnamed;

/**
 * Adds nothing to AfterAssembleDelegateImpl.
 */
public class DefaultFuncGroup extends AfterAssembleDelegateImpl {
}
