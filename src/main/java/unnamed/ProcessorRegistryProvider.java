/*
 * Supplies a ProcessorRegistry through a single getSnapshot call.
 */
package unnamed;

public interface ProcessorRegistryProvider {
    ProcessorRegistry getSnapshot();
}
