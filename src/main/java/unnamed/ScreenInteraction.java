package unnamed;

public class ScreenInteraction extends HlydInteraction {
    public ScreenInteraction() {
        // Same pattern as the fullscreen variant, but with 110 on the left and right.
        setFallbackParams(110, 0, 110, 0);
    }

    @Override
    public ServiceInterface getDelegate() {
        return self();
    }

    @Override
    public AfterAssembleDelegateImpl self() {
        return this;
    }
}
