/*
 * A screen delegate that sets fixed fallback parameters when constructed, returns itself as its
 * delegate and leaves value lookups to its parent.
 */
package unnamed;

public class ThemedMapScreen extends AutoLiteBase {
    public ThemedMapScreen() {
        setFallbackParams(195, 0, 234, 0);
    }

    @Override
    public ServiceInterface asDelegate() {
        asBaseView();
        return this;
    }

    @Override
    public boolean hasValue(int id) {
        return super.hasValue(id);
    }

    public AfterAssembleDelegateImpl asBaseView() {
        return this;
    }
}
