/*
 * Serialises a RequestInfo into a RequestPacket. First it copies client and header settings into
 * helper objects. Then it writes the binary body into a little-endian buffer of the declared size,
 * field by field in a fixed order, and ends with a CRC32 of everything written. The result code is
 * SUCCESS only when the written bytes exactly fill the buffer. Any exception during encoding,
 * including a buffer overflow, returns the packet with REQ_ENC_ERROR and the exception attached.
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.zip.CRC32;

public class PacketEncoder implements RequestEncoder<RequestInfo> {

    /**
     * Returns the one shared instance held by SingletonHolder.
     */
    public static PacketEncoder getInstance() {
        return SingletonHolder.getInstance();
    }

    //返回一个RequestPacket
    @Override
    public RequestPacket encode(RequestInfo info) {
        Charset charset = RequestInfo.CHARSET;
        RequestPacket packet = new RequestPacket();
        byte[] body;
        boolean sizeMatches;
        try {
            RequestPacket.ClientParams clientParams = new RequestPacket.ClientParams();
            clientParams.setAppIp(info.getAppIp());
            clientParams.setHost(info.getHost());
            clientParams.setRc(info.getRc());
            clientParams.setAcceptEncoding(info.getAcceptEncoding());
            clientParams.setOsInfo(info.getOsInfo());
            clientParams.setEtCompressed(info.getEtCompressed());
            clientParams.setGzipped(info.getGzipped());
            clientParams.setSupportOmac(info.getSupportOmac());
            clientParams.setResponseCompressed(info.getResponseCompressed());
            clientParams.setEncrypted(info.getEncrypted());
            // A null source is sent as the literal text "null", URL-encoded as UTF-8.
            clientParams.addParam("aps_s_src", URLEncoder.encode(info.getSource() == null ? "null" : info.getSource(), "UTF-8"));

            RequestPacket.HeaderBuilder headerBuilder = new RequestPacket.HeaderBuilder();
            headerBuilder.setRouteType(info.getRouteType());
            headerBuilder.setLanguage(info.getLanguage());
            headerBuilder.setQuickFlag(info.getQuickFlag());
            headerBuilder.setVersion(info.getVersion());
            // The body set here is the header builder. After encoding succeeds, setBody is called
            // again with the byte array.
            packet.setHeader(clientParams);
            packet.setBody(headerBuilder);

            // The capacity is exactly getBufferSize(). Writing past it throws, and that exception
            // is reported as REQ_ENC_ERROR.
            ByteBuffer buffer = ByteBuffer.allocate(info.getBufferSize());
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(info.getPacketVersion());
            buffer.putShort(info.getCommandType().getId());
            StringCodec.writeString(info.getTitle(), buffer, charset);
            StringCodec.writeString(info.getQuota(), buffer, charset);
            StringCodec.writeString(info.getProduct(), buffer, charset);
            StringCodec.writeString(info.getChannel(), buffer, charset);
            StringCodec.writeString(info.getRequestType(), buffer, charset);
            StringCodec.writeString(info.getKeyValues(), buffer, charset);
            StringCodec.writeString(info.getExtras(), buffer, charset);
            StringCodec.writeString(info.getSource(), buffer, charset);
            StringCodec.writeString(info.getPriorityInfo(), buffer, charset);
            StringCodec.writeString(info.getRequestNumber(), buffer, charset);

            // The item count is one byte, so a size of 300 is written as 44. A null list writes a
            // single 0 and no items.
            if (info.getItemList() == null) {
                buffer.put((byte) 0);
            } else {
                buffer.put((byte) info.getItemList().size());
                info.getItemList().writeTo(buffer);
            }
            StringCodec.writeString(info.getOfflineState(), buffer, charset);
            buffer.put(info.getState().getValue());
            buffer.put(info.getDataSource().getCode());
            // Coordinates and altitude are present only for Hardware and ThirdParty. For Undefined
            // and None, the next field follows the code byte directly.
            if (info.getDataSource() == DataSource.Hardware || info.getDataSource() == DataSource.ThirdParty) {
                // The scales differ: longitude uses 1,200,000 and latitude 1,000,000. For example,
                // latitude 39.9 is written as 39,900,000, truncated to int.
                buffer.putInt((int) (info.getLongitude() * 1200000.0d));
                buffer.putInt((int) (info.getLatitude() * 1000000.0d));
                buffer.putShort(info.getAltitude());
            }
            // Selector byte: 1 for firstOption, 2 for secondOption, 0 for none. When both are set,
            // firstOption wins and secondOption is not written.
            buffer.put(info.getFirstOption() != null ? (byte) 1 : info.getSecondOption() != null ? (byte) 2 : (byte) 0);
            if (info.getFirstOption() != null) {
                info.getFirstOption().writeTo(buffer);
                // The extra, or a 0 byte in its place, follows only a written option. With
                // selector 0 nothing follows.
                if (info.getOptionExtra() == null) {
                    buffer.put((byte) 0);
                } else {
                    info.getOptionExtra().writeTo(buffer);
                }
            } else if (info.getSecondOption() != null) {
                info.getSecondOption().writeTo(buffer);
                if (info.getOptionExtra() == null) {
                    buffer.put((byte) 0);
                } else {
                    info.getOptionExtra().writeTo(buffer);
                }
            }
            // Flag byte 1 or 0 tells the reader whether optional data follows.
            if (info.getOptionalData() != null) {
                buffer.put((byte) 1);
                info.getOptionalData().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }

            // The trailer has no flag byte. A null trailer is a single 0.
            if (info.getTrailer() != null) {
                info.getTrailer().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }

            StringCodec.writeString(info.getLocationPointId(), buffer, charset);
            // The payload length is a 2-byte short followed by the raw bytes. A null payload
            // writes length 0.
            if (info.getPayload() != null) {
                buffer.putShort((short) info.getPayload().length);
                buffer.put(info.getPayload());
            } else {
                buffer.putShort((short) 0);
            }
            // 末尾追加已写入内容的CRC32校验值
            CRC32 crc32 = new CRC32();
            // The checksum covers bytes 0 up to the current position, so it excludes itself. The
            // 32-bit CRC value is stored in an 8-byte little-endian long.
            crc32.update(buffer.array(), 0, buffer.position());
            buffer.putLong(crc32.getValue());
            // A body shorter than the buffer leaves trailing zero bytes. The packet still gets
            // this body, but with REQ_ENC_SIZE_ERROR.
            sizeMatches = buffer.position() == buffer.limit();
            body = buffer.array();
        } catch (Exception e) {
            ResultCode resultCode = ResultCode.REQ_ENC_ERROR;
            resultCode.attachError(e);
            packet.setResultCode(resultCode);
            return packet;
        }
        packet.setBody(body);
        if (sizeMatches) {
            packet.setResultCode(ResultCode.SUCCESS);
        } else {
            packet.setResultCode(ResultCode.REQ_ENC_SIZE_ERROR);
        }
        return packet;
    }

    /**
     * Holder class: INSTANCE is created when SingletonHolder is first initialised, which happens
     * on the first getInstance call.
     */
    public static class SingletonHolder {
        public static final PacketEncoder INSTANCE = new PacketEncoder();

        public static PacketEncoder getInstance() {
            return INSTANCE;
        }

    }

}
