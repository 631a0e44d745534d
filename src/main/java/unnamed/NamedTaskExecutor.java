/*
 * Hands runnables to a PriorityThreadPool, wrapping each one so the worker thread carries a
 * numbered task name while it runs. The thread gets its own name back afterward.
 * NamedThreadFactory is a separate factory that names new threads with a prefix and a counter.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedTaskExecutor {

    public interface TaskExecutor {
        public void execute(Runnable task);
    }

    public TaskExecutor executor;
    public int taskCount = 0;

    public NamedTaskExecutor(String category, int priority) {
        executor = new PriorityThreadPool(category, priority);
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public String namePrefix;
        public AtomicInteger threadCounter;

        public NamedThreadFactory(String namePrefix) {
            this.namePrefix = namePrefix;
            this.threadCounter = new AtomicInteger();
        }

        @Override
        public Thread newThread(Runnable r) {
            // getAndIncrement starts at 0, so the prefix "io" gives io-pool-thread-0, then
            // io-pool-thread-1, with the counter advanced atomically.
            String threadName = namePrefix + "-pool-thread-"
                    + threadCounter.getAndIncrement();
            return new Thread(r, threadName);
        }
    }

    public static class NamedRunnable implements Runnable {
        public Runnable task;
        public String threadName;
        public int sequence;

        public NamedRunnable(Runnable task, int priority, String namePrefix, int sequence) {
            this.threadName = namePrefix;
            this.task = task;
            this.sequence = priority;
        }

        @Override
        public void run() {
            Thread curThread = Thread.currentThread();
            String curThreadName = curThread.getName();
            if (!TextUtils.isEmpty(threadName)) {
                curThread.setName(threadName);
            }
            task.run();
            // Restores the worker's own name so a pooled thread does not keep a finished task's
            // name.
            curThread.setName(curThreadName);
        }
    }

    /**
     * synchronized keeps each counter value distinct, so the name "map" gives task names map1,
     * map2 and so on. A null task is ignored and does not advance the count.
     */
    public synchronized void postTask(Runnable task, int priority, String name) {
        if (task != null) {
            taskCount++;
            executor.execute(new NamedRunnable(task, priority, name + taskCount, taskCount));
        }
    }

}
