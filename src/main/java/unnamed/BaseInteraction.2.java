package unnamed;

/**
 * Interaction that uses itself as its own delegate and base.
 */
public class BaseInteraction extends InteractionBase {

    @Override
    public Interaction asDelegate() {
        getBaseInteraction();
        return this;
    }

    @Override
    public int getIntValue(int key) {
        return super.getIntValue(key);
    }

    @Override
    public PlatformBase getBaseInteraction() {
        return this;
    }
}
