/*
 * Interaction that sets fallback params 150, 0, 150, 0 at construction and returns itself both as
 * delegate and as base interaction.
 */
package unnamed;

public class LowDelayInteractionImpl extends InteractionBase {
    {
        setFallbackParams(150, 0, 150, 0);
    }
    @Override
    public boolean hasValue(int type) {
        return super.hasValue(type);
    }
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
