/*
 * Abstract EncodeTask base that carries a serialization format and a version. The version starts
 * as UNKNOWN, and the format stays null until setFormat is called.
 */
package unnamed;

public abstract class VersionedRecord extends EncodeTask {
	
	public SerialFormat format;

    public AndroidVersion version = AndroidVersion.UNKNOWN;

    public void setVersion(AndroidVersion version) {
        this.version = version;
    }

    public SerialFormat getFormat() {
        return format;
    }

    public AndroidVersion getVersion() {
        return version;
    }

    public void setFormat(SerialFormat format) {
        this.format = format;
    }
}
