/*
 * Encodes a ProtocolConfig2 into a RequestPacket. It copies configuration flags and identity
 * values into the packet's ClientParams and HeaderBuilder, then writes the binary body into a
 * little-endian buffer of config.getEncodedLength() bytes. The body is a fixed sequence of
 * strings, type codes, optional coordinates, optional location sources and a trailing CRC32; the
 * order of writes is the wire format. Exceptions become REQ_ENC_ERROR with the cause attached.
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.zip.CRC32;

/**
 * Builds the binary location request; the bytes must fill exactly config.getEncodedLength() or the
 * packet is marked with a size error.
 */
public class RequestEncoder2 implements LocationCallback<ProtocolConfig2> {

    /**
     * The nested holder class is initialised on first access, so the shared instance is created
     * lazily and only once under JVM class-initialisation rules.
     */
    public static class SingletonHolder {
        public static final RequestEncoder2 INSTANCE = new RequestEncoder2();

        public static RequestEncoder2 getInstance() {
            return INSTANCE;
        }
    }

    public static RequestEncoder2 getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override // unnamed.LocationCallback
    public RequestPacket encode(ProtocolConfig2 config) {
        Charset charset = ProtocolConfig2.charset;
        RequestPacket packet = new RequestPacket();
        boolean sizeMatches;
        byte[] data;
        try {
            RequestPacket.ClientParams header = new RequestPacket.ClientParams();
            header.setGzipped(config.isLocked());
            header.setEncrypted(config.isSecure());
            header.setRc(config.getFlagSet());
            header.setAcceptEncoding(config.isEncrypted());
            header.setResponseCompressed(config.isLegacyMode());
            header.setEtCompressed(config.isDebugMode());
            header.setAppIp(config.getToken());
            header.setSupportOmac(config.isRetry());
            header.setOsInfo(config.getAppKey());
            header.setHost(config.getSessionId());
            // An absent network type is sent as the text "null"; URLEncoder's checked exception
            // for the charset name is handled by the catch below.
            header.addParam("aps_s_src", URLEncoder.encode(config.getNetworkType() == null ? "null" : config.getNetworkType(), "UTF-8"));
            RequestPacket.HeaderBuilder body = new RequestPacket.HeaderBuilder();
            body.setLanguage(config.getLanguage());
            body.setRouteType(config.getFormat());
            body.setQuickFlag(config.isStreaming());
            body.setVersion(config.getMessageType());
            packet.setHeader(header);
            packet.setBody(body);
            // A layout longer than the allocation makes a put throw BufferOverflowException, which
            // the catch turns into REQ_ENC_ERROR; a shorter one leaves unused bytes and yields
            // REQ_ENC_SIZE_ERROR.
            ByteBuffer buffer = ByteBuffer.allocate(config.getEncodedLength());
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(config.getProtocolVersion());
            buffer.putShort(config.getHeader().getFlags());
            // Each string is written by Utf8Sizes.putString in ProtocolConfig2.charset, in this
            // fixed order.
            Utf8Sizes.putString(config.getUserId(), buffer, charset);
            Utf8Sizes.putString(config.getSignature(), buffer, charset);
            Utf8Sizes.putString(config.getTimestamp(), buffer, charset);
            Utf8Sizes.putString(config.getRegion(), buffer, charset);
            Utf8Sizes.putString(config.getChannel(), buffer, charset);
            Utf8Sizes.putString(config.getModel(), buffer, charset);
            Utf8Sizes.putString(config.getOs(), buffer, charset);
            Utf8Sizes.putString(config.getNetworkType(), buffer, charset);
            Utf8Sizes.putString(config.getCarrier(), buffer, charset);
            Utf8Sizes.putString(config.getLocale(), buffer, charset);
            SubRecord extraBlock = config.getExtra();
            sizeMatches = false;
            if (extraBlock == null) {
                buffer.put((byte) 0);
            } else {
                // The extra block is preceded by its length as one byte, or replaced by a single 0
                // when absent.
                buffer.put((byte) config.getExtra().getLength());
                config.getExtra().writeTo(buffer);
            }
            Utf8Sizes.putString(config.getClientVersion(), buffer, charset);
            Utf8Sizes.putString(config.getDeviceToken(), buffer, charset);
            Utf8Sizes.putString(config.getServiceName(), buffer, charset);
            buffer.put(config.getDeviceType().getCode());
            buffer.put(config.getSourceType().getCode());
            // Only Hardware sources carry a location-type byte. Hardware and ThirdParty both carry
            // coordinates and flags; other sources carry neither.
            if (config.getSourceType() == DataSource.Hardware) {
                buffer.put(config.getLocationType().getCode());
            }
            if (config.getSourceType() == DataSource.Hardware || config.getSourceType() == DataSource.ThirdParty) {
                // Latitude is multiplied by 1.2 million and longitude by 1 million, then
                // truncated: 30.0 and 120.0 become 36,000,000 and 120,000,000.
                buffer.putInt((int) (config.getLatitude() * 1.2E06));
                buffer.putInt((int) (config.getLongitude() * 1E06));
                buffer.putShort(config.getFlags());
            }
            // The selector byte is 1 when GPS data is present, otherwise 2 when cell data is
            // present, otherwise 0. GPS wins when both exist, and the cell block is then not
            // written.
            buffer.put(config.getGps() != null ? (byte) 1 : config.getCell() != null ? (byte) 2 : (byte) 0);
            if (config.getGps() != null) {
                config.getGps().writeTo(buffer);
                // Wi-Fi data, or a 0 byte, follows only when a GPS or cell block was written; with
                // selector 0 nothing follows.
                if (config.getWifi() == null) {
                    buffer.put((byte) 0);
                } else {
                    config.getWifi().write(buffer);
                }
            } else if (config.getCell() != null) {
                config.getCell().writeTo(buffer);
                if (config.getWifi() == null) {
                    buffer.put((byte) 0);
                } else {
                    config.getWifi().write(buffer);
                }
            }
            // The sensor block has its own 1/0 marker. The camera block writes no marker here when
            // present and a 0 when absent.
            if (config.getSensor() != null) {
                buffer.put((byte) 1);
                config.getSensor().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }
            if (config.getCamera() != null) {
                config.getCamera().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }
            Utf8Sizes.putString(config.getTag(), buffer, charset);
            if (config.getPayload() != null) {
                // The payload length is written as a 2-byte short before the raw bytes.
                buffer.putShort((short) config.getPayload().length);
                buffer.put(config.getPayload());
            } else {
                buffer.putShort((short) 0);
            }
            // append the CRC32 of everything written so far
            CRC32 crc = new CRC32();
            // The checksum covers bytes 0 up to the current position, that is every field above,
            // and is stored as an 8-byte long.
            crc.update(buffer.array(), 0, buffer.position());
            buffer.putLong(crc.getValue());
            // Position equal to limit means the writes filled the allocation exactly.
            if (buffer.position() == buffer.limit()) {
                sizeMatches = true;
            }
            data = buffer.array();
        } catch (Exception e) {
            ResultCode resultCode = ResultCode.REQ_ENC_ERROR;
            packet.setResultCode(resultCode.attachError(e));
            return packet;
        }
        packet.setBody(data);
        if (sizeMatches) {
            packet.setResultCode(ResultCode.SUCCESS);
        } else {
            packet.setResultCode(ResultCode.REQ_ENC_SIZE_ERROR);
        }
        return packet;
    }
}
