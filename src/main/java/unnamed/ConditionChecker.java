package unnamed;

public class ConditionChecker {

    public interface Condition2 {
        boolean test();
    }

    /** Not supported; always throws a NullPointerException. */
    public void checkCondition(Condition2 condition2) {
        throw null;
    }
}
