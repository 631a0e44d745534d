package unnamed;

/**
 * Why an action request failed: an error code and, when there was one, the cause.
 */
public class ActionError {
    public int code;
    public Throwable cause;

    public ActionError(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }
}
