/*
 * Declares a controller contract: whether a PresentationConfig can be handled, whether a screen is
 * available, and lookup of screen and code by config, with dismiss and activity lookup by that int
 * code.
 */
package unnamed;

import android.app.Activity;

import com.autonavi.extscreen.dto.PresentationConfig;

/** 用于展示控制的控制器类。 */
public interface PresentationController {
    boolean canHandle(PresentationConfig config);

    boolean isScreenAvailable();

    ExtScreen getScreen(PresentationConfig config);

    int getPresentationCode(PresentationConfig config);

    void dismiss(int code);

    Activity getActivity(int code);
}
