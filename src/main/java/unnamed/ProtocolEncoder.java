/*
 * Builds a RequestPacket from an SdkConfig. Request flags go into ClientParams and header fields
 * into a HeaderBuilder, then the body is written into a buffer sized ahead of time. Each optional
 * part is written through its own writeTo or write, or replaced by a zero marker, so the order of
 * writes here fixes the order on the wire. The result code reports success, a size mismatch, or an
 * exception during encoding. One shared encoder is reached through getInstance.
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.zip.CRC32;

/**
 * Serialises an SdkConfig (protocol version 5.2) into a little-endian body closed by a CRC32. The layout must match
 * getSerializedSize exactly.
 */
public class ProtocolEncoder implements LocationCallback<SdkConfig> {

    /**
     * In the holder idiom, INSTANCE is created when InstanceHolder is first initialised, and
     * getInstance triggers that.
     */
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
    public RequestPacket encode(SdkConfig request) {
        // Becomes true only if the buffer is filled exactly once the CRC is written.
        boolean isValid = false;
        Charset charset = SdkConfig.GBK_CHARSET;
        RequestPacket packet = new RequestPacket();
        byte[] bytes;
        try {
            RequestPacket.ClientParams clientParams = new RequestPacket.ClientParams();
            clientParams.setAppIp(request.getApiKey());
            clientParams.setHost(request.getChannel());
            clientParams.setRc(request.getSettings());
            clientParams.setAcceptEncoding(request.isOffline());
            clientParams.setOsInfo(request.getEndpoint());
            clientParams.setEtCompressed(request.isReportEnabled());
            clientParams.setGzipped(request.isSecure());
            clientParams.setSupportOmac(request.isCacheEnabled());
            clientParams.setResponseCompressed(request.isAutoRefresh());
            clientParams.setEncrypted(request.isDebugMode());
            // A null SIM code is sent as the literal text "null". This value is URL-encoded as
            // UTF-8, while the body strings use GBK.
            clientParams.addParam("aps_s_src", URLEncoder.encode(request.getSimCode() == null ? "null" : request.getSimCode(), "UTF-8"));
            RequestPacket.HeaderBuilder headerBuilder = new RequestPacket.HeaderBuilder();
            headerBuilder.setRouteType(request.getFormat());
            headerBuilder.setLanguage(request.getLanguage());
            headerBuilder.setQuickFlag(request.isCompressed());
            headerBuilder.setVersion(request.getMessageType());
            // setBody(headerBuilder) is a different overload from the later setBody(bytes); when
            // an exception occurs, only these two calls have been made.
            packet.setHeader(clientParams);
            packet.setBody(headerBuilder);
            // Sized from getSerializedSize. Writing past it throws BufferOverflowException, which
            // is caught below as REQ_ENC_ERROR.
            ByteBuffer buffer = ByteBuffer.allocate(request.getSerializedSize());
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            // One version byte and the 2-byte identity flags come first, then ten GBK strings
            // through StringCodec.
            buffer.put(request.getProtocolVersion());
            buffer.putShort(request.getIdentity().getFlags());
            StringCodec.write(request.getDeviceId(), buffer, charset);
            StringCodec.write(request.getSessionKey(), buffer, charset);
            StringCodec.write(request.getAuthToken(), buffer, charset);
            StringCodec.write(request.getRouteKey(), buffer, charset);
            StringCodec.write(request.getSerialNo(), buffer, charset);
            StringCodec.write(request.getImei(), buffer, charset);
            StringCodec.write(request.getWifiMac(), buffer, charset);
            StringCodec.write(request.getSimCode(), buffer, charset);
            StringCodec.write(request.getUserAgent(), buffer, charset);
            StringCodec.write(request.getBrand(), buffer, charset);
            // Location is prefixed with a single length byte; a null location is just that byte
            // set to 0.
            if (request.getLocation() == null) {
                buffer.put((byte) 0);
            } else {
                buffer.put((byte) request.getLocation().getLength());
                request.getLocation().writeTo(buffer);
            }
            StringCodec.write(request.getAppVersion(), buffer, charset);
            StringCodec.write(request.getModel(), buffer, charset);
            StringCodec.write(request.getOsVersion(), buffer, charset);
            StringCodec.write(request.getPackageName(), buffer, charset);
            StringCodec.write(request.getDeviceName(), buffer, charset);
            // Network and source codes take one byte each; the mode byte follows only for a
            // Hardware source.
            buffer.put(request.getNetworkType().getCode());
            buffer.put(request.getSourceType().getCode());
            if (request.getSourceType() == DataSource.Hardware) {
                buffer.put(request.getMode().getCode());
            }
            // Hardware and ThirdParty sources then add two 4-byte ints and a 2-byte zoom level, 10
            // bytes in all.
            if (request.getSourceType() == DataSource.Hardware || request.getSourceType() == DataSource.ThirdParty) {
                buffer.putInt((int) (request.getLatitude() * 1.2E6d));
                buffer.putInt((int) (request.getLongitude() * 1000000.0d));
                buffer.putShort(request.getZoomLevel());
            }
            // Bitmask: 1 means the GSM cell and 2 the CDMA cell, the two being exclusive with GSM
            // first; 4 marks the station cells and 8 the ad code.
            int i = request.getTripInfo() != null ? 1 : request.getGeoInfo() != null ? 2 : 0;
            if (request.getAdCode() != null) {
                i |= 8;
            }
            if (request.getStationInfo() != null) {
                i |= 4;
            }
            buffer.put((byte) i);
            // Trip info is tried before geo info, as in the mask. After either one comes traffic
            // info or a 0 byte; with neither, nothing is written here.
            if (request.getTripInfo() != null) {
                request.getTripInfo().writeTo(buffer);
                if (request.getTrafficInfo() == null) {
                    buffer.put((byte) 0);
                } else {
                    request.getTrafficInfo().writeTo(buffer);
                }
            } else if (request.getGeoInfo() != null) {
                request.getGeoInfo().writeTo(buffer);
                if (request.getTrafficInfo() == null) {
                    buffer.put((byte) 0);
                } else {
                    request.getTrafficInfo().writeTo(buffer);
                }
            }
            // The ad code string is written whether or not its bit was set; the bit only reports
            // that it is present.
            StringCodec.write(request.getAdCode(), buffer, charset);
            if (request.getStationInfo() != null) {
                request.getStationInfo().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }
            // Camera info gets a leading 1 byte before its data. The parts around it are written
            // directly or replaced by a bare 0 byte.
            if (request.getCameraInfo() != null) {
                buffer.put((byte) 1);
                request.getCameraInfo().write(buffer);
            } else {
                buffer.put((byte) 0);
            }
            if (request.getLaneInfo() != null) {
                request.getLaneInfo().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }
            if (request.getRouteResult() != null) {
                request.getRouteResult().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }
            StringCodec.write(request.getBuildingId(), buffer, charset);
            // Rule, weather, fence and image parts use a 2-byte zero when absent instead of a
            // single byte.
            if (request.getRuleInfo() != null) {
                request.getRuleInfo().write(buffer);
            } else {
                buffer.putShort((short) 0);
            }
            if (request.getWeatherInfo() != null) {
                request.getWeatherInfo().writeTo(buffer);
            } else {
                buffer.putShort((short) 0);
            }
            if (request.getFenceInfo() != null) {
                request.getFenceInfo().writeTo(buffer);
            } else {
                buffer.putShort((short) 0);
            }
            if (request.getImageData() != null) {
                // Image data is prefixed with its length as a little-endian short.
                buffer.putShort((short) request.getImageData().length);
                buffer.put(request.getImageData());
            } else {
                buffer.putShort((short) 0);
            }
            if (request.getCityInfo() != null) {
                request.getCityInfo().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }
            StringCodec.write(request.getParkingName(), buffer, charset);
            if (request.getExtraInfo() == null) {
                buffer.put((byte) 0);
            } else {
                request.getExtraInfo().writeTo(buffer);
            }
            // The CRC covers every byte written so far, counted from the start of the backing
            // array, and is appended as an 8-byte long.
            CRC32 crc32 = new CRC32();
            crc32.update(buffer.array(), 0, buffer.position());
            buffer.putLong(crc32.getValue());
            // The body is valid only if it filled the whole buffer. For example, with a size of
            // 120, 112 bytes before the CRC passes, while 110 leaves two unwritten zero bytes and
            // gives REQ_ENC_SIZE_ERROR.
            if (buffer.position() == buffer.limit()) {
                isValid = true;
            }
            // The full backing array is kept, including any unwritten tail.
            bytes = buffer.array();
        } catch (Exception e) {
            ResultCode.REQ_ENC_ERROR.attachError(e);
            packet.setResult(ResultCode.REQ_ENC_ERROR);
            return packet;
        }
        // After a size mismatch the bytes are still attached; only the result code differs.
        packet.setBody(bytes);
        if (isValid) {
            packet.setResult(ResultCode.SUCCESS);
        } else {
            packet.setResult(ResultCode.REQ_ENC_SIZE_ERROR);
        }
        return packet;
    }
}
