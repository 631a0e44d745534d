/*
 * Only sets fallback parameters and returns itself as its service interface.
 */
package unnamed;

public class Car14Interaction extends DeviceInteraction {

    public Car14Interaction() {
        setFallbackParams(140,0,140,0);
    }

    @Override
    public ServiceInterface asDelegate() {
        return this;
    }
}
