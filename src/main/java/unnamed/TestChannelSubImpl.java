/*
 * Test channel that logs on construction and delegate creation, returns itself as delegate, and
 * answers 0 for every key.
 */
package unnamed;

public class TestChannelSubImpl extends TestChannel {

    public TestChannelSubImpl() {
        Logger.log("channel_test", "TestChannelSubImpl");
    }

    @Override
    public ServiceInterface asDelegate() {
        Logger.log("channel_test", "createRealChannelImpl");
        return this;
    }

    @Override
    public int getIntValue(int key) {
        return 0;
    }
}
