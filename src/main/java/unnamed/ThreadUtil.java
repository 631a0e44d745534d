package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs tasks on the main thread, on a shared worker pool, or on one single-thread executor per
 * ThreadType.
 */
public class ThreadUtil {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService workers = Executors.newCachedThreadPool(new NamedThreadFactory("ThreadUtil"));
    public static final Map<ThreadType, ExecutorService> typeExecutors = new EnumMap<>(ThreadType.class);

    /** Runs the task on the worker pool. */
    public static void execute(Runnable task) {
        workers.execute(task);
    }

    public static Future<?> submit(Runnable task) {
        return workers.submit(task);
    }

    public static void runInBackground(Runnable task) {
        workers.execute(task);
    }

    public static void runOnBackground(Runnable task) {
        workers.execute(task);
    }

    public static void runAsync(Runnable task) {
        workers.execute(task);
    }

    public static void runOnWorker(Runnable task) {
        workers.execute(task);
    }

    /** Queues the task on the main thread, even when called from it. */
    public static void post(Runnable task) {
        mainHandler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        mainHandler.removeCallbacks(task);
    }

    /** Runs the task at once when called on the main thread, else queues it there. */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static void runOnUiThread(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public static void runOnMainThread(Runnable task) {
        runOnUiThread(task);
    }

    /**
     * The executor of one ThreadType runs its tasks in order on its own thread. A new one is made
     * after shutdown.
     */
    public static synchronized ExecutorService getExecutor(ThreadType type) {
        ExecutorService executor = typeExecutors.get(type);
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(type.name()));
            typeExecutors.put(type, executor);
        }
        return executor;
    }

    /** Stops the executor of the type at once, interrupting its running task. */
    public static synchronized void shutdown(ThreadType type) {
        ExecutorService executor = typeExecutors.remove(type);
        if (executor != null) {
            executor.shutdownNow();
        }
    }
}
