package unnamed;

import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.zip.CRC32;

/**
 * Serialises an ApsRequest into a little-endian body closed by a CRC32. The layout must match
 * getEncodedLength exactly.
 */
public class ProtocolEncoder implements RequestEncoder<ApsRequest> {

    public static class InstanceHolder {
        public static final ProtocolEncoder INSTANCE = new ProtocolEncoder();

        public static ProtocolEncoder getInstance() {
            return INSTANCE;
        }
    }

    public static ProtocolEncoder getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public RequestPacket encode(ApsRequest request) {
        boolean isValid = false;
        Charset charset = ApsRequest.charset;
        RequestPacket packet = new RequestPacket();
        byte[] bytes;
        try {
            RequestPacket.ClientParams clientParams = new RequestPacket.ClientParams();
            clientParams.setAppIp(request.getAppIp());
            clientParams.setHost(request.getHost());
            clientParams.setRc(request.getRc());
            clientParams.setAcceptEncoding(request.getAcceptEncoding());
            clientParams.setOsInfo(request.getOsInfo());
            clientParams.setEtCompressed(request.getEtCompressed());
            clientParams.setGzipped(request.getGzipped());
            clientParams.setSupportOmac(request.getSupportOmac());
            clientParams.setOsInfo(request.getSystemInfo());
            clientParams.setHost(request.getRequestHost());
            // The source value is URL-encoded; a null source is sent as the literal text "null".
            clientParams.addParam("aps_s_src", URLEncoder.encode(request.getSource() == null ? "null" : request.getSource(), "UTF-8"));
            RequestPacket.HeaderBuilder headerBuilder = new RequestPacket.HeaderBuilder();
            headerBuilder.setRouteType(request.getRouteType());
            headerBuilder.setLanguage(request.getLanguage());
            headerBuilder.setQuickFlag(request.getQuickFlag());
            headerBuilder.setVersion(request.getVersion());
            packet.setConfig(clientParams);
            packet.setHeader(headerBuilder);
            // Sized from getEncodedLength. Writing past it throws BufferOverflowException, which
            // is caught below as REQ_ENC_ERROR.
            ByteBuffer buffer = ByteBuffer.allocate(request.getEncodedLength());
            // Every multi-byte field from here on is little-endian.
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(request.getProtocolVersion());
            buffer.putShort(request.getHeader().getValue());
            StringCodec.write(request.getUserId(), buffer, charset);
            StringCodec.write(request.getSignature(), buffer, charset);
            StringCodec.write(request.getTimestamp(), buffer, charset);
            StringCodec.write(request.getRegion(), buffer, charset);
            StringCodec.write(request.getChannel(), buffer, charset);
            StringCodec.write(request.getModel(), buffer, charset);
            StringCodec.write(request.getOs(), buffer, charset);
            StringCodec.write(request.getSource(), buffer, charset);
            StringCodec.write(request.getCarrier(), buffer, charset);
            StringCodec.write(request.getLocale(), buffer, charset);
            if (request.getExtra() == null) {
                buffer.put((byte) 0);
            } else {
                // The extra length is written as one byte, so a length above 255 is truncated.
                buffer.put((byte) request.getExtra().getLength());
                request.getExtra().writeTo(buffer);
            }
            StringCodec.write(request.getClientVersion(), buffer, charset);
            StringCodec.write(request.getDeviceToken(), buffer, charset);
            StringCodec.write(request.getServiceName(), buffer, charset);
            StringCodec.write(request.getAppKey(), buffer, charset);
            StringCodec.write(request.getSessionId(), buffer, charset);
            buffer.put(request.getDeviceType().getCode());
            buffer.put(request.getSourceType().getCode());
            if (request.getSourceType() == DataSource.Hardware) {
                buffer.put(request.getLocationType().getCode());
            }
            if (request.getSourceType() == DataSource.Hardware || request.getSourceType() == DataSource.ThirdParty) {
                // Latitude is scaled by 1.2e6 and longitude by 1e6 before truncating to int. A
                // decoder must use the same factors.
                buffer.putInt((int) (request.getLatitude() * 1.2E6d));
                buffer.putInt((int) (request.getLongitude() * 1000000.0d));
                buffer.putShort(request.getFlags());
            }
            // Bitmask: 1 means gps and 2 means cell, the two being exclusive with gps first; 4
            // marks an extension and 8 a tag.
            int i = request.getGps() != null ? 1 : request.getCell() != null ? 2 : 0;
            if (request.getTag() != null) {
                i |= 8;
            }
            if (request.getExtension() != null) {
                i |= 4;
            }
            buffer.put((byte) i);
            if (request.getGps() != null) {
                request.getGps().writeTo(buffer);
                if (request.getWifi() == null) {
                    buffer.put((byte) 0);
                } else {
                    request.getWifi().writeTo(buffer);
                }
            } else if (request.getCell() != null) {
                request.getCell().writeTo(buffer);
                if (request.getWifi() == null) {
                    buffer.put((byte) 0);
                } else {
                    request.getWifi().writeTo(buffer);
                }
            }
            StringCodec.write(request.getTag(), buffer, charset);
            if (request.getExtension() != null) {
                request.getExtension().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }
            if (request.getSensor() != null) {
                buffer.put((byte) 1);
                request.getSensor().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }
            if (request.getCamera() != null) {
                request.getCamera().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }
            if (request.getRadioInfo() != null) {
                request.getRadioInfo().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }
            StringCodec.write(request.getToken(), buffer, charset);
            if (request.getCellRecords() != null) {
                request.getCellRecords().writeTo(buffer);
            } else {
                buffer.putShort((short) 0);
            }
            if (request.getWifiRecords() != null) {
                request.getWifiRecords().writeTo(buffer);
            } else {
                buffer.putShort((short) 0);
            }
            if (request.getBeaconRecords() != null) {
                request.getBeaconRecords().writeTo(buffer);
            } else {
                buffer.putShort((short) 0);
            }
            if (request.getPayload() != null) {
                // The payload length is written as a 16-bit value, so lengths above 65535 wrap.
                buffer.putShort((short) request.getPayload().length);
                buffer.put(request.getPayload());
            } else {
                buffer.putShort((short) 0);
            }
            if (request.getMotionData() != null) {
                request.getMotionData().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }
            StringCodec.write(request.getDeviceId(), buffer, charset);
            if (request.getAppendix() == null) {
                buffer.put((byte) 0);
            } else {
                request.getAppendix().writeTo(buffer);
            }
            CRC32 crc32 = new CRC32();
            // The CRC covers every byte written so far and is appended as an 8-byte long.
            crc32.update(buffer.array(), 0, buffer.position());
            buffer.putLong(crc32.getValue());
            // The buffer counts as valid only when it is exactly full; any shortfall yields
            // REQ_ENC_SIZE_ERROR with the body still set.
            if (buffer.position() == buffer.limit()) {
                isValid = true;
            }
            bytes = buffer.array();
        } catch (Exception e) {
            ResultCode.REQ_ENC_ERROR.attachError(e);
            packet.setResult(ResultCode.REQ_ENC_ERROR);
            return packet;
        }
        packet.setBody(bytes);
        if (isValid) {
            packet.setResult(ResultCode.SUCCESS);
        } else {
            packet.setResult(ResultCode.REQ_ENC_SIZE_ERROR);
        }
        return packet;
    }
}
