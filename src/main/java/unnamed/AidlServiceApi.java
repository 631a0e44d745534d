/*
 * Declares a service-facing contract of status queries and setters; most queries take a package
 * name, permission, uid or pid and answer with a boolean, while getVersion returns a string and
 * setMode returns nothing.
 */
package unnamed;

public interface AidlServiceApi {
    void setMode(final int mode);

    String getVersion();

    boolean isReady();

    boolean isActive(final String packageName);

    boolean isConnected(final String packageName);

    boolean isVisible(final String packageName);

    boolean isRunning(final String packageName);

    boolean isEnabled(final String packageName);

    boolean isInstalled(final String packageName);

    boolean isGranted(final String permission, int uid);

    boolean isAllowed(final String packageName, int uid);

    boolean setCredential(final String packageName, int mode, final  String cred);

    boolean checkPermission(final String permission, int uid, int pid);

    boolean hasPermission(final String packageName, int mdmPolicy);

    boolean isSupported(int pkgdisplay, int apiVer);

}
