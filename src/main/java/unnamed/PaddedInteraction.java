/*
 * InteractionBase subclass that sets fallback params of 150, 0, 150, 0 when constructed and
 * returns itself both as its base interaction and as its delegate.
 */
package unnamed;

public class PaddedInteraction extends InteractionBase {
    public PaddedInteraction() {
        setFallbackParams(150, 0, 150, 0);
    }

    @Override
    public AfterAssembleDelegateImpl getBaseInteraction() {
        return this;
    }

    @Override
    public ServiceInterface asDelegate() {
        this.getBaseInteraction();
        return this;
    }
}
