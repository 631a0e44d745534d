/*
 * Deprecated interface that only inherits VolleyRequestHandler and declares nothing of its own.
 */
package unnamed;

@Deprecated
public interface CompatCallback extends VolleyRequestHandler {}
