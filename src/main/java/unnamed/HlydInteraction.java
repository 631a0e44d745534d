package unnamed;

/**
 * Base of the Hlyd head units' adapters: picks the implementation that fits the model.
 */
public class HlydInteraction extends AfterAssembleDelegateImpl {
    public AfterAssembleDelegateImpl selectByModel() {
        return this;
    }
}
