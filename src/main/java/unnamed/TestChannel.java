/*
 * Reports a fixed string for key 15111, returns 0 for every int key, and builds its delegate from
 * that string.
 */
package unnamed;

public class TestChannel extends AfterAssembleDelegateImpl {
    public TestChannel() {
        Logger.log("jdoe", "TestChannelImpl", new Object[0]);
    }

    @Override
    public String getStringValue(int keyType) {
        return keyType != 15111 ? super.getStringValue(keyType) : "C04010002223";
    }

    @Override
    public int getIntValue(int keyType) {
        return 0;
    }

    @Override
    public ServiceInterface asDelegate() {
        Logger.log("jdoe", "createRealChannelImpl", new Object[0]);
        // The factory receives the string for key 15111 together with this instance.
        return ModuleFactory.create(getStringValue(15111), this);
    }
}
