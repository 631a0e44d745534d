package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame that a float window's content sits in when it is added to the window manager.
 */
public class FloatRootLayout extends FrameLayout {
    public FloatRootLayout(Context context) {
        super(context);
    }
}
