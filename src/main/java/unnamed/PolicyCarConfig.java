/*
 * Car configuration that sets fallback parameters 195, 0, 234, 0 at construction and serves as its
 * own delegate and car interface.
 */
package unnamed;

public class PolicyCarConfig extends AutoLiteBase {
    @Override
    public ServiceInterface asDelegate() {
        asCarInterface();
        return this;
    }

    @Override
    public boolean hasValue(int i) {
        return super.hasValue(i);
    }

    public AfterAssembleDelegateImpl asCarInterface() {
        return this;
    }

    public PolicyCarConfig() {
        setFallbackParams(195, 0, 234, 0);
    }
}
