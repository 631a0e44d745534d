/*
 * Shows a map view and a UI view on a secondary display as an Android Presentation. onCreate
 * inflates the layout, binds both views to the screen config and view info, and tracks the map
 * view's size through a layout listener. controlSurfaceVisibility toggles one of the two views,
 * and setWindowBounds moves and sizes the window on the UI thread and records what it applied.
 * onTouch feeds touch events from outside into the window's view tree. Back presses are only
 * logged and do not dismiss the presentation.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.autonavi.amapauto.jni.ViewInfo;
import com.autonavi.amapauto.multiscreen.presentation.PresentationMapView;
import com.autonavi.amapauto.multiscreen.presentation.PresentationUIView;
import com.autonavi.amapautoclone.R;

@TargetApi(17)
public class SurfaceViewPresentation extends Presentation implements TouchInterceptor {
    public static String TAG = "SurfaceViewPresentation";
    public SystemPresentationScreen config;
    public PresentationMapView mapView;
    public PresentationUIView uiView;
    public ViewInfo viewInfo;
    /**
     * Size of the map view from its latest layout pass, zero before the first layout.
     */
    public int width;
    public int height;
    /**
     * Window position and size last applied by setWindowBounds, after clamping.
     */
    public int positionX;
    public int positionY;
    public int windowWidth;
    public int windowHeight;

    public View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener(){

        public void onLayoutChange(View view, int i, int j, int k, int l, int i1, int j1, int k1, int l1)
        {
            // Width is right minus left and height bottom minus top, e.g. bounds 0..1280 by 0..720
            // give 1280x720.
            SurfaceViewPresentation.this.width = k - i;
            SurfaceViewPresentation.this.height = l - j;
            Logger.debug(TAG, "onLayoutChange width:{?} height:{?}", Integer.valueOf(SurfaceViewPresentation.this.width), Integer.valueOf(SurfaceViewPresentation.this.height));
        }
    };

    @Override // android.app.Dialog
    public void onBackPressed() {
        Logger.debug(TAG, "onBackPressed", new Object[0]);
    }

    public SurfaceViewPresentation(Context context, SystemPresentationScreen systemPresentationScreen, ViewInfo viewInfo) {
        super(context, systemPresentationScreen.getDisplay());
        this.config = systemPresentationScreen;
        this.viewInfo = viewInfo;
    }

    @Override // android.app.Presentation, android.app.Dialog
    public void onCreate(Bundle bundle) {
        Logger.debug(TAG, "SurfaceViewPresentation onCreate: " + bundle, new Object[0]);
        // Window flags are added before super.onCreate and only when the virtual display is not
        // mocked.
        if (!MultiScreenManager.getInstance().isVirtualDisplayMock()) {
            getWindow().addFlags(24);
        }
        super.onCreate(bundle);
        setContentView(R.layout.main_map_presentation);
        this.mapView = (PresentationMapView) findViewById(R.id.multiscreen_present_surface);
        PresentationMapView presentationMapView = this.mapView;
        // When a lookup returns null that view is not bound; for the map view, width and height
        // then stay zero.
        if (presentationMapView != null) {
            presentationMapView.addOnLayoutChangeListener(this.layoutListener);
            this.mapView.bind(this.config, this.viewInfo);
        }
        this.uiView = (PresentationUIView) findViewById(R.id.multiscreen_present_ui);
        PresentationUIView presentationUIView = this.uiView;
        if (presentationUIView != null) {
            presentationUIView.bind(this.config, this.viewInfo);
        }
        Logger.debug(TAG, "SurfaceViewPresentation onCreate end", new Object[0]);
    }

    public void controlSurfaceVisibility(int i, boolean z) {
        View view;
        // Index 0 selects the map view and 1 the UI view; any other index, or a null view, only
        // logs.
        if (i == 0) {
            view = this.mapView;
        } else {
            view = i == 1 ? this.uiView : null;
        }
        String str = TAG;
        Logger.debug(str, "controlSurfaceVisivility surface={?}", view);
        if (view != null) {
            view.setVisibility(z ? 0 : 8);
        }
    }

    public boolean setWindowBounds(int screenTag, int viewTag, final int x, final int y, final int width, final int height, final ExtScreen.ResultCallback callback) {
        // The method returns true at once, before the bounds are applied; the callback reports on
        // the UI thread once they are.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                WindowManager.LayoutParams attributes = SurfaceViewPresentation.this.getWindow().getAttributes();
                int x2 = x;
                // Negative coordinates are clamped to 0, e.g. (-20, 50) becomes (0, 50); width and
                // height pass through unchanged.
                if (x2 < 0) {
                    x2 = 0;
                }
                int y2 = y;
                if (y2 < 0) {
                    y2 = 0;
                }
                attributes.x = x2;
                attributes.y = y2;
                attributes.width = width;
                attributes.height = height;
                attributes.gravity = 51;
                SurfaceViewPresentation.this.getWindow().setAttributes(attributes);
                // The stored position is the clamped one, so it can differ from what was
                // requested.
                SurfaceViewPresentation.this.positionX = x2;
                SurfaceViewPresentation.this.positionY = y2;
                SurfaceViewPresentation.this.windowWidth = width;
                SurfaceViewPresentation.this.windowHeight = height;
                ExtScreen.ResultCallback resultCallback = callback;
                if (resultCallback != null) {
                    // The callback only ever receives true and is skipped when null.
                    resultCallback.onResult(true);
                }
            }
        });
        return true;
    }

    @Override
    public boolean onTouch(MotionEvent motionEvent) {
        // Prepares a Looper when the calling thread has none, then dispatches the event on that
        // thread and returns the decor view's result.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        return getWindow().getDecorView().dispatchTouchEvent(motionEvent);
    }
}
