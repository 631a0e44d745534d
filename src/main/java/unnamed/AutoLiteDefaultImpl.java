/*
 * Declares a variant that only adds a log line when built; its startup, margins and lookups are
 * all the parent's.
 */
package unnamed;

/**
 * Passes every lookup unchanged to AfterAssembleDelegateImpl.
 */
public class AutoLiteDefaultImpl extends AfterAssembleDelegateImpl {
    public AutoLiteDefaultImpl() {
        Logger.log("DefaultAutoLiteImpl", "AutoLiteGuanWangImpl", new Object[0]);
    }

    @Override
    public boolean hasValue(int i) {
        return super.hasValue(i);
    }

    @Override
    public String getStringValue(int i) {
        return super.getStringValue(i);
    }
}
