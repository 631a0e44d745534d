package unnamed;

/**
 * Marks a class whose instances can observe a Lifecycle. It has no methods: the callbacks are
 * found through generated adapters or by reflection, as LifecycleObserverFactory does.
 */
public interface EventSource {
}
