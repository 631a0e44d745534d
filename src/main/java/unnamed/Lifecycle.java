/*
 * Abstract lifecycle contract: observers are added and removed, and the current State is reported
 * from an ordered set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class Lifecycle {

   public Lifecycle() {
      new AtomicReference<>();
   }

   public abstract void addObserver(EventSource observer);

   public abstract void removeObserver(EventSource observer);

   public abstract Lifecycle.State getState();

   public static enum State {
      DESTROYED,
      INITIALIZED,
      CREATED,
      STARTED,
      RESUMED;

      public boolean isAtLeast(Lifecycle.State state) {
         // Comparison uses declaration order, e.g. STARTED.isAtLeast(CREATED) is true and
         // DESTROYED is below all, so reordering constants changes results.
         return this.compareTo(state) >= 0;
      }
   }

   public static enum Event {
      ON_CREATE,
      ON_START,
      ON_RESUME,
      ON_PAUSE,
      ON_STOP,
      ON_DESTROY,
      ON_ANY;
   }
}
