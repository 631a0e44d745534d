package unnamed;

/**
 * Base of the AutoLite car adapters: a delegate that can hand itself out as the car interface.
 */
public class AutoLiteBase extends AfterAssembleDelegateImpl {
    public AfterAssembleDelegateImpl asCarInterface() {
        return this;
    }
}
