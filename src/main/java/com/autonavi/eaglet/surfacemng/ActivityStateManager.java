package com.autonavi.eaglet.surfacemng;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import unnamed.ActivityHost;

/**
 * Follows the map activity (whichever activity isNativeMapActivity accepts) through its
 * lifecycle, answers the plugins' questions about it and passes each step on to the plugin host.
 */
public abstract class ActivityStateManager implements ActivityHost, Application.ActivityLifecycleCallbacks {
    public WeakReference<Activity> activityRef;
    public boolean creating;
    public boolean resumed;

    public ActivityStateManager() {
        Application application = Adapter.getApplication();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public abstract boolean isNativeMapActivity(Activity activity);

    @Override
    public Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    @Override
    public boolean isActivityCreating() {
        return creating;
    }

    @Override
    public boolean isInMultiWindowMode() {
        Activity activity = getActivity();
        return activity != null && activity.isInMultiWindowMode();
    }

    @Override
    public boolean isResumed() {
        return resumed;
    }

    /** A launch from a widget or the launcher carries the bounds of the view that was tapped. */
    @Override
    public boolean isWidgetJumpIntent() {
        Activity activity = getActivity();
        return activity != null && activity.getIntent() != null && activity.getIntent().getSourceBounds() != null;
    }

    @Override
    public void onViewInflated() {
        Adapter.getManager().getPluginHost().onViewInflated();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (isNativeMapActivity(activity)) {
            activityRef = new WeakReference<>(activity);
            creating = true;
            Adapter.getManager().getPluginHost().onActivityCreated();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (isNativeMapActivity(activity)) {
            Adapter.getManager().getPluginHost().onActivityStarted();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (isNativeMapActivity(activity)) {
            resumed = true;
            creating = false;
            Adapter.getManager().getPluginHost().onActivityResumed();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (isNativeMapActivity(activity)) {
            resumed = false;
            Adapter.getManager().getPluginHost().onActivityPaused();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (isNativeMapActivity(activity)) {
            Adapter.getManager().getPluginHost().onActivityStopped();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (isNativeMapActivity(activity)) {
            if (activity == getActivity()) {
                activityRef = null;
                creating = false;
                resumed = false;
            }
            Adapter.getManager().getPluginHost().onActivityDestroyed();
        }
    }
}
