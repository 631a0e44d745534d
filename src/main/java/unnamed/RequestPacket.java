package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * What a request encoder hands back: the client parameters of the HTTP request (PacketBase's
 * header), the protocol header fields (PacketBase's body), the encoded body bytes and the result
 * code.
 */
public class RequestPacket extends PacketBase {

    /**
     * The encoded body, kept as PacketBase's raw data.
     */
    public void setBody(byte[] body) {
        this.yuv = body;
    }

    public void setResultCode(ResultCode resultCode) {
        setResult(resultCode);
    }

    /**
     * The encoded body as a buffer; empty when encoding failed before a body was set.
     */
    public ByteArrayOutputStream getBuffer() {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        if (yuv != null) {
            buffer.write(yuv, 0, yuv.length);
        }
        return buffer;
    }

    /**
     * The HTTP side of a request: who sends it, how the body is packed and the extra query
     * parameters.
     */
    public static class ClientParams {
        public String appIp;
        public String host;
        public String osInfo;
        public FlagSet rc;
        public boolean gzipped;
        public boolean acceptEncoding;
        public boolean responseCompressed;
        public boolean etCompressed;
        public boolean supportOmac;
        public boolean encrypted;
        public Map<String, String> params = new HashMap<String, String>();

        public void setAppIp(String appIp) {
            this.appIp = appIp;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setOsInfo(String osInfo) {
            this.osInfo = osInfo;
        }

        public void setRc(FlagSet rc) {
            this.rc = rc;
        }

        public void setGzipped(boolean gzipped) {
            this.gzipped = gzipped;
        }

        public void setAcceptEncoding(boolean acceptEncoding) {
            this.acceptEncoding = acceptEncoding;
        }

        public void setResponseCompressed(boolean responseCompressed) {
            this.responseCompressed = responseCompressed;
        }

        public void setEtCompressed(boolean etCompressed) {
            this.etCompressed = etCompressed;
        }

        public void setSupportOmac(boolean supportOmac) {
            this.supportOmac = supportOmac;
        }

        public void setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
        }

        /**
         * A later value for the same name replaces the earlier one.
         */
        public void addParam(String name, String value) {
            params.put(name, value);
        }
    }

    /**
     * The protocol header of a request: message version, body format, language and quick flag.
     */
    public static class HeaderBuilder {
        public AndroidVersion version;
        public SerialFormat routeType;
        public Language language;
        public boolean quickFlag;

        public void setVersion(AndroidVersion version) {
            this.version = version;
        }

        public void setRouteType(SerialFormat routeType) {
            this.routeType = routeType;
        }

        public void setLanguage(Language language) {
            this.language = language;
        }

        public void setQuickFlag(boolean quickFlag) {
            this.quickFlag = quickFlag;
        }
    }
}
