/*
 * Hosts a widget screen and forwards its work to a WindowWidgetProcessor through
 * ThreadUtil.execute. onRelease creates the processor and initializes it with this screen's view
 * info. onResume shows the widget, and onPause hides it; any key event also leads to onPause.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

public class LoaderWidget extends ExtScreen {
    /**
     * This stays null until onRelease runs, and the resume and pause tasks skip their work while
     * it is null.
     */
    public WindowWidgetProcessor widgetProcessor;

    public static WindowWidgetProcessor processorOf(LoaderWidget loaderWidget) {
        return loaderWidget.widgetProcessor;
    }

    public LoaderWidget(Context context) {
        super(context);
    }

    @Override
    public MultiScreenType getRenderer() {
        return MultiScreenType.AIDL_INTERNAL_WIDGET;
    }

    @Override
    public void onRenderStart() {

    }

    @Override
    public void onKeyEvent(int key) {
        // Every key code hides the widget, and the key value is not inspected.
        onPause();
    }

    @Override
    public void onResume() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {

                if(processorOf(LoaderWidget.this)!=null)
                {
                    processorOf(LoaderWidget.this).show();
                }

            }
        });
    }

    @Override
    public void onRelease() {
        // The processor is assigned before the task is queued, so later show and hide tasks use
        // it. Another onRelease replaces it.
        widgetProcessor = new WindowWidgetProcessor();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                processorOf(LoaderWidget.this).initWidget(getViewInfo());
            }
        });

    }

    @Override
    public void onTouch2(MotionEvent me) {

    }

    @Override
    public void onPause() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if(processorOf(LoaderWidget.this)!=null)
                {
                    processorOf(LoaderWidget.this).hide();
                }
            }
        });
    }
}
