/*
 * Runs tasks on a thread pool whose wait queue hands out NamedRunnable tasks by descending
 * sequence, with threads named from the given prefix.
 */
package unnamed;

import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PriorityThreadPool implements NamedTaskExecutor.TaskExecutor {

    public final ThreadPoolExecutor executor;

    public PriorityThreadPool(String prefix, int size) {
        // larger sequence values are taken from the queue first
        Comparator<Runnable> priorityComparator = new Comparator<Runnable>() {
            @Override
            public int compare(Runnable first, Runnable second) {
                if (first instanceof NamedTaskExecutor.NamedRunnable && second instanceof NamedTaskExecutor.NamedRunnable) {
                    return ((NamedTaskExecutor.NamedRunnable) second).sequence - ((NamedTaskExecutor.NamedRunnable) first).sequence;
                } else {
                    // Tasks of any other type compare as equal, so the queue fixes no order among
                    // them.
                    return 0;
                }
            }
        };
        BlockingQueue<Runnable> priorityQueue = new PriorityBlockingQueue<Runnable>(size, priorityComparator);
        // About a third of size, rounded, but at least 1: size 8 gives 3.17, truncated to 3; size
        // 1 gives 0.83, truncated to 0, then raised to 1.
        int coreSize = Math.max((int) (size / 3.0 + 0.5), 1);
        // The priority queue is unbounded, so the pool keeps coreSize threads and never grows
        // toward size. Ordering applies only to tasks that wait in the queue, and size must be at
        // least 1 for the queue to accept it as capacity.
        this.executor = new ThreadPoolExecutor(coreSize, size, 60, TimeUnit.MILLISECONDS, priorityQueue, new NamedTaskExecutor.NamedThreadFactory(prefix));
    }

    @Override
    public void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
