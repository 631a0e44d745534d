/*
 * Installs fallback margins of 140, 0, 140, 0 at construction, before any later lookup.
 */
package unnamed;

public class LayoutMarginImpl extends DeviceInteraction {
    public LayoutMarginImpl() {
        setFallbackParams(140, 0, 140, 0);
    }

    @Override
    public ServiceInterface asDelegate() {
        return this;
    }
}
