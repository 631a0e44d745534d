/*
 * Shows a map surface on a secondary Display through a SurfaceViewPresentation, with all window
 * work posted through ThreadUtil. onPause creates the presentation once, sets its window type,
 * registers it for touch, sizes its window from the chosen view mode and shows it; onResume clears
 * the started flags and dismisses it. A mode passed to onKeyEvent is held in currentMode and
 * consumed by the next onPause, and notifyResult resizes an existing presentation to a mode's
 * surface bounds.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.autonavi.amapauto.jni.ViewInfo;
import com.autonavi.extscreen.dto.ViewModeInfo;

import java.util.Iterator;
import java.util.List;

public class SystemPresentationScreen extends ExtScreen {
  public Display display;
  public SurfaceViewPresentation presentation;
  public boolean started;
  /**
   * Mode to show on the next onPause; -1 means take the first listed mode, and it is reset to -1
   * after each lookup.
   */
  public int currentMode;

  public SystemPresentationScreen(Context context, Display display) {
    super(context);
    this.currentMode = -1;
    this.display = display;
  }

  @Override
  @TargetApi(value=17) public void onPause() {
    if(this.display == null) {
      return;
    }

    // The started flag stops repeated calls from posting another show until onResume clears it.
    if(this.started) {
      return;
    }

    this.started = true;
    ThreadUtil.post(new Runnable() {
      @Override
      public void run() {
        ViewInfo viewInfo = SystemPresentationScreen.this.getViewInfo();
        // Without view info nothing is created or shown, though started is already true.
        if(viewInfo == null) {
          return;
        }

        // The view info takes the display's full size before the presentation is built from it.
        viewInfo.width = SystemPresentationScreen.this.display.getWidth();
        viewInfo.height = SystemPresentationScreen.this.display.getHeight();
        if(SystemPresentationScreen.this.presentation == null) {
          SystemPresentationScreen.this.presentation = new SurfaceViewPresentation(SystemPresentationScreen.this.context, SystemPresentationScreen.this, viewInfo);
          Logger.log("SystemPresentationScreen", "current Build.VERSION.SDK_INT = {?}", new Object[]{Integer.valueOf(Build.VERSION.SDK_INT)});
          // On API 25 and lower the window first gets type 2002; a channel-supplied type from key
          // 30035, unless it is -1, then overrides it.
          if(Build.VERSION.SDK_INT <= 25) {
            Window window = SystemPresentationScreen.this.presentation.getWindow();
            if(window != null) {
              window.setType(2002);
            }
          }

          int windowType = ChannelManager.getSharedInstance().getIntValue(30035);
          Logger.log("SystemPresentationScreen", "mChannelWindowType = {?} ", new Object[]{Integer.valueOf(windowType)});
          if(windowType != -1) {
            Window window = SystemPresentationScreen.this.presentation.getWindow();
            if(window != null) {
              window.setType(windowType);
              Logger.log("SystemPresentationScreen", "window.setType end", new Object[0]);
            }
          }

          // Touch is registered under the view id minus 1000, so a view id of 1001 is registered
          // under 1.
          MultiScreenMotionHandler.getInstance().addTouchDelegate(SystemPresentationScreen.this.getViewInfo().id - 1000, SystemPresentationScreen.this.presentation);
        }

        try {
          List<ViewModeInfo> modes = viewInfo.viewModeInfoList;
          if(modes != null && modes.size() > 0) {
            ViewModeInfo modeInfo = null;
            // If currentMode matches no listed mode, modeInfo stays null and the window keeps its
            // current size.
            if(SystemPresentationScreen.this.currentMode < 0) {
              modeInfo = modes.get(0);
            }
            else {
              Logger.log("SystemPresentationScreen", "startRender currentMode:{?}", new Object[]{Integer.valueOf(SystemPresentationScreen.this.currentMode)});
              for(ViewModeInfo candidate : modes) {
                if(candidate.mode == SystemPresentationScreen.this.currentMode) {
                  modeInfo = candidate;
                  break;
                }
              }

              SystemPresentationScreen.this.currentMode = -1;
            }

            Window window = SystemPresentationScreen.this.presentation.getWindow();
            // The window is placed at the mode's surface offset and size; a mode with a zero width
            // or height leaves the window unchanged.
            if(modeInfo != null && window != null && modeInfo.surfaceWidth > 0 && modeInfo.surfaceHeight > 0) {
              WindowManager.LayoutParams attributes = window.getAttributes();
              attributes.x = modeInfo.surfaceLeft;
              attributes.y = modeInfo.surfaceTop;
              attributes.width = modeInfo.surfaceWidth;
              attributes.height = modeInfo.surfaceHeight;
              attributes.gravity = 51;
              window.setAttributes(attributes);
            }
          }

          Logger.log("SystemPresentationScreen", "SystemPresentation.show() --start", new Object[0]);
          SystemPresentationScreen.this.presentation.show();
          Logger.log("SystemPresentationScreen", "SystemPresentation.show() --end", new Object[0]);
        }
        catch(Exception e) {
          Logger.log("SystemPresentationScreen", "presentation show failed.", e, new Object[0]);
        }
      }
    });
  }
  @Override
  public void onRenderStart() {
  }
  @Override
  public void onRelease() {
  }
  @Override
  public void onTouch2(MotionEvent event) {
  }
  @Override
  public void onResume() {
    // Clearing started lets the next onPause show again; the dismiss runs later on the posted
    // thread, and the presentation object is kept so onPause reuses it.
    this.started = false;
    this.inRender = false;
    ThreadUtil.post(new Runnable() {
      @Override
      public void run() {
        if(SystemPresentationScreen.this.presentation != null) {
          Logger.log("SystemPresentationScreen", "SurfaceViewPresentation dismiss.", new Object[0]);
          SystemPresentationScreen.this.presentation.dismiss();
        }
      }
    });
  }
  public Display getDisplay() {
    return this.display;
  }
  @Override
  public void onKeyEvent(int mode) {
    // Stored before onPause so the posted show picks this mode; if already started, the mode waits
    // for the first onPause after onResume.
    this.currentMode = mode;
    this.onPause();
  }
  @Override
  public MultiScreenType getRenderer() {
    return MultiScreenType.SYSTEM_PRESENTATION;
  }
  @Override
  public void onStateChanged(int type, boolean visible) {
    Logger.log("SystemPresentationScreen", "controlSurfaceVisivility", new Object[0]);
    super.onStateChanged(type, visible);
    // Read once into a local so the null check and the call use the same object.
    SurfaceViewPresentation currentPresentation = this.presentation;
    if(currentPresentation != null) {
      currentPresentation.controlSurfaceVisibility(type, visible);
    }
  }
  @Override
  public boolean notifyResult(int operateType, int mode, ResultCallback callback) {
    ViewInfo viewInfo = this.getViewInfo();
    if(viewInfo != null) {
      List<ViewModeInfo> modes = viewInfo.viewModeInfoList;
      // A mode of -1, an empty or missing list, an unknown mode, a zero-sized surface or no
      // presentation yet all fall through to the parent's handling.
      if(mode != -1 && modes != null && modes.size() > 0) {
        ViewModeInfo modeInfo = null;
        Iterator<ViewModeInfo> iterator = modes.iterator();
        while(iterator.hasNext()) {
          ViewModeInfo candidate = iterator.next();
          if(candidate != null && mode == candidate.mode) {
            modeInfo = candidate;
            break;
          }
        }

        if(modeInfo != null) {
          int surfaceLeft = modeInfo.surfaceLeft;
          int surfaceTop = modeInfo.surfaceTop;
          int surfaceWidth = modeInfo.surfaceWidth;
          int surfaceHeight = modeInfo.surfaceHeight;
          Logger.log("SystemPresentationScreen", "operateType:{?}, mode:{?}, viewModeInfo:{?}", new Object[]{Integer.valueOf(operateType), Integer.valueOf(mode), modeInfo.toString()});
          SurfaceViewPresentation currentPresentation = this.presentation;
          if(currentPresentation != null && surfaceWidth > 0 && surfaceHeight > 0) {
            // The presentation's own result is returned, and the parent is not consulted.
            return currentPresentation.setWindowBounds(operateType, mode, surfaceLeft, surfaceTop, surfaceWidth, surfaceHeight, callback);
          }
        }
      }
    }

    return super.notifyResult(operateType, mode, callback);
  }
}
