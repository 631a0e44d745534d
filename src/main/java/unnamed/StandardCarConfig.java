package unnamed;

public class StandardCarConfig extends InteractionBase {
    public StandardCarConfig() {
        setFallbackParams(110, 0, 110, 0);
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
