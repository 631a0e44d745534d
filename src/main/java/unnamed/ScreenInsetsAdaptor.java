/*
 * Gives InteractionBase the fallback parameters 140, 0, 140, 0 and returns itself both as delegate
 * and as base interaction.
 */
package unnamed;

public class ScreenInsetsAdaptor extends InteractionBase {
    public ScreenInsetsAdaptor() {
        setFallbackParams(140, 0, 140, 0);
    }

    @Override
    public ServiceInterface asDelegate() {
        getBaseInteraction();
        return this;
    }

    @Override
    public boolean hasValue(int action) {
        return super.hasValue(action);
    }

    @Override
    public AfterAssembleDelegateImpl getBaseInteraction() {
        return this;
    }
}
