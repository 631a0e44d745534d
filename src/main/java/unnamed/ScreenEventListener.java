/*
 * Callback interface for a screen's size changes, visibility state, show, hide and release.
 */
package unnamed;

public interface ScreenEventListener {
    void onSizeChanged(int width, int height);

    void onStateChanged(boolean visible, int left);

    void onHide();

    void onRelease();

    void onShow();
}
