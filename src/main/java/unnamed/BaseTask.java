/*
 * Holds a result-typed task's lifecycle callbacks for start, progress, result, error and
 * cancellation, plus a shared status drawn from six TaskStatus states.
 */
package unnamed;

public abstract class BaseTask<ResultType> {
    public static enum TaskStatus {
        Null(0),
        Waiting(1),
        Running(2),
        Finished(3),
        Cancelled(4),
        Error(5);
        private TaskStatus(int value) {
        }
    }

    public static class TaskCancelledException extends RuntimeException {
        public TaskCancelledException() {
        }
    }

    /**
     * Volatile, so a status written on one thread is visible to readers on others.
     */
    public volatile TaskStatus status;

    public abstract void onPreExecute();

    public abstract void onProgressUpdate(int progress, Object... args);

    public abstract void onPostExecute(ResultType result);

    public abstract void onError(Throwable error, boolean isCallbackError);

    public abstract void onCancelled(TaskCancelledException exception);
}
