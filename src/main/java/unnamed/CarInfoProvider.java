/*
 * Declares a single accessor that supplies an ArCameraController configuration.
 */
package unnamed;

public interface CarInfoProvider {
    ArCameraController getConfig();
}
