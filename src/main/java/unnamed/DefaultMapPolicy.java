/*
 * Adds nothing to LiteInteractionImpl: every value override passes its id straight to the
 * superclass, and asDelegate returns this object after a toBase call whose result it drops.
 */
package unnamed;

public class DefaultMapPolicy extends LiteInteractionImpl {
    public DefaultMapPolicy() {
    }

    @Override
    public ServiceInterface asDelegate() {
        this.toBase();
        return this;
    }

    public AfterAssembleDelegateImpl toBase() {
        return this;
    }

    @Override
    public float getFloatValue(int caseId) {
        return super.getFloatValue(caseId);
    }

    @Override
    public String getStringValue(int caseId) {
        return super.getStringValue(caseId);
    }

    @Override
    public boolean hasValue(int caseId) {
        return super.hasValue(caseId);
    }
}
