/*
 * Holds one pending drawing-finished callback for a surface and runs it at most once per store.
 * setDrawingFinished stores it and schedules this object on the handler after drawingDelay,
 * postDrawingFinished reschedules it, and run invokes and clears it. surfaceRedrawNeededAsync
 * forwards the redraw to the linked view, completes a different pending callback, then stores the
 * new one. setHandler must be called before any scheduling method.
 */
package unnamed;

import android.os.Handler;
import android.view.SurfaceHolder;

import com.autonavi.eaglet.surfacemng.cfg.Config;

public class SurfaceDrawingCallback implements SurfaceHolder.Callback2, Runnable {
    /**
     * Milliseconds before a stored callback runs on its own; set only by setView and zero until
     * then.
     */
    public int drawingDelay;
    public Runnable drawingFinishedCb;
    public Handler handler;
    public MapViewCbLinkView viewHolder;

    public void log(String str) {
        Config.debugLog("SurfaceViewManagerMCb2", str);
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (this.drawingFinishedCb != null) {
            // Runs the pending callback now; the queued post stays, but when it fires run finds
            // the field null and does nothing.
            run();
        }
    }

    public void clearDrawingFinished() {
        reset();
    }

    public void reset() {
        log("resetDrawingFinishedCb");
        getHandler().removeCallbacks(this);
        this.drawingFinishedCb = null;
    }

    @Override // java.lang.Runnable
    public void run() {
        Runnable runnable = this.drawingFinishedCb;
        if (runnable != null) {
            log("call drawingFinished " + runnable.toString());
            this.drawingFinishedCb.run();
            // Clearing after the call stops a later delayed post from invoking it again; if the
            // callback throws, the field stays set.
            this.drawingFinishedCb = null;
        }
    }

    public Handler getHandler() {
        return this.handler;
    }

    public void setHandler(Handler handler) {
        log("setHandler " + handler);
        this.handler = handler;
    }

    public void setView(MapViewCbLinkView mapViewCbLinkView) {
        this.viewHolder = mapViewCbLinkView;
        this.drawingDelay = Config.mapCb2MaxWait.getInt();
    }

    public void postDrawingFinished(int i) {
        if (this.drawingFinishedCb != null) {
            log("post DrawingFinished in " + i);
            // Does nothing without a pending callback; removing first leaves at most one queued
            // run, so a call with 0 replaces a longer wait with an immediate post.
            getHandler().removeCallbacks(this);
            getHandler().postDelayed(this, (long) i);
        }
    }

    public void setDrawingFinished(Runnable runnable) {
        log("set drawingFinished " + runnable.toString() + ", " + this.drawingDelay);
        this.drawingFinishedCb = runnable;
        // Any earlier scheduled run is dropped, so the new callback waits the full drawingDelay
        // counted from this call.
        getHandler().removeCallbacks(this);
        getHandler().postDelayed(this, (long) this.drawingDelay);
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        log("surfaceChanged wh=" + i2 + "," + i3);
    }

    @Override // android.view.SurfaceHolder.Callback2
    public void surfaceRedrawNeeded(SurfaceHolder surfaceHolder) {
        log("surfaceRedrawNeeded view=" + (this.viewHolder != null));
        MapViewCbLinkView mapViewCbLinkView = this.viewHolder;
        if (mapViewCbLinkView != null) {
            mapViewCbLinkView.surfaceRedrawNeeded(surfaceHolder);
        }
    }

    @Override // android.view.SurfaceHolder.Callback2
    public void surfaceRedrawNeededAsync(SurfaceHolder surfaceHolder, Runnable runnable) {
        surfaceRedrawNeeded(surfaceHolder);
        Runnable runnable2 = this.drawingFinishedCb;
        // A different pending callback is completed before it is replaced; passing the same one
        // again only reschedules it.
        if (runnable2 != null && runnable2 != runnable) {
            log("new drawingFinished coming, run pre one");
            run();
        }
        setDrawingFinished(runnable);
    }
}
