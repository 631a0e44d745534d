/*
 * Returns itself as delegate; asDelegate calls resolveChannel, which here also just returns this.
 */
package unnamed;

public class DefaultChannel extends DeviceInteraction {

    @Override
    public ServiceInterface asDelegate() {
        resolveChannel();
        return this;
    }

    public AfterAssembleDelegateImpl resolveChannel() {
        return this;
    }
}
