/*
 * Defines the delegate an activity or dialog forwards its lifecycle, content-view, menu and title
 * calls to, plus a static registry of live delegates. The factories build an AppCompatDelegateImpl
 * for either host. The registry holds weak references, so registering a delegate does not keep it
 * alive. Every add or remove runs under the shared lock, and each removal pass also prunes
 * references whose delegate is gone.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegateImpl;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Base class of the app-compat delegates; keeps weak references to the active delegates.
 */
public abstract class AppCompatDelegate {

  /**
   * Starts at -100, the same value getDefaultNightMode returns; nothing shown changes it.
   */
  public static int localNightMode = -100;

  public static final DelegateList<WeakReference<AppCompatDelegate>> activeDelegates
      = new DelegateList<>();
  public static final Object lock = new Object();

  public static AppCompatDelegate create(Activity activity, DelegateCallback callback) {
    return new AppCompatDelegateImpl(activity, callback);
  }

  /**
   * Removes the given delegate and any cleared references from the active delegates.
   */
  public static void removeDelegateFromActives(AppCompatDelegate delegate) {
    // An entry is removed when it refers to the given delegate or when its delegate has been
    // collected; passing null removes only the cleared entries.
    synchronized (lock) {
      Iterator<WeakReference<AppCompatDelegate>> it = activeDelegates.iterator();
      while (it.hasNext()) {
        AppCompatDelegate current = it.next().get();
        if (current != delegate && current != null) {
          continue;
        }
        it.remove();
      }
    }
  }

  public static int getLocalNightMode() {
    return localNightMode;
  }

  /**
   * Calls attachBaseContext, which does nothing here unless a subclass overrides it, and returns
   * the same context unchanged.
   */
  public Context attachContext(Context context) {
    attachBaseContext(context);
    return context;
  }

  public static AppCompatDelegate create(Dialog dialog, DelegateCallback callback) {
    return new AppCompatDelegateImpl(dialog, callback);
  }

  /**
   * The lock is taken again inside the nested call; Java monitors are reentrant, so the same
   * thread does not block.
   */
  public static void removeActivityDelegate(AppCompatDelegate delegate) {
    synchronized (lock) {
      removeDelegateFromActives(delegate);
    }
  }

  public static void addActiveDelegate(AppCompatDelegate delegate) {
    synchronized (lock) {
      // Removing first keeps at most one reference per delegate, so adding the same delegate twice
      // leaves a single entry.
      removeDelegateFromActives(delegate);
      activeDelegates.add(new WeakReference<>(delegate));
    }
  }

  public int getDefaultNightMode() {
    return -100;
  }

  public abstract <T extends View> T findView(int id);

  @Deprecated
  public void attachBaseContext(Context context) {
  }

  public abstract void onConfigurationChanged(Configuration newConfig);

  public abstract void onCreate(Bundle savedInstanceState);

  public abstract void setContentView(View v);

  public abstract void addContentView(View v, ViewGroup.LayoutParams lp);

  public abstract void setTitle(CharSequence title);

  public abstract MenuInflater getMenuInflater();

  public abstract void onPostCreate(Bundle savedInstanceState);

  public abstract void setContentView(View v, ViewGroup.LayoutParams lp);

  public abstract boolean requestWindowFeature(int featureId);

  public abstract ActionBarHelper getActionBar();

  public abstract void setContentView(int resId);

  public abstract void onSaveInstanceState(Bundle outState);

  public abstract void installViewFactory();

  public void setThemeResId(int themeId) {
  }

  public abstract void invalidateOptionsMenu();

  public abstract void onDestroy();

  public abstract void onPostResume();

  public abstract void onStart();

  public abstract void onStop();

}
