/*
 * Logs a marker when built and otherwise keeps every behaviour of AfterAssembleDelegateImpl
 * unchanged.
 */
package unnamed;

public class VariantAutoLiteImpl extends AfterAssembleDelegateImpl {
    public VariantAutoLiteImpl() {
        Logger.log("DefaultAutoLiteImpl", "AutoLiteFJYDCME1Impl", new Object[0]);
    }

    @Override
    public boolean hasValue(int i) {
        return super.hasValue(i);
    }
}
