/*
 * Subclass of InteractionBase that forwards hasValue and getIntValue unchanged to its parent. It
 * returns itself both as its ServiceInterface delegate and as its AfterAssembleDelegateImpl base
 * interaction.
 */
package unnamed;

public class PassthroughBase extends InteractionBase {
    @Override
    public ServiceInterface asDelegate() {
        getBaseInteraction();
        return this;
    }

    @Override
    public boolean hasValue(int key) {
         return super.hasValue(key);
    }

    @Override
    public int getIntValue(int i) {
        return super.getIntValue(i);
    }

    @Override
    public AfterAssembleDelegateImpl getBaseInteraction() {
        return this;
    }
}
