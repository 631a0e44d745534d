/*
 * Acts as a delegate that resolves to itself: asDelegate runs selectByModel, which picks this same
 * instance, and hasValue defers entirely to HlydInteraction.
 */
package unnamed;

public class DefaultPlatform extends HlydInteraction {

    public DefaultPlatform() {
    }

    @Override
    public ServiceInterface asDelegate() {
        selectByModel();
        return this;
    }

    @Override
    public boolean hasValue(int cmdID) {
        return super.hasValue(cmdID);
    }

    @Override
    public AfterAssembleDelegateImpl selectByModel() {
        return this;
    }


}
