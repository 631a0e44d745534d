/*
 * Float and int lookups forward unchanged to DeviceInteraction. asDelegate and asConfigProvider
 * both return this same object under different types.
 */
package unnamed;

public class PassthroughPreassembleDelegate extends DeviceInteraction {

    @Override
    public ServiceInterface asDelegate() {
        asConfigProvider();
        return this;
    }

    @Override
    public float getFloatValue(int code) {
        return super.getFloatValue(code);
    }

    @Override
    public int getIntValue(int code) {
        return super.getIntValue(code);
    }

    public AfterAssembleDelegateImpl asConfigProvider() {
        return this;
    }

}
