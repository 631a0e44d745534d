/*
 * Returns the instance itself as its delegate rather than building another object.
 */
package unnamed;

public class DefaultMpHolder extends MapModelResolver {
    @Override
    public ServiceInterface asDelegate() {
        return this;
    }
}
