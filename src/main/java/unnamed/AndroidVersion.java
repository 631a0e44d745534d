/*
 * Maps version strings to a fixed set of version constants, each carrying its label and that
 * label's float value. fromVersionString matches by prefix. When nothing matches, it returns
 * INVALID after writing the input into INVALID's own fields.
 */
package unnamed;

public enum AndroidVersion {
    UNKNOWN("-1"),
    INVALID("0.0"),
    V10("1.0"),
    V20("2.0"),
    V30("3.0"),
    V40("4.0"),
    V41("4.1"),
    V42("4.2"),
    V43("4.3"),
    V44("4.4"),
    V45("4.5"),
    V46("4.6"),
    V47("4.7"),
    V48("4.8"),
    V49("4.9"),
    V50("5.0"),
    V51("5.1"),
    V52("5.2"),
    V53("5.3"),;

    public String versionName = null;
    public float versionNumber = 0F;
    
    AndroidVersion(String versionName) {
        this.versionName = versionName;
        // Every label parses as a float, so UNKNOWN's number is -1.0 and V41's is 4.1.
        this.versionNumber = Float.parseFloat(versionName);
    }
    
    public float getVersionNumber() {
        return this.versionNumber;
    }

    @Override
    public String toString() {
        return this.versionName;
    }
    
    public static AndroidVersion fromVersionString(String val) {
        if (val == null) {
            return UNKNOWN;
        }
        // Checks run in declared order and test only prefixes. So "4.10" returns V41 and "5.0.2"
        // returns V50.
        if (val.startsWith("1.0")) {
            return V10;
        }
        if (val.startsWith("2.0")) {
            return V20;
        }
        if (val.startsWith("3.0")) {
            return V30;
        }
        if (val.startsWith("4.0")) {
            return V40;
        }
        if (val.startsWith("4.1")) {
            return V41;
        }
        if (val.startsWith("4.2")) {
            return V42;
        }
        if (val.startsWith("4.3")) {
            return V43;
        }
        if (val.startsWith("4.4")) {
            return V44;
        }
        if (val.startsWith("4.5")) {
            return V45;
        }
        if (val.startsWith("4.6")) {
            return V46;
        }
        if (val.startsWith("4.7")) {
            return V47;
        }
        if (val.startsWith("4.8")) {
            return V48;
        }
        if (val.startsWith("4.9")) {
            return V49;
        }
        if (val.startsWith("5.0")) {
            return V50;
        }
        if (val.startsWith("5.1")) {
            return V51;
        }
        if (val.startsWith("5.2")) {
            return V52;
        }
        if (val.startsWith("5.3")) {
            return V53;
        }
        // INVALID is one shared constant, so each unmatched string overwrites the name and number
        // every holder sees. "1.5" yields INVALID with 1.5, while an unparsable string keeps the
        // previous number.
        INVALID.versionName = val;
        try {
            INVALID.versionNumber = Float.parseFloat(val);
        } catch (Exception e1) {
        }

        return INVALID;
    }
}
