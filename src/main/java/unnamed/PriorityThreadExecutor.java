/*
 * Runs tasks on a ThreadPoolExecutor whose waiting tasks sit in a PriorityBlockingQueue ordered by
 * ThreadNameRunnable priority.
 */
package unnamed;

import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadExecutor implements Executor {
    public static final Comparator<Runnable> PRIORITY_COMPARATOR = new Comparator<Runnable>() {

        @Override // java.util.Comparator
        public int compare(Runnable runnable, Runnable runnable2) {
            // Only a pair of ThreadNameRunnable instances is ordered; any other pair compares
            // equal. Smaller values come first: priorities 1 and 5 give -4, so the task with 1
            // runs first.
            if (!(runnable instanceof ThreadNameRunnable) || !(runnable2 instanceof ThreadNameRunnable)) {
                return 0;
            }
            return ((ThreadNameRunnable) runnable).priority - ((ThreadNameRunnable) runnable2).priority;
        }
    };
    public final BlockingQueue<Runnable> workQueue;
    public final ThreadPoolExecutor executor;

    public PriorityThreadExecutor() {
        // The default is 3 core threads.
        this(3, new NamedThreadFactory("Defalut"));
    }

    public PriorityThreadExecutor(int i, ThreadFactory threadFactory) {
        // The priority queue has no capacity limit, so tasks beyond the core threads wait in
        // priority order instead of starting threads toward the 128 maximum. Order applies only to
        // queued tasks, not to tasks handed straight to a new core thread.
        this.workQueue = new PriorityBlockingQueue<>(128, PRIORITY_COMPARATOR);
        this.executor = new ThreadPoolExecutor(i, 128, 10, TimeUnit.SECONDS, this.workQueue, threadFactory);
    }

    public boolean isShutdown() {
        return this.executor.isShutdown();
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
