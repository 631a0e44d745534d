/*
 * Car configuration with fallback parameters 110, 0, 110, 0 that returns itself as delegate and
 * car interface.
 */
package unnamed;

public class StandardCarConfig extends AutoLiteBase {
    public StandardCarConfig() {
        setFallbackParams(110, 0, 110, 0);
    }

    @Override
    public ServiceInterface asDelegate() {
        asCarInterface();
        return this;
    }

    @Override
    public AfterAssembleDelegateImpl asCarInterface() {
        return this;
    }
}
