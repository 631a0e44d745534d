/*
 * Callback contract for a request's lifecycle: start, stop, pause, resume, success and failure
 * each receive the affected Request.
 */
package unnamed;

public abstract interface StatusListener
    extends EventSource
{
    public abstract void onStart(Request request);

    public abstract void onStop(Request request);

    public abstract void onPause(Request request);

    public abstract void onResume(Request request);

    public abstract void onSuccess(Request request);

    public abstract void onFailure(Request request);

}
