/*
 * Forwards a host's lifecycle, configuration, menu, view-inflation and state-saving events to the
 * fragment manager exposed by the given HostCallbacks. Every method reads host.fragmentManager at
 * call time and delegates one-to-one, returning whatever the manager returns. The controller keeps
 * no state of its own beyond the host reference. The order of lifecycle dispatches is left
 * entirely to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Provides integration points with a {@link HostCallbacks}.
 *
 */
public class FragmentController {
  /**
   * Shared by every delegating method below; set once in the constructor and never reassigned.
   */
  public final HostCallbacks<?> host;

  /**
   * Returns a {@link FragmentController} that can control the specified {@link HostCallbacks}.
   *
   * @param callbacks A HostCallbacks object.
   * @return A {@link FragmentController} object.
   */
  public static FragmentController create(HostCallbacks<?> callbacks) {
    // Only this factory rejects a null host, throwing a NullPointerException with the message
    // "callbacks == null". The public constructor accepts null, and the first delegating call then
    // fails when it reads host.fragmentManager.
    return new FragmentController(Preconditions.requireNonNullWithMessage(callbacks,  "callbacks == null"));
  }

  public FragmentController(HostCallbacks<?> callbacks) {
    this.host = callbacks;
  }

  public void attachFragment(Fragment fragment) {
    // The host is passed twice, filling two separate parameters of attachController, together with
    // the given fragment.
    host.fragmentManager.attachController(
        host, host, fragment);
  }

  public void noteStateNotSaved() {
    host.fragmentManager.noteStateNotSaved();
  }

  /**
   * Returns a {@link FragmentManager} for this controller.
   *
   * @return A {@link FragmentManager} for this controller.
   */
  public FragmentManager getFragmentManager() {
    return host.fragmentManager;
  }

  public View createView(View view, String name, Context context, AttributeSet attrs) {
    return host.fragmentManager.onCreateView(view, name, context, attrs);
  }

  public Fragment findFragmentByWho(String who) {
    return host.fragmentManager.findFragmentByWho(who);
  }

  public void restoreAllState2(Parcelable state) {
    // Restoring requires a host that also implements ViewModelStoreOwner. Any other host gets an
    // IllegalStateException, and the manager is not touched.
    if (!(host instanceof ViewModelStoreOwner)) {
      throw new IllegalStateException("Your FragmentHostCallback must implement ViewModelStoreOwner to call "
              + "restoreSaveState(). Call restoreAllState()  if you're still "
              + "using retainNestedNonConfig().");
    } else {
      host.fragmentManager
              .restoreSaveState(state);
    }
  }

  public Parcelable saveAllState() {
    return host.fragmentManager.saveAllState();
  }

  public void dispatchMultiWindowModeChanged(boolean ism) {
    host.fragmentManager.dispatchMultiWindowModeChanged(ism);
  }

  public void dispatchPictureInPictureModeChanged(boolean ipm) {
    host.fragmentManager.dispatchPictureInPictureModeChanged(ipm);
  }

  public void dispatchConfigurationChanged(Configuration newConfig) {
    host.fragmentManager.dispatchConfigurationChanged(newConfig);
  }

  public void dispatchActivityCreated() {
    host.fragmentManager.dispatchActivityCreated();
  }

  public boolean dispatchCreateOptionsMenu(
      Menu menu,
      MenuInflater inflater) {
    return host.fragmentManager.dispatchCreateOptionsMenu(
        menu, inflater);
  }

  public boolean dispatchPrepareOptionsMenu(Menu menu) {
    return host.fragmentManager.dispatchPrepareOptionsMenu(menu);
  }

  public boolean dispatchOptionsItemSelected(MenuItem item) {
    return host.fragmentManager.dispatchOptionsItemSelected(item);
  }

  public boolean dispatchContextItemSelected(MenuItem item) {
    return host.fragmentManager.dispatchContextItemSelected(item);
  }

  public void dispatchOptionsMenuClosed(Menu menu) {
    host.fragmentManager.dispatchOptionsMenuClosed(menu);
  }

  public void dispatchDestroyView() {
    host.fragmentManager.dispatchDestroyView();
  }

  public void dispatchCreate() {
    host.fragmentManager.dispatchCreate();
  }

  public void dispatchStart() {
    host.fragmentManager.dispatchStart();
  }

  public void dispatchResume() {
    host.fragmentManager.dispatchResume();
  }

  public void dispatchPause() {
    host.fragmentManager.dispatchPause();
  }

  public void dispatchStop() {
    host.fragmentManager.dispatchStop();
  }

  public void dispatchDestroy() {
    host.fragmentManager.dispatchDestroy();
  }

  public boolean isStateSaved()
  {
    // Not cached: each call asks the manager again, so the answer reflects the manager's current
    // flag.
    return host.fragmentManager.isStateSaved();
  }
}
