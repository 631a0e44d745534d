/*
 * Answers key 30007 with a stream type read from a system property in startup. Before startup
 * runs, the value is 4, and 4 is also the default passed to the property read.
 */
package unnamed;

public class StreamTypeInteraction extends AfterAssembleDelegateImpl {
    public int streamType = 4;

    @Override
    public int getIntValue(int key) {
        return key == 30007 ? this.streamType : super.getIntValue(key);
    }

    @Override
    public boolean startup() {
        super.startup();
        this.streamType = SystemPropertyUtils.getIntProperty("ro.autonavi.streamtype", 4);
        return true;
    }
}
