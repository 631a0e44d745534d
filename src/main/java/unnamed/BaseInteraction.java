/*
 * Serves as its own delegate: asDelegate calls getBaseInteraction, which returns this same
 * instance, and full-screen forcing is always reported as enabled.
 */
package unnamed;

public class BaseInteraction extends InteractionBase {
    @Override
    public ServiceInterface asDelegate() {
        getBaseInteraction();
        return this;
    }

    @Override
    public int getIntValue(int key) {
        return super.getIntValue(key);
    }

    public boolean shouldForceFullScreen() {
        return true;
    }

    @Override
    public AfterAssembleDelegateImpl getBaseInteraction() {
        return this;
    }

}
