package unnamed;

/**
 * Split-screen control that a car maker's channel delegate may offer through getModel.
 */
public interface AutoConfig {

    /**
     * Enters split-screen mode.
     *
     * @return true on success
     */
    boolean doSplitScreen();

    /**
     * Goes to the split-screen home page.
     *
     * @return true on success
     */
    boolean goSplitScreenHome();
}
