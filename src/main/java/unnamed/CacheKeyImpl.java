package unnamed;

/**
 * A CacheKey's implementation for one SDK level; keys are compared through equals and hashCode.
 */
public interface CacheKeyImpl {
}
