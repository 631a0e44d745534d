/*
 * Keeps one shared ConditionChecker and forwards each condition check to it under the class lock,
 * doing nothing while none is set.
 */
package unnamed;

public class CallbackHolder {
    public static ConditionChecker callback;

    public static void dispatch(ConditionChecker.Condition2 params) {
        synchronized (CallbackHolder.class) {
            if (callback != null) {
                callback.checkCondition(params);
            }
        }
    }
}
