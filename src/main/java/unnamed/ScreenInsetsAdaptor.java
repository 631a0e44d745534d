package unnamed;

public class ScreenInsetsAdaptor extends InteractionBase {
    public ScreenInsetsAdaptor() {
        setInsets(140, 0, 140, 0);
    }

    @Override
    public Interaction asDelegate() {
        getBaseInteraction();
        return this;
    }

    @Override
    public boolean hasValue(int action) {
        return super.hasValue(action);
    }

    @Override
    public PlatformBase getBaseInteraction() {
        return this;
    }
}
