/*
 * Shows a floating overlay window holding a map surface and a touch-forwarding UI view for one
 * ViewInfo. initWidget builds the view once and adds it. show and hide then toggle visibility and
 * add or remove the window, and the added flag keeps either step from running twice. Adding needs
 * overlay permission and a ViewInfo, and each successful add or remove broadcasts the new render
 * state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.autonavi.amapauto.jni.MultiScreenNative;
import com.autonavi.amapauto.jni.ViewInfo;
import com.autonavi.amapauto.multiscreen.presentation.PresentationUIView;
import com.autonavi.amapauto.widget.views.NaviWidgetSurfaceView;

public class WindowWidgetProcessor extends WidgetProcessor {
    private static final String TAG = "WindowWidgetProcessor";

    public WindowManager windowManager;

    public View view;
    public NaviWidgetSurfaceView mapView;
    public ViewInfo viewInfo;
    public boolean added;

    /**
     * Presenter passed to the map and UI views. It reports NO_MUTIL_SCREEN as its renderer and
     * ignores every callback.
     */
    public class WidgetPresenter extends ExtScreen {
        public WidgetPresenter(Context context)
        {
            super(context);
        }

        @Override
        public MultiScreenType getRenderer() {
            return MultiScreenType.NO_MUTIL_SCREEN;
        }

        @Override
        public void onKeyEvent(int keyCode) {
        }

        @Override
        public void onTouch2(MotionEvent event) {
        }

        @Override
        public void onRenderStart() {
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
    }

    public WindowWidgetProcessor() {
        super();
        // Needs JniContext's context to be available when the processor is constructed.
        windowManager = (WindowManager) JniContext.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public final void removeWindowView() {
        if (added) {
            sendRenderState(false);
            windowManager.removeView(view);
            added = false;
        }
    }

    public void show() {
        // Does nothing before initWidget has created the view. If an earlier add failed for lack
        // of permission, this retries it.
        if (null != view) {
            view.setVisibility(View.VISIBLE);
            addWindowView2();
        }
    }

    public void hide() {
        if (null != view) {
            view.setVisibility(View.GONE);
            removeWindowView();
        }
    }

    public void initWidget(ViewInfo viewInfo) {
        // The view == null check makes repeat calls no-ops, so a new ViewInfo is ignored once a
        // view exists.
        if (viewInfo != null && view == null) {
            Logger.log(TAG, "init, windowId={?}", viewInfo.id);
            this.viewInfo = viewInfo;
            view = View.inflate(JniContext.getInstance().getContext(), LayoutIds.auto_widget_layout_window, null);
            // Starts hidden: addWindowView2 at the end attaches it without making it visible, so
            // show is still needed.
            view.setVisibility(View.GONE);

            WidgetPresenter presenter = new WidgetPresenter(JniContext.getInstance().getContext());
            presenter.setState(viewInfo.id);
            mapView = view.findViewById(ViewIds.navi_widget_map_view);
            mapView.setViewInfo(presenter, viewInfo);

            PresentationUIView uiView = view.findViewById(ViewIds.navi_widget_ui_view);
            uiView.bind(presenter, viewInfo);
            uiView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Pointer ids and coordinates are copied now because the MotionEvent may be
                    // recycled after onTouch returns, before the posted task runs.
                    final int pointerNumber = event.getPointerCount();
                    final int[] pointerIds = new int[pointerNumber];
                    final float[] xs = new float[pointerNumber];
                    final float[] ys = new float[pointerNumber];
                    for (int i = 0; i < pointerNumber; i++) {
                        pointerIds[i] = event.getPointerId(i);
                        xs[i] = event.getX(i);
                        ys[i] = event.getY(i);
                    }
                    // getAction keeps the pointer-index bits of pointer down and up events, and
                    // that raw value is what reaches the native side.
                    final int action = event.getAction();
                    Logger.log(TAG, "onTouch id={?}, action={?}, pointerNumber={?}", getViewInfo(WindowWidgetProcessor.this).id, action, pointerNumber);
                    Handler handler = MainHandler.getHandler();
                    // Without a main handler the event is dropped, yet still reported as consumed
                    // below.
                    if (null != handler) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Logger.log(TAG, "MultiScreenNative.onTouchEventNative id={?}, action={?}, pointerNumber={?}", getViewInfo(WindowWidgetProcessor.this).id, action, pointerNumber);
                                MultiScreenNative.onTouchEvent(getViewInfo(WindowWidgetProcessor.this).id, pointerIds, xs, ys, action);
                            }
                        });
                    }
                    return true;
                }
            });
            addWindowView2();
        }
    }

    public final void addWindowView2() {
        if (!added && null != viewInfo) {
            WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
            windowParams.width = viewInfo.width;
            windowParams.height = viewInfo.height;
            // Apps targeting Android 8.0 and above may not use TYPE_SYSTEM_ALERT, so those
            // versions use TYPE_APPLICATION_OVERLAY.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            // Not focusable, so keys stay with the app below; not touch-modal, so touches outside
            // the window pass to windows behind it.
            windowParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            windowParams.format = PixelFormat.TRANSLUCENT;
            // With no x or y set, top-left gravity places the window at the screen's top-left
            // corner.
            windowParams.gravity = Gravity.LEFT | Gravity.TOP;
            windowParams.windowAnimations = -1;
            try {
                // Without permission nothing is added and added stays false, so a later show
                // retries. addView failures are only logged.
                if (FloatPermissionManager.getInstance().hasOverlayPermission(JniContext.getInstance().getContext())) {
                    windowManager.addView(view, windowParams);
                    Logger.log(TAG, "addWindowView() mWManager.addView");
                    added = true;
                    sendRenderState(true);
                }
            } catch (Exception e) {
                Logger.log(TAG, "addWindowView(). e = {?}", e.getMessage());
            }
        }
    }

    public final void sendRenderState(boolean isRenderOn) {
        // 开启状态：1   关闭状态：2
        Logger.log(TAG, "sendWidgetRenderState(). isRenderOn = {?}", isRenderOn);
        Intent intent = new Intent();
        intent.setAction("AUTONAVI_STANDARD_BROADCAST_SEND");
        intent.putExtra("KEY_TYPE", 10119);
        intent.putExtra("WIDGET_STATE", isRenderOn ? 1 : 2);
        JniContext.getInstance().getContext().sendBroadcast(intent);
    }

    public static ViewInfo getViewInfo(WindowWidgetProcessor processor) {
        // Static accessor used by the touch callbacks, so each one reads viewInfo as it is when
        // the task runs.
        return processor.viewInfo;
    }
}
