package unnamed;

/**
 * Car interface whose delegate is the instance itself rather than a separate service object.
 */
public class SelfReturningImpl extends CarInterface {
    @Override
    public ServiceInterface getDelegate() {
        self();
        return this;
    }

    public CarInterface self() {
        return this;
    }
}
