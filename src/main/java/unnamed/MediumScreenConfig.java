/*
 * DeviceInteraction subclass that sets fallback params 110, 0, 110, 0 on construction and returns
 * itself as its delegate.
 */
package unnamed;

public class MediumScreenConfig extends DeviceInteraction {
    public MediumScreenConfig() {
        setFallbackParams(110, 0, 110, 0);
    }

    @Override
    public AfterAssembleDelegateImpl asDelegate() {
        return this;
    }

    @Override
    public boolean hasValue(int code) {
        return super.hasValue(code);
    }
}
