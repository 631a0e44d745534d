/*
 * Tracks a surface's lifecycle status, the parent and position of its view, and a weakly linked
 * next manager. It can re-insert or remove a given SurfaceView at the recorded position. Two
 * runnables run on the manager's shared Handler: one calls hideView(false) on this manager, and
 * the other calls hideView(true) on the next manager unless this surface is Destroyed.
 * removeAllCallbacks and hideView cancel them. Surface, size and location all read through
 * getSurfaceView.
 */
package unnamed;

import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.autonavi.eaglet.surfacemng.Adapter;
import com.autonavi.eaglet.surfacemng.cfg.Config;

import java.lang.ref.WeakReference;

public class SurfaceViewManagerView {
   /**
    * Held weakly so a chain of managers does not keep the next one alive. getNext returns null
    * once it is collected or was never set.
    */
   public WeakReference<SurfaceViewManagerView> nextManager;
   public WeakReference<ViewGroup> parentView;
   public int childIndex;
   public final Runnable hideRunnable = () -> {
      this.hideView(false);
   };
   public final Runnable enableNextRunnable = new Runnable() {
      @Override
      public void run() {
         // A Destroyed surface suppresses the call to the next manager. With no next manager,
         // nothing happens.
         if (SurfaceViewManagerView.this.surfaceStatus == ActivityHost.LifecycleState.Destroyed) {
            SurfaceViewManagerView.debugLog("cbEnableNext SurfaceStatus.Destroyed");
         } else if (SurfaceViewManagerView.this.getNext() != null) {
            SurfaceViewManagerView.debugLog("cbEnableNext run");
            SurfaceViewManagerView.this.getNext().hideView(true);
         }
      }
   };
   public ActivityHost.LifecycleState surfaceStatus;

   public SurfaceViewManagerView(SurfaceView parent) {
      Runnable enableRunnable = () -> this.hideView(true);
      // A new manager starts as Destroyed, so enableNextRunnable does nothing until the public
      // surfaceStatus field is changed.
      this.surfaceStatus = ActivityHost.LifecycleState.Destroyed;
      if (parent != null) {
         this.bindView(parent);
      }

   }

   public SurfaceViewManagerView getNext() {
      return this.nextManager != null ? this.nextManager.get() : null;
   }

   public SurfaceViewManager getAdapterConfig() {
      return this.getManager().getPluginHost();
   }

   public ActivityHost.LifecycleState getStatus() {
      return this.surfaceStatus;
   }

   public Surface getSurface() {
      // Returns null when there is no view or no holder.
      return this.getSurfaceView() != null && this.getSurfaceView().getHolder() != null ? this.getSurfaceView().getHolder().getSurface() : null;
   }

   public int getSurfaceWidth() {
      return this.getSurfaceView() == null ? 0 : this.getSurfaceView().getWidth();
   }

   public int getSurfaceHeight() {
      return this.getSurfaceView() == null ? 0 : this.getSurfaceView().getHeight();
   }

   public void getLocationInWindow(int[] location) {
      if (this.getSurfaceView() != null) {
         this.getSurfaceView().getLocationInWindow(location);
      }

   }

   public void removeAllCallbacks() {
      // Both runnables are removed from the Handler shared through the manager, so pending posts
      // of either are dropped.
      this.getHandler().removeCallbacks(this.hideRunnable);
      this.getHandler().removeCallbacks(this.enableNextRunnable);
   }

   public void setNext(SurfaceViewManagerView manager) {
      if (manager != null) {
         this.nextManager = new WeakReference<>(manager);
      } else {
         this.nextManager = null;
      }

   }

   /**
    * Records parent and child index only when the view is attached; with no parent, updateView
    * later does nothing.
    */
   public void bindView(SurfaceView view) {
      if (view.getParent() != null) {
         this.parentView = new WeakReference<>((ViewGroup) view.getParent());
         this.childIndex = this.parentView.get().indexOfChild(view);
      }

   }

   public void hideView(boolean hide) {
      // hideView(true) cancels only a pending hide, while hideView(false) also cancels a pending
      // enable-next.
      this.getHandler().removeCallbacks(this.hideRunnable);
      if (!hide) {
         this.getHandler().removeCallbacks(this.enableNextRunnable);
      }

   }

   /**
    * With exist true, the view is re-added at the recorded childIndex only when no view with its
    * id is already under the parent. With false, it is removed. Nothing happens without a bound
    * parent or when the view reference is cleared.
    */
   public void updateView(WeakReference<SurfaceView> view, boolean exist) {
      ViewGroup parent = this.parentView != null ? this.parentView.get() : null;
      if (view != null && view.get() != null && parent != null) {
         if (exist) {
            if (this.parentView.get().findViewById(view.get().getId()) == null) {
               debugLog("add view index=" + this.childIndex);
               this.parentView.get().addView(view.get(), this.childIndex);
            }
         } else {
            debugLog("remove view index=" + this.childIndex);
            this.parentView.get().removeView(view.get());
         }

      }
   }

   public SurfaceView getSurfaceView() {
      // Returns null here, so getSurface yields null, width and height yield 0, and
      // getLocationInWindow leaves the array unchanged.
      return null;
   }

   public MapController getManager() {
      return Adapter.getManager();
   }

   public Handler getHandler() {
      return this.getManager().getHandler();
   }

   public static void debugLog(String msg) {
      Config.debugLog("SurfaceViewManagerView", msg);
   }
}
