/*
 * Polls the foreground task every 5 seconds on a low-priority background HandlerThread to decide
 * whether a home launcher is on top, and tells WidgetScreenShotConfig to start or pause widget
 * rendering to match. Message 0 fills the home-package list and schedules message 1. Message 1
 * runs checkIsHome, acts on the result and posts itself again. The handler thread reads and writes
 * homeNames, lastIsHome and isCurrentNavi. The volatile handler and thread fields are created by
 * the constructor or start(), and release() can null them.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActivityListener {
   /**
    * Held weakly so the listener does not keep the context alive; each query checks get() for null
    * before use.
    */
   public WeakReference<Context> context;
   public volatile HandlerThread listenerThread = null;
   public volatile ActivityListener.ListenerHandler listenerHandler;
   /**
    * Home launcher package names, appended to by queryHomeNames and never cleared here; an empty
    * list makes checkIsHome query again and makes scheduleCheck re-run the query message.
    */
   public ArrayList<String> homeNames = new ArrayList();
   /**
    * Starts true, so on the transition path a first non-home result pauses rendering, while a
    * first home result changes nothing.
    */
   public boolean lastIsHome = true;
   /**
    * Package compared against the top task to set isCurrentNavi; the literal is only a fallback
    * when the context reports an empty name.
    */
   public String packageName = "com.autonavi.amapauto";
   /**
    * Set by checkIsHome when the top task belongs to packageName, and passed negated to
    * postPauseWidgetRender.
    */
   public boolean isCurrentNavi = false;

   public ActivityListener(Context context) {
      this.context = new WeakReference(context);
      this.packageName = context.getPackageName();
      if (TextUtils.isEmpty(this.packageName)) {
         this.packageName = "com.autonavi.amapauto";
      }

      Logger.log("ActivityListener", "CHECK_INVTAL = 5000", new Object[0]);
      // From version 700 on, the thread is only created while a widget is added; otherwise start()
      // creates it later.
      if (AutoVersion.isAtLeastVersion(700) && !WidgetLifeCycleManager.isWidgetAdded()) {
         return;
      }

      this.listenerThread = new HandlerThread("ActivityChangeListenerServiceThread");
      // Priority 1 is Thread.MIN_PRIORITY, keeping the polling thread behind UI work.
      this.listenerThread.setPriority(1);
      this.listenerThread.start();
      this.listenerHandler = new ActivityListener.ListenerHandler(this.listenerThread.getLooper());
      // Message 0 queries home names and then schedules the first check 5 seconds later.
      this.listenerHandler.sendEmptyMessage(0);
   }

   /**
    * Creates the thread only when no handler exists, so repeated calls do not start extra threads.
    */
   public void start() {
      Logger.log("ActivityChangeManager", "onWidgetEnable mServiceHandler:{?}", this.listenerHandler);
      if (this.listenerHandler == null) {
         this.listenerThread = new HandlerThread("ActivityChangeListenerServiceThread");
         this.listenerThread.setPriority(1);
         this.listenerThread.start();
         this.listenerHandler = new ActivityListener.ListenerHandler(this.listenerThread.getLooper());
         this.listenerHandler.sendEmptyMessage(0);
      }

   }

   /**
    * Drops pending query and check messages but leaves the thread running, so scheduleCheck can
    * resume polling.
    */
   public void cancelChecks() {
      if (this.listenerHandler != null) {
         this.listenerHandler.removeMessages(1);
         this.listenerHandler.removeMessages(0);
      }

   }

   public void scheduleCheck() {
      if (this.listenerHandler != null) {
         // With home names known, the next check is scheduled 5 seconds out; otherwise the query
         // message runs first and schedules the check itself.
         if (this.homeNames.size() > 0) {
            this.listenerHandler.sendEmptyMessageDelayed(1, 5000L);
         } else {
            this.listenerHandler.sendEmptyMessage(0);
         }
      }

   }

   /**
    * Resolves every activity handling MAIN with category HOME and appends each package name; the
    * return value is the shared homeNames list itself.
    */
   public final List<String> queryHomeNames() {
      if (this.context != null && this.context.get() != null) {
         try {
            PackageManager pm = ((Context)this.context.get()).getPackageManager();
            Intent it = new Intent("android.intent.action.MAIN");
            it.addCategory("android.intent.category.HOME");
            List<ResolveInfo> activities = queryHomeActivities(pm, it);
            Iterator iterator = activities.iterator();

            while(iterator.hasNext()) {
               ResolveInfo resolveInfo = (ResolveInfo)iterator.next();
               this.homeNames.add(resolveInfo.activityInfo.packageName);
               Logger.log("ActivityListener", resolveInfo.activityInfo.packageName, new Object[0]);
            }
         } catch (SecurityException e) {
            Logger.log("ActivityListener", "ouccur a SecurityException exception~", e, new Object[0]);
         }
      }

      return this.homeNames;
   }

   /**
    * Returns true only when the top task's package is in homeNames; as a side effect it updates
    * isCurrentNavi in most paths.
    */
   public boolean checkIsHome() {
      if (this.context != null && this.context.get() != null) {
         ActivityManager mActivityManager = (ActivityManager)((Context)this.context.get()).getSystemService("activity");
         List rti = null;

         try {
            // Asks only for the single top task; on any exception rti stays null and the method
            // returns false below.
            rti = mActivityManager.getRunningTasks(1);
         } catch (Exception e) {
            Logger.log("ActivityListener", " mActivityManager.getRunningTasks ocuur a Exception ", e, new Object[0]);
         }

         if (this.homeNames.size() <= 0) {
            Logger.log("ActivityListener", "homeNames==null || homeNames.size()<=0", new Object[0]);
            this.queryHomeNames();
         }

         // Without home names or a task the answer is false, but isCurrentNavi is still refreshed
         // when a top task is known.
         if (this.homeNames.size() <= 0 || rti == null || rti.size() <= 0) {
            Logger.log("ActivityListener", "! (homeNames != null && homeNames.size() > 0)", new Object[0]);
            if (rti != null && rti.size() > 0) {
               this.isCurrentNavi = this.packageName.equals(((ActivityManager.RunningTaskInfo)rti.get(0)).topActivity.getPackageName());
            }

            return false;
         }

         Logger.log("ActivityListener", "homeNames != null && homeNames.size() > 0", new Object[0]);
         // A null top activity returns false and leaves isCurrentNavi at its previous value.
         if (((ActivityManager.RunningTaskInfo)rti.get(0)).topActivity == null) {
            Logger.log("ActivityListener", "topActivity is null", new Object[0]);
            return false;
         }

         if (this.homeNames.contains(((ActivityManager.RunningTaskInfo)rti.get(0)).topActivity.getPackageName())) {
            Logger.log("ActivityListener", "homeNames.contains(rti.get(0).topActivity.getPackageName())", new Object[0]);
            // A launcher on top means navigation is not in front.
            this.isCurrentNavi = false;
            return true;
         }

         Logger.log("ActivityListener", "!  homeNames.contains(rti.get(0).topActivity.getPackageName())", new Object[0]);
         // Example: if the top package equals packageName, isCurrentNavi becomes true; any other
         // non-home app sets it false.
         this.isCurrentNavi = this.packageName.equals(((ActivityManager.RunningTaskInfo)rti.get(0)).topActivity.getPackageName());
      } else {
         Logger.log("ActivityListener", "mContext==null || mContext.get()==null", new Object[0]);
         this.isCurrentNavi = false;
      }

      return false;
   }

   /**
    * Releases the thread only from version 700 on and only once no widget remains added.
    */
   public void disable() {
      boolean isWidgetAdded = WidgetLifeCycleManager.isWidgetAdded();
      Logger.log("ActivityChangeManager", "onWidgetDisable isWidgetAdded:{?}", isWidgetAdded);
      if (!AutoVersion.isAtLeastVersion(700) || isWidgetAdded) {
         return;
      }

      this.release();
   }

   /**
    * Removes pending messages and stops the looper; quitSafely on API 18+ lets messages already
    * due finish, while older quit drops them. Below version 700 the fields stay set, so start()
    * sees a handler and does not build a new thread.
    */
   public void release() {
      if (this.listenerHandler != null) {
         this.listenerHandler.removeMessages(1);
         this.listenerHandler.removeMessages(0);
         if (Build.VERSION.SDK_INT >= 18) {
            if (this.listenerThread != null) {
               this.listenerThread.quitSafely();
            }
         } else if (this.listenerThread.getLooper() != null) {
            this.listenerThread.getLooper().quit();
         }

         if (AutoVersion.isAtLeastVersion(700)) {
            this.listenerHandler = null;
            this.listenerThread = null;
         }
      }

   }

   public static List<ResolveInfo> queryHomeActivities(PackageManager pm, Intent intent) {
      List<ResolveInfo> resolveInfos = new ArrayList();

      try {
         // 65536 is PackageManager.MATCH_DEFAULT_ONLY; on any exception the empty list created
         // above is returned.
         resolveInfos = pm.queryIntentActivities(intent, 65536);
      } catch (Exception e) {
         Logger.log("ActivityChangeManager", "occur an exception", e, new Object[0]);
      }

      return (List)resolveInfos;
   }

   /**
    * Runs on the background looper, so queries and checks never block the caller's thread.
    */
   public final class ListenerHandler extends Handler {
      public ListenerHandler(Looper looper) {
         super(looper);
      }

      @Override
      public void handleMessage(Message msg) {
         switch(msg.what) {
         case 0:
            ActivityListener.this.queryHomeNames();
            if (ActivityListener.this.listenerHandler != null) {
               ActivityListener.this.listenerHandler.sendEmptyMessageDelayed(1, 5000L);
            }

            return;
         case 1:
            boolean currentIsHome;
            Logger.log("ActivityListener", "MSG_CHECK_IS_HOME lastIsHome=" + ActivityListener.this.lastIsHome, new Object[0]);
            if (ActivityListener.this.checkIsHome()) {
               Logger.log("ActivityListener", "MSG_CHECK_IS_HOME isLastIsHome()", new Object[0]);
               currentIsHome = true;
            } else {
               Logger.log("ActivityListener", "MSG_CHECK_IS_HOME ! isLastIsHome()", new Object[0]);
               currentIsHome = false;
            }

            Logger.log("ActivityListener", "MSG_CHECK_IS_HOME lastIsHome=" + ActivityListener.this.lastIsHome + " currentIsHome=" + currentIsHome + " isCurrentNavi=" + ActivityListener.this.isCurrentNavi, new Object[0]);
            // On version 610+ running API 31, state is applied on every tick, not only on change,
            // and is keyed on isCurrentNavi rather than home: navigation in front pauses rendering
            // with argument false, anything else re-inits the config.
            if (AutoVersion.isAtLeastVersion(610) && Build.VERSION.SDK_INT == 31) {
               if (ActivityListener.this.isCurrentNavi) {
                  Logger.log("ActivityListener", "MSG_CHECK_IS_HOME !currentIsHome closeScreenShot over 620", new Object[0]);
                  WidgetScreenShotConfig.postPauseWidgetRender(!ActivityListener.this.isCurrentNavi);
               } else {
                  Logger.log("ActivityListener", "MSG_CHECK_IS_HOME currentIsHome openScreenShot over 620", new Object[0]);
                  WidgetScreenShotConfig.postInitConfig();
               }
            } else if (currentIsHome != ActivityListener.this.lastIsHome) {
               ActivityListener.this.lastIsHome = currentIsHome;
               if (currentIsHome) {
                  Logger.log("ActivityListener", "MSG_CHECK_IS_HOME currentIsHome openScreenShot", new Object[0]);
                  WidgetScreenShotConfig.postInitConfig();
               } else {
                  Logger.log("ActivityListener", "MSG_CHECK_IS_HOME !currentIsHome closeScreenShot", new Object[0]);
                  WidgetScreenShotConfig.postPauseWidgetRender(!ActivityListener.this.isCurrentNavi);
               }
            }

            if (ActivityListener.this.listenerHandler != null) {
               // Removing before re-posting keeps at most one pending check, even if scheduleCheck
               // also posted one.
               ActivityListener.this.listenerHandler.removeMessages(1);
               ActivityListener.this.listenerHandler.sendEmptyMessageDelayed(1, 5000L);
            }
         }

      }
   }
}
