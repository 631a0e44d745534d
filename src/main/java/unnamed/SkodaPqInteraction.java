/*
 * Answers two string requests itself: 0x3B07 with a fixed constant, and 40003 with system property
 * ro.jsbd.sys.uuid, logged on each read. Other requests go to the superclass. The constructor logs
 * every instantiation.
 */
package unnamed;

public class SkodaPqInteraction extends BasePreassembleDelegateImpl {
    public static String tag = "SkodaPQInteractionImpl";

    public SkodaPqInteraction() {
        Logger.log(tag, "SkodaPQInteractionImpl()", new Object[0]);
    }

    public final String getSystemUuid() {
        String uuid = SystemPropertyUtils.getStringProperty("ro.jsbd.sys.uuid");
        Logger.log(tag, "uuid={?}", new Object[]{uuid});
        return uuid;
    }

    @Override
    public String getStringValue(int request) {
        switch (request) {
            case 0x3B07:
                return "C04010328002";
            case 40003:
                return this.getSystemUuid();
            default:
                return super.getStringValue(request);
        }
    }

}
