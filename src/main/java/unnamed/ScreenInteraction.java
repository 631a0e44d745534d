/*
 * HlydInteraction variant with fallback parameters 110, 0, 110, 0 that always hands back itself as
 * the delegate.
 */
package unnamed;

public class ScreenInteraction extends HlydInteraction {
    public ScreenInteraction() {
        setFallbackParams(110, 0, 110, 0);
    }

    @Override
    public ServiceInterface asDelegate() {
        return selectByModel();
    }

    @Override
    public AfterAssembleDelegateImpl selectByModel() {
        return this;
    }
}
