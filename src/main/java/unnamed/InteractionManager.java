/*
 * Lazily created singleton that forwards navigation status changes to one registered listener,
 * logging each status; with no listener set, a change is only logged.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class InteractionManager {
  public static volatile InteractionManager instance;
  public NaviStatusListener listener;
  public InteractionManager() {
    super();
    new ThreadPoolExecutor(5, 10, 1, TimeUnit.SECONDS, new LinkedBlockingQueue(100));
  }
  public static InteractionManager getInstance() {
    // Double-checked locking: the volatile field makes a fully built instance visible to other
    // threads, and the lock ensures only one is created.
    if(InteractionManager.instance == null) {
      synchronized(InteractionManager.class) {
        if(InteractionManager.instance == null) {
          InteractionManager.instance = new InteractionManager();
        }
      }
    }

    return InteractionManager.instance;
  }

  // The address is built but not used.
  public void buildHostAddress(String host) {
    String address = host + ":8721";
  }
  public void notifyOnNaviStatusChanged(int status) {
    Logger2.log("InteractionManager", "notifyOnNaviStatusChanged status = {?}", Integer.valueOf(status));
    // The field is read once so the null check and the call use the same listener even if it is
    // replaced meanwhile.
    NaviStatusListener currentListener = this.listener;
    if(currentListener != null)  {
      currentListener.onNaviStatusChanged(status);
    }
  }
  public interface NaviStatusListener {
    void onNaviStatusChanged(int status);
  }
}
