/*
 * Puts a proxy between this SurfaceView and its real holder so that registered callbacks can be
 * held back and replayed later. The first getHolder call creates the proxy and registers one
 * CallbackDispatcher on the real holder. Callbacks added through the proxy go into the shared
 * callbacks list instead of the real holder. The dispatcher records surfaceState and the latest
 * format and size, and notifies preListener first. It then runs the created and changed tasks at
 * once, unless useDelay is set, in which case dispatchPendingCallbacks replays them later.
 * Destruction is always forwarded at once.
 */
package com.autonavi.amapauto.surfaceviewmanager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SurfaceStateHolder;
import unnamed.UiLogger;
import unnamed.SurfaceViewListener;

public class UISurfaceViewEx extends SurfaceView {
    public SurfaceHolderProxy holderProxy;

    public int width;
    public int height;
    public int format;
    /**
     * Created by the proxy constructor, so it stays null until getHolder is first called; all
     * three tasks iterate over it.
     */
    public List<SurfaceHolder.Callback> callbacks;

    public SurfaceViewListener preListener;
    /**
     * When true, created and changed events are only recorded; destroyed is forwarded regardless.
     */
    public boolean useDelay;

    public SurfaceStateHolder.SurfaceState surfaceState;

    public UISurfaceViewEx(Context context) {
        super(context);
    }

    public UISurfaceViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UISurfaceViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private SurfaceHolder getSuperHolder() {
        return super.getHolder();
    }

    @Override
    public SurfaceHolder getHolder() {
        // Because the dispatcher is registered only when the proxy is created, it is added to the
        // real holder exactly once.
        if (holderProxy == null) {
            // 惰性创建
            holderProxy = new SurfaceHolderProxy();
            getSuperHolder().addCallback(new CallbackDispatcher());
        }
        return holderProxy;
    }

    public boolean getUseDelay() {
        return useDelay;
    }

    public void setUseDelay(boolean value) {
        UiLogger.log("SurfaceViewManagerUI", "setUseDelay " + this.useDelay + "-" + value);
        this.useDelay = value;
    }

    public void setViewListenerPre(SurfaceViewListener listener) {
        preListener = listener;
    }

    /**
     * Every other holder operation goes straight to the real holder; only callback registration is
     * intercepted.
     */
    public class SurfaceHolderProxy implements SurfaceHolder {
        public SurfaceHolderProxy() {
            callbacks = new ArrayList<>();
        }

        @Override
        public void addCallback(SurfaceHolder.Callback callback) {
            // Duplicates are ignored, so each callback gets each event once; removing a callback
            // that is absent does nothing.
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        @Override
        public Surface getSurface() {
            return getSuperHolder().getSurface();
        }

        @Override
        public Rect getSurfaceFrame() {
            return getSuperHolder().getSurfaceFrame();
        }

        @Override
        public boolean isCreating() {
            return getSuperHolder().isCreating();
        }

        @Override
        public Canvas lockCanvas() {
            return getSuperHolder().lockCanvas();
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return getSuperHolder().lockCanvas(dirty);
        }

        @Override
        public void removeCallback(SurfaceHolder.Callback callback) {
            if (callbacks.contains(callback)) {
                callbacks.remove(callback);
            }
        }

        @Override
        public void setFixedSize(int width, int height) {
            getSuperHolder().setFixedSize(width, height);
        }

        @Override
        public void setFormat(int format) {
            getSuperHolder().setFormat(format);
        }

        @Override
        public void setKeepScreenOn(boolean value) {
            getSuperHolder().setKeepScreenOn(value);
        }

        @Override
        public void setSizeFromLayout() {
            getSuperHolder().setSizeFromLayout();
        }

        @Override
        public void setType(int type) {
            getSuperHolder().setType(type);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            getSuperHolder().unlockCanvasAndPost(canvas);
        }
    }

    public class CallbackDispatcher implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            UiLogger.log("SurfaceViewManagerUI", "UISurfaceViewEx surfaceCreated");
            surfaceState = SurfaceStateHolder.SurfaceState.Created;

            if (preListener != null) preListener.onSurfaceCreated();

            if (useDelay == false) {
                createdTask.run();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            surfaceState = SurfaceStateHolder.SurfaceState.Changed;
            UISurfaceViewEx.this.format = format;
            UISurfaceViewEx.this.width = width;
            UISurfaceViewEx.this.height = height;

            // preListener always hears about the event before the callbacks, whether they are
            // delayed or not.
            if (preListener != null) preListener.onSizeChanged(UISurfaceViewEx.this.width, UISurfaceViewEx.this.height);
            if (useDelay == false) {
                changedTask.run();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceState = SurfaceStateHolder.SurfaceState.Destroyed;
            if (preListener != null) preListener.onSurfaceDestroyed();

            destroyedTask.run();
        }
    }

    public Runnable createdTask = new Runnable() {
        @Override
        public void run() {
            for (SurfaceHolder.Callback cb : callbacks) {
                // Callbacks receive the real holder rather than the proxy.
                cb.surfaceCreated(getSuperHolder());
            }
        }
    };

    public Runnable changedTask = new Runnable() {
        @Override
        public void run() {
            for (SurfaceHolder.Callback cb : callbacks) {
                // Uses the format and size last stored by the dispatcher, so a delayed replay
                // reports the most recent change.
                cb.surfaceChanged(getSuperHolder(), format, width, height);
            }
        }
    };

    public Runnable destroyedTask = new Runnable() {
        @Override
        public void run() {
            for (SurfaceHolder.Callback cb : callbacks) {
                cb.surfaceDestroyed(getSuperHolder());
            }
        }
    };

    /**
     * Replays according to the last recorded state without resetting it, so calling it twice
     * replays twice. Example: with useDelay set, a surface created and then changed to 1080x720
     * leaves the state at Changed, and this call runs surfaceCreated and then
     * surfaceChanged(holder, format, 1080, 720). After destruction, or before any event, it does
     * nothing.
     */
    public void dispatchPendingCallbacks() {
        if (surfaceState == SurfaceStateHolder.SurfaceState.Created) {
            createdTask.run();
        } else if (surfaceState == SurfaceStateHolder.SurfaceState.Changed) {
            createdTask.run();
            changedTask.run();
        }
    }
}
