/*
 * Passes 110, 0, 110, 0 as fallback parameters at construction and otherwise keeps the behavior of
 * ModelSelectInteraction, with selectByModel returning this object.
 */
package unnamed;

public class FixedSizeUiPolicy extends ModelSelectInteraction {
    public FixedSizeUiPolicy() {
        setFallbackParams(110, 0, 110, 0);
    }

    @Override
    public ServiceInterface asDelegate() {
        this.selectByModel();
        return this;
    }

    @Override
    public AfterAssembleDelegateImpl selectByModel() {
        return this;
    }

    @Override
    public boolean hasValue(int id) {
        return super.hasValue(id);
    }
}
