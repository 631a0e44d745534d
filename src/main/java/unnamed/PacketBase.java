/*
 * Base packet that carries a client-parameter header, a header-builder body and a yuv byte array
 * in public fields, with plain getters and setters for header and body; the nested RawBytes holds
 * a single byte array.
 */
package unnamed;

import unnamed.RequestPacket.ClientParams;
import unnamed.RequestPacket.HeaderBuilder;

public abstract class PacketBase extends AbstractArCamera {
    public ClientParams header;
    public HeaderBuilder body;

    public void setHeader(ClientParams header) {
        this.header = header;
    }

    public ClientParams getHeader() {
        return header;
    }

    public HeaderBuilder getBody() {
        return body;
    }

    public void setBody(HeaderBuilder body) {
        this.body = body;
    }


    public static class RawBytes {
        public byte[] bytes;

        public void setHeader(ClientParams params) {

        }

        public void setBody(HeaderBuilder body) {

        }

        public byte[] getBytes() {
            return bytes;
        }

        public void setBytes(byte[] bytes) {
            this.bytes = bytes;
        }
    }


    public byte[] yuv;
}
