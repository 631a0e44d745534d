/*
 * Sets fallback parameters (150, 0, 150, 0) at construction. It answers code 15111 with a fixed
 * string and leaves every other code to the parent.
 */
package unnamed;

public class DefaultPreassembleDelegate extends AfterAssembleDelegateImpl {

    public DefaultPreassembleDelegate() {
        setFallbackParams(150, 0, 150, 0);
    }

    @Override
    public ServiceInterface asDelegate() {
        // The result of asConfigProvider is discarded; the same object is returned.
        asConfigProvider();
        return this;
    }

    @Override
    public String getStringValue(int code) {
        if (code == 15111) {
            return "C08010127003";
        } else {
            return super.getStringValue(code);
        }
    }

    public AfterAssembleDelegateImpl asConfigProvider() {
        return this;
    }

}
