/*
 * Turns the app version name into one cached integer and answers threshold and range checks
 * against it. getMajorVersion joins the first three dot-separated parts of the name as text,
 * parses the result once and keeps it in a static field, and every check method calls it. When
 * ProtocolTestConfig.protocolEnabled is set, each check returns true without reading the version,
 * except isAtLeast600, which returns false.
 */
package unnamed;

/**
 * Auto 版本相关
 *
 */
public class AutoVersion {
    /**
     * Cache for the parsed version; 0 means not computed yet, so a failed parse is retried on
     * every call.
     */
    public static int majorVersion = 0;


    public static int getMajorVersion() {
        if (majorVersion != 0) {
            return majorVersion;
        }

        // Read on every call until a nonzero value has been cached.
        String  versionName = JniContext.getInstance().getAppVersionName();
        if (versionName != null) {
            // Only the first three parts are used, and anything after the third dot is ignored.
            String[]  versionSplit = versionName.split("\\.");
            if (versionSplit.length >= 3) {
                try {
                    // Parts are joined as strings before parsing: "4.7.1" gives "471" and so 471,
                    // while "4.10.2" gives 4102. A non-numeric part throws here, is logged, and
                    // leaves the cache at 0.
                    majorVersion = Integer.parseInt(versionSplit[0]+ versionSplit[1]+ versionSplit[2]);
                } catch (Exception e) {
                    Logger.log("AutoVersion", "getMajorVersion exception:", e, new Object[0]);
                }
            } else {
                Logger.log("AutoVersion", "versionName:{?}", versionName);
            }
        }

        // A null name, fewer than three parts or a failed parse all end here with a
        // RuntimeException rather than a default value.
        if (majorVersion == 0) {
            throw new RuntimeException("AutoVersion getMajorVersion Failed! versionName:" + versionName);
        } else {
            Logger.log("AutoVersion", "getMajorVersion:{?}", majorVersion);
        }
        return majorVersion;
    }


    // 是否是460到470之间的版本
    public static boolean isVersion460To470() {
        if(ProtocolTestConfig.protocolEnabled) {
            return true;
        }

        // The second call returns the cached value; for example, 465 passes and 470 fails.
        return getMajorVersion() >= 460 && getMajorVersion() < 470;
    }

    // 是否是480到490之间的版本
    public static boolean isVersion480To490() {
        if(ProtocolTestConfig.protocolEnabled) {
            return true;
        }

        return getMajorVersion() >= 480 && getMajorVersion() < 490;
    }

    // 是否是500到510之间的版本
    public static boolean isVersion500To510() {
        if(ProtocolTestConfig.protocolEnabled) {
            return true;
        }

        return getMajorVersion() >= 500 && getMajorVersion() < 510;
    }

    // 是否是650到660之间的版本
    public static boolean isVersion650To660() {
        if(ProtocolTestConfig.protocolEnabled) {
            return true;
        }

        return getMajorVersion() >= 650 && getMajorVersion() < 660;
    }

    public static boolean isAtLeast460(){
        if(ProtocolTestConfig.protocolEnabled) {
            return true;
        }
        return getMajorVersion() >= 460;
    }

    public static boolean isAtLeast470(){
        if(ProtocolTestConfig.protocolEnabled) {
            return true;
        }
        return getMajorVersion() >= 470;
    }

    public static boolean isAtLeast480(){
        if(ProtocolTestConfig.protocolEnabled) {
            return true;
        }
        return getMajorVersion() >= 480;
    }

    public static boolean isAtLeast490(){
        if(ProtocolTestConfig.protocolEnabled) {
            return true;
        }
        return getMajorVersion() >= 490;
    }

    public static boolean isAtLeast500(){
        if(ProtocolTestConfig.protocolEnabled) {
            return true;
        }
        return getMajorVersion() >= 500;
    }

    public static boolean isAtLeast510(){
        if(ProtocolTestConfig.protocolEnabled) {
            return true;
        }
        return getMajorVersion() >= 510;
    }

    public static boolean isAtLeast520(){
        if(ProtocolTestConfig.protocolEnabled) {
            return true;
        }
        return getMajorVersion() >= 520;
    }

    public static boolean isAtLeast530(){
        if(ProtocolTestConfig.protocolEnabled) {
            return true;
        }
        return getMajorVersion() >= 530;
    }

    public static boolean isAtLeast550(){
        if(ProtocolTestConfig.protocolEnabled) {
            return true;
        }
        return getMajorVersion() >= 550;
    }

    // 是否>=600
    public static boolean isAtLeast600(){
        if(ProtocolTestConfig.protocolEnabled) {
            // Opposite of every other check: with the test flag set, this one reports false.
            return false;
        }
        return getMajorVersion() >= 600;
    }

    /**
     * General form of the isAtLeastX checks, with an inclusive lower bound.
     */
    public static boolean isAtLeastVersion(int miniVersion){
        if(ProtocolTestConfig.protocolEnabled) {
            return true;
        }
        return getMajorVersion() >= miniVersion;
    }

}
