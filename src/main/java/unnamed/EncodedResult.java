package unnamed;

/**
 * One encoded message: its bytes or text, the format and version it was written in, the
 * transforms applied to it, and the code that the encoding ended with (null until one is set).
 */
public class EncodedResult {
    public byte[] bytes;
    public String text;
    public SerialFormat format;
    public AndroidVersion version;
    public boolean cipher;
    public boolean gzip;
    public boolean tripleDes;
    public ResultCode resultCode;

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public SerialFormat getFormat() {
        return format;
    }

    public void setFormat(SerialFormat format) {
        this.format = format;
    }

    public AndroidVersion getVersion() {
        return version;
    }

    public void setVersion(AndroidVersion version) {
        this.version = version;
    }

    public boolean isCipher() {
        return cipher;
    }

    public void setCipher(boolean cipher) {
        this.cipher = cipher;
    }

    public boolean isGzip() {
        return gzip;
    }

    public void setGzip(boolean gzip) {
        this.gzip = gzip;
    }

    public boolean isTripleDes() {
        return tripleDes;
    }

    public void setTripleDes(boolean tripleDes) {
        this.tripleDes = tripleDes;
    }

    public ResultCode getResultCode() {
        return resultCode;
    }

    public void setResultCode(ResultCode resultCode) {
        this.resultCode = resultCode;
    }
}
