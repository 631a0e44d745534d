/*
 * Tracks the app's live activities as records fed by an Application lifecycle callback that
 * register installs, and answers foreground queries from those records. Each callback maps a
 * lifecycle event to an int state, 1 (created) through 6 (destroyed). It updates the matching
 * record, logs the change and forwards it to registered listeners. A create event adds a record
 * after dispatch, and a destroy event removes one. exitApp uses the same list to finish every live
 * activity, then may relaunch and end the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityTracker
{
   /**
    * The tracker is built when this holder class is first initialized, which happens on the first
    * getInstance call.
    */
   public static class ActivityTrackerHolder
   {
      public static final ActivityTracker instance = new ActivityTracker();

      public static ActivityTracker getInstance() { return instance; }
   }

   /**
    * Static accessors through which the anonymous callback reaches the tracker's method and list.
    */
   public static void notifyLifecycle(ActivityTracker tracker, Activity activity, int state)
   {
      tracker.onLifecycleChanged(activity, state);
   }

   public static List getRecords(ActivityTracker tracker)
   {
      return tracker.records;
   }

   public static ActivityTracker getInstance()
   {
      return ActivityTrackerHolder.getInstance();
   }

   /**
    * Newest first, because creation inserts at index 0; records hold weak references, so listing
    * an activity does not keep it alive.
    */
   public List<ActivityRecord> records = new ArrayList<>();

   public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks()
   {
      public void onActivityCreated(Activity activity, Bundle bundle)
      {
         ActivityTracker.notifyLifecycle(ActivityTracker.this, activity, 1);
         // The record is added only after notifying, so the update loop cannot find it for this
         // event; the constructor already sets state 1 instead.
         ActivityTracker.getRecords(ActivityTracker.this).add(0, new ActivityRecord(activity));
      }

      public void onActivityStarted(Activity activity)
      {
         ActivityTracker.notifyLifecycle(ActivityTracker.this, activity, 2);
      }

      public void onActivityResumed(Activity activity)
      {
         ActivityTracker.notifyLifecycle(ActivityTracker.this, activity, 3);
      }

      public void onActivityPaused(Activity activity)
      {
         ActivityTracker.notifyLifecycle(ActivityTracker.this, activity, 4);
      }

      public void onActivityStopped(Activity activity)
      {
         ActivityTracker.notifyLifecycle(ActivityTracker.this, activity, 5);
      }

      public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
      {
      }

      public void onActivityDestroyed(Activity activity)
      {
         ActivityTracker.notifyLifecycle(ActivityTracker.this, activity, 6);
         // Scans from the end, so the oldest matching record is removed; breaking after the first
         // removal leaves any other record with the same hash in place.
         for (int index = ActivityTracker.getRecords(ActivityTracker.this).size() - 1; index >= 0; --index)
         {
            if (((ActivityTracker.ActivityRecord)ActivityTracker.getRecords(ActivityTracker.this).get(index)).matches(activity))
            {
               ActivityTracker.getRecords(ActivityTracker.this).remove(index);
               break;
            }
         }
      }
   };

   /**
    * Updates only the first record whose hash matches, then logs and dispatches to listeners even
    * when no record matched.
    */
   public final void onLifecycleChanged(Activity activity, int state)
   {
      for (ActivityRecord record : records)
      {
         if (record.updateState(activity, state))
         {
            break;
         }
      }
      Logger.log("AutoActivityLifecycle", "{?}-->{?}@{?}", activity, stateName(state), state);
      Log.i("AutoActivityLifecycle", activity.toString() + "-->" + stateName(state));
      dispatchToListeners(activity, state);
   }

   /**
    * True as soon as a record in state 3 is found whose activity has been collected or is not the
    * excluded DIMActivity class; for example, with a resumed DIMActivity and a paused main
    * activity this returns false.
    */
   public boolean hasResumedActivity()
   {
      for (ActivityRecord record : this.records)
      {
         if (3 == record.getState())
         {
            Activity activity = record.activityRef.get();
            Logger.log("AutoActivityLifecycle", "in resumed actvity:{?}", activity);
            if (activity != null)
            {
               String clazzName = activity.getClass().getName();
               if (clazzName.contains("com.autonavi.amapauto.business.activity.DIMActivity"))
               {
                  Logger.log("AutoActivityLifecycle", "in resumed clazzName:{?}", clazzName);
                  continue;
               }
            }
            return true;
         }
      }

      return false;
   }

   /**
    * Treats started, resumed and paused (states 2 to 4) as visible, with the same DIMActivity
    * exclusion and the same true result for a collected activity.
    */
   public boolean hasVisibleActivity()
   {
      for (ActivityRecord record : this.records)
      {
         if (record.getState() == 2 || record.getState() == 3 || record.getState() == 4)
         {
            Activity activity = (Activity)record.activityRef.get();
            Logger.log("AutoActivityLifecycle", "in resumed actvity:{?}", activity);
            if (activity != null)
            {
               String clazzName = activity.getClass().getName();
               if (clazzName.contains("com.autonavi.amapauto.business.activity.DIMActivity"))
               {
                  Logger.log("AutoActivityLifecycle", "in resumed clazzName:{?}", clazzName);
                  continue;
               }
            }
            return true;
         }
      }
      return false;
   }

   public List<ActivityListener> listeners = new ArrayList<>();

   /**
    * When ProtocolTestConfig.protocolEnabled is set, no callback is installed, the list stays
    * empty and both foreground queries return false.
    */
   public void register(Application application)
   {
      if (!ProtocolTestConfig.protocolEnabled)
      {
         application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
      }
   }

   /**
    * Synchronized with dispatchToListeners; a listener already present by equals is not added
    * twice.
    */
   public synchronized void addListener(ActivityListener listener)
   {
      if (!this.listeners.contains(listener))
      {
         this.listeners.add(listener);
      }
   }

   public boolean isForeground()
   {
      return hasVisibleActivity();
   }

   /**
    * Calls listeners in registration order while holding the tracker's lock, so addListener blocks
    * until dispatch ends.
    */
   public final synchronized void dispatchToListeners(Activity activity, int state)
   {
      for (ActivityListener item : this.listeners)
      {
         item.onActivityStateChanged(activity, state);
      }
   }

   public final String stateName(int state)
   {
      switch (state)
      {
         case 1:
            return "created";
         case 2:
            return "started";
         case 3:
            return "resumed";
         case 4:
            return "paused";
         case 5:
            return "stopped";
         case 6:
            return "destroyed";
      }
      return "unknown";
   }

   /**
    * With isRestart false this only finishes activities. With isRestart true it cleans up the
    * channel manager and finishes all activities. It then starts either the app again or a
    * background service, and ends the process.
    */
   public void exitApp(boolean isRestart, boolean isLaunchAuto)
   {
      Context context;
      Logger.log("AutoActivityLifecycle", "exitApp isRestart = {?}, isLaunchAuto={?}", isRestart, isLaunchAuto);
      if (isRestart)
      {
         ChannelManager.getSharedInstance().cleanup();
         finishAllActivities();

         context = JniContext.getInstance().getContext();
         if (isLaunchAuto)
         {
            // When the channel manager reports value 10053, no relaunch is started and the process
            // just exits below.
            if (ChannelManager.getSharedInstance().hasValue(10053))
            {
               Logger.log("AutoActivityLifecycle", "channel disposed exit with launch auto");
            }
            else
            {
               Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
               if (null == intent)
               {
                  Logger.log("AutoActivityLifecycle", "exitApp intent is null");
                  // Falls back to a restart-task intent for a fixed component in this package when
                  // the package declares no launch activity.
                  intent = Intent.makeRestartActivityTask(new ComponentName(context.getPackageName(), "com.autonavi.auto.remote.fill.UsbFillActivity"));
               }
               Logger.log("AutoActivityLifecycle", "exitApp intent={?}", intent);
               intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               context.startActivity(intent);
            }
         }
         else
         {
            AutoBackgroundWorker.getInstance().startAutoBackgroundService(JniContext.getInstance().getApplication(), true);
         }
         // Runs after the relaunch or service start has been requested, on every restart path.
         System.exit(0);
      }
      else
      {
         finishAllActivities();
      }
   }

   public void requestExit(boolean isRestart)
   {
      // Always asks for a relaunch of the app when restarting.
      exitApp(isRestart, true);
   }

   /**
    * Skips collected activities and those already finishing; records are not removed here but by
    * the destroy callbacks that follow.
    */
   public final void finishAllActivities()
   {
      for (ActivityRecord record : records)
      {
         Activity activity = record.activityRef.get();
         if (activity != null)
         {
            Logger.log("AutoActivityLifecycle", "exitApp, activity = {?}, isFinishing = {?}", Integer.toHexString(record.hash), activity.isFinishing());
            if (!activity.isFinishing())
            {
               activity.finish();
            }
         }
      }
   }

   public void onStateChanged(int state)
   {
   }

   /**
    * Identifies an activity by the hashCode captured at creation and holds it only weakly, so the
    * record can outlive the activity.
    */
   public static class ActivityRecord
   {
      public final int hash;
      public int state;
      public final WeakReference<Activity> activityRef;

      public ActivityRecord(Activity activity)
      {
         this.hash = activity.hashCode();
         this.state = 1;
         this.activityRef = new WeakReference<>(activity);
      }

      public synchronized boolean updateState(Activity activity, int state)
      {
         if (matches(activity))
         {
            this.state = state;
            return true;
         }
         return false;
      }

      public boolean matches(Activity activity)
      {
         // A null activity never matches; otherwise equal hash codes are taken as the same
         // activity.
         return (activity != null) && (this.hash == activity.hashCode());
      }

      public int getState()
      {
         return this.state;
      }
   }

   /**
    * Receives the activity and its int state, 1 to 6 as in stateName, for every tracked lifecycle
    * event.
    */
   public static abstract interface ActivityListener
   {
      void onActivityStateChanged(Activity activity, int state);
   }
}
