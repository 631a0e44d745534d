package unnamed;

import android.content.Context;
import android.view.MotionEvent;

/**
 * The lite external widget (widget type 3): another app draws it through the widget AIDL service
 * (AutoSimilarWidgetService), which hands this screen its surface; the screen itself only marks
 * the display as an external widget.
 */
public class AidlWidgetLiteScreen extends ExtScreen {
    public AidlWidgetLiteScreen(Context context) {
        super(context);
    }

    @Override
    public MultiScreenType getRenderer() {
        return MultiScreenType.AIDL_EXTERNAL_WIDGET;
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onKeyEvent(int keyState) {
    }

    @Override
    public void onTouch2(MotionEvent event) {
    }

    @Override
    public void onRenderStart() {
    }
}
