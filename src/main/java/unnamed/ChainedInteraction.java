/*
 * Hands itself out both as the delegate and as the base interaction, returning this from each.
 */
package unnamed;

public class ChainedInteraction extends InteractionBase {
    @Override
    public ServiceInterface asDelegate() {
        getBaseInteraction();
        return this;
    }

    @Override
    public AfterAssembleDelegateImpl getBaseInteraction() {
        return this;
    }
}
