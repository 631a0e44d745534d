package unnamed;

/**
 * One entry of the self-update list kept in UpdateVerInfo.dat (PacketCodec packs and unpacks it).
 * versionCode is the base apk version the entry was made for, versionName its directory under
 * the version root; deadDays is turned into the absolute deadTime (epoch seconds) once.
 */
public class VersionInfo {
    public String versionName;
    public String subtitle;
    public String author;
    public String description;
    public String url;
    public String versionCode;
    public String license;
    public String homepage;
    public String notes;
    public boolean valid;
    public boolean extras;
    public int deadDays;
    public int size;
    public long deadTime;
    public int flags;
}
