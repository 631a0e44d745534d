/*
 * Bridges native multi-screen surface callbacks to an IMultiScreenHandler. initMultiScreen
 * registers this object with MultiScreenNative and then fetches the handler from ServiceManager.
 * After that, each VideoSurfaceController callback forwards to one handler method: resumeVideo to
 * surface changed, startVideo to surface created, getVideoState to surface destroyed,
 * updateVideoFrame to touch events and setVideoSize to surface status. ViewInfo arguments are
 * first copied into EagletViewInfo.
 */
package unnamed;

import android.view.Surface;

import com.autonavi.amapauto.jni.MultiScreenNative;
import com.autonavi.amapauto.jni.ViewInfo;
import com.autonavi.eaglet.multiscreen.EagletViewInfo;
import com.autonavi.eaglet.multiscreen.EagletViewModeInfo;
import com.autonavi.eaglet.multiscreen.IMultiScreenHandler;
import com.autonavi.extscreen.dto.ViewModeInfo;

import java.util.ArrayList;

public class MultiScreenObserver implements VideoSurfaceController {
    public static final String TAG = "cr";
    public IMultiScreenHandler handler;

    public void initMultiScreen() {
        Logger.log(TAG, "initMultiScreen start", new Object[0]);
        MultiScreenNative.setMulitScreenObserver(this);
        // The observer is registered before the handler is fetched. A callback arriving in
        // between, or any callback before initMultiScreen, finds a null handler and returns 0 or
        // does nothing.
        this.handler = ServiceManager.getInstance().getMultiScreenHandler();
    }

    @Override
    public int resumeVideo(int i, Surface surface, ViewInfo viewInfo) {
        Logger.log(TAG, "onSurfaceChanged, handler" + this.handler, new Object[0]);
        if (this.handler != null) {
            return this.handler.handleSurfaceChanged(i, surface, toEagletViewInfo(viewInfo));
        }
        return 0;
    }

    @Override
    public int startVideo(int i, Surface surface, ViewInfo viewInfo) {
        Logger.log(TAG, "onSurfaceCreated, handler" + this.handler, new Object[0]);
        if (this.handler != null) {
            return this.handler.handleSurfaceCreated(i, surface, toEagletViewInfo(viewInfo));
        }
        return 0;
    }

    @Override
    public int getVideoState(int i) {
        // This reports a surface destruction for view i and returns the handler's result, or 0
        // without a handler.
        Logger.log(TAG, "onSurfaceDestroyed, handler" + this.handler, new Object[0]);
        if (this.handler != null) {
            return this.handler.handleSurfaceDestroy(i);
        }
        return 0;
    }

    @Override
    public void updateVideoFrame(int i, int[] iArr, float[] fArr, float[] fArr2, int i2) {
        // Touch coordinates and the trailing count are passed through untouched; without a handler
        // the event is dropped.
        if (this.handler != null) {
            this.handler.handleTouchEvent(i, iArr, fArr, fArr2, i2);
        }
    }

    @Override
    public void setVideoSize(int i, int i2) {
        if (this.handler != null) {
            this.handler.handleSurfaceStatusChanged(i, i2);
        }
    }

    public final EagletViewInfo toEagletViewInfo(ViewInfo viewInfo) {
        // A null view yields null, which is then passed to the handler as is.
        if (viewInfo == null) {
            return null;
        }
        EagletViewInfo eagletViewInfo = new EagletViewInfo();
        eagletViewInfo.name = viewInfo.name;
        eagletViewInfo.pluginName = viewInfo.pluginName;
        eagletViewInfo.id = viewInfo.id;
        eagletViewInfo.left = viewInfo.left;
        eagletViewInfo.top = viewInfo.top;
        eagletViewInfo.width = viewInfo.width;
        eagletViewInfo.height = viewInfo.height;
        eagletViewInfo.dpi = viewInfo.dpi;
        eagletViewInfo.type = viewInfo.type;
        eagletViewInfo.eglAlphaSize = viewInfo.eglAlphaSize;
        eagletViewInfo.removeSurface = viewInfo.removeSurface;
        eagletViewInfo.isSeparateRender = viewInfo.isSeparateRender;
        eagletViewInfo.isMainScreenForegroundStopRender = viewInfo.isMainScreenForegroundStopRender;
        eagletViewInfo.createSurfaceWhenInit = viewInfo.createSurfaceWhenInit;
        eagletViewInfo.isSynMultiScreenNotify = viewInfo.isSynMultiScreenNotify;
        // The destination list is always created, so it is empty rather than null when the source
        // has no modes. The source list must be non-null, because size() is called on it.
        eagletViewInfo.viewModeInfoList = new ArrayList();
        if (viewInfo.viewModeInfoList.size() > 0) {
            for (ViewModeInfo viewModeInfo : viewInfo.viewModeInfoList) {
                // Each mode copies its mode value, its surface rectangle and its view left and top
                // offsets.
                EagletViewModeInfo eagletViewModeInfo = new EagletViewModeInfo();
                eagletViewModeInfo.mode = viewModeInfo.mode;
                eagletViewModeInfo.surfaceLeft = viewModeInfo.surfaceLeft;
                eagletViewModeInfo.surfaceTop = viewModeInfo.surfaceTop;
                eagletViewModeInfo.surfaceWidth = viewModeInfo.surfaceWidth;
                eagletViewModeInfo.surfaceHeight = viewModeInfo.surfaceHeight;
                eagletViewModeInfo.viewLeft = viewModeInfo.viewLeft;
                eagletViewModeInfo.viewTop = viewModeInfo.viewTop;
                eagletViewInfo.viewModeInfoList.add(eagletViewModeInfo);
            }
        }
        return eagletViewInfo;
    }
}
