package unnamed;

/**
 * Serves as its own channel and reports key 10002 as true only on screens exactly 1920 pixels
 * wide.
 */
public class ScreenInteraction2 extends NaviBarImpl {

    public ScreenInteraction2() {
        setFallbackParams(250, 0, 250, 0);
    }

    @Override
    public AfterAssembleDelegateImpl resolveChannel() {
        return this;
    }

    @Override
    public boolean hasValue(int i) {
        if (i != 10002) {
            return super.hasValue(i);
        }
        // Widths such as 1919 or 2560 give false.
        return JniContext.getInstance().getScreenWidth() == 1920;
    }

    @Override
    public ServiceInterface asDelegate() {
        resolveChannel();
        return this;
    }
}
