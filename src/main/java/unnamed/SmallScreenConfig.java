/*
 * NaviBarImpl subclass with fallback params 242, 0, 242, 0 that answers code 10002 with true only
 * when the screen width from JniContext is exactly 1600.
 */
package unnamed;

public class SmallScreenConfig extends NaviBarImpl {
    public SmallScreenConfig() {
        super.setFallbackParams(242, 0, 242, 0);
    }

    @Override
    public AfterAssembleDelegateImpl asDelegate() {
        return this;
    }

    @Override
    public boolean hasValue(int code) {
        if (code != 10002) {
            return super.hasValue(code);
        }
        if (JniContext.getInstance().getScreenWidth() == 1600) {
            return true;
        }
        return false;
    }
}
