package unnamed;

/**
 * Which app serves the AR camera: its package and the action of its camera service. A client sets
 * it through the AR camera id protocol; the channel lists the ones it knows.
 */
public class ArServiceConfig {
    public static volatile ApkServiceInfo apkServiceInfo;

    public static class ApkServiceInfo {
        public final String packageName;
        public final String serviceAction;

        public ApkServiceInfo(String packageName, String serviceAction) {
            this.packageName = packageName;
            this.serviceAction = serviceAction;
        }
    }
}
