/*
 * Sets fallback parameters at construction and answers string request 15111 with a fixed
 * identifier. Every other string request goes to the base class.
 */
package unnamed;

public class Car08Interaction extends AfterAssembleDelegateImpl {

    public Car08Interaction() {
        setFallbackParams(210,0,210,0);
    }

    @Override
    public ServiceInterface asDelegate() {
        asNaviInterface();
        return this;
    }

    public AfterAssembleDelegateImpl asNaviInterface(){
        return this;
    }

    @Override
    public String getStringValue(int i) {
        if (i != 15111) {
            return super.getStringValue(i);
        }

        return "C08010127002";
    }
}
