/*
 * Supplies an AutoConfig through a single getter.
 */
package unnamed;

public interface ModelProvider {
	AutoConfig getModel();
}
