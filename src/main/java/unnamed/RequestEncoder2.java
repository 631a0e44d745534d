package unnamed;

import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.zip.CRC32;

/**
 * Builds the binary location request; the bytes must fill exactly config.getPacketLength() or the
 * packet is marked with a size error.
 */
public class RequestEncoder2 implements LocationCallback<ProtocolConfig2> {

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
        Charset charset = ProtocolConfig2.CHARSET;
        RequestPacket packet = new RequestPacket();
        boolean sizeMatches;
        byte[] data;
        try {
            RequestPacket.Header header = new RequestPacket.Header();
            header.setProtocolVersion(config.getProtocolVersion());
            header.setDeviceId(config.getDeviceId());
            header.setClientVersion(config.getClientVersion());
            header.setProductName(config.getProductName());
            header.setProductVersion(config.getProductVersion());
            header.setSdkVersion(config.getSdkVersion());
            header.setChannel(config.getChannel());
            header.setUserId(config.getUserId());
            header.setPlatform(config.getPlatform());
            header.setCompressType(config.getCompressType());
            // A null source is sent as the literal text "null" in the header parameter.
            header.addParam("aps_s_src", URLEncoder.encode(config.getSource() == null ? "null" : config.getSource(), "UTF-8"));
            RequestPacket.Body body = new RequestPacket.Body();
            body.setRequestTime(config.getRequestTime());
            body.setRequestId(config.getRequestId());
            body.setEncryptType(config.getEncryptType());
            body.setRetryCount(config.getRetryCount());
            packet.setHeader(header);
            packet.setBody(body);
            // An undersized length makes a put throw BufferOverflowException, which is reported as
            // REQ_ENC_ERROR; an oversized length leaves the position short and yields
            // REQ_ENC_SIZE_ERROR.
            ByteBuffer buffer = ByteBuffer.allocate(config.getPacketLength());
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(config.getRequestFlag());
            buffer.putShort(config.getRequestKind().getCode());
            EncodeUtil.putString(config.getDeviceModel(), buffer, charset);
            EncodeUtil.putString(config.getOsVersion(), buffer, charset);
            EncodeUtil.putString(config.getManufacturer(), buffer, charset);
            EncodeUtil.putString(config.getPackageName(), buffer, charset);
            EncodeUtil.putString(config.getAppVersion(), buffer, charset);
            EncodeUtil.putString(config.getNetworkOperator(), buffer, charset);
            EncodeUtil.putString(config.getLocale(), buffer, charset);
            EncodeUtil.putString(config.getSource(), buffer, charset);
            EncodeUtil.putString(config.getClientId(), buffer, charset);
            EncodeUtil.putString(config.getInstallId(), buffer, charset);
            ExtraBlock extraBlock = config.getExtraBlock();
            sizeMatches = false;
            if (extraBlock == null) {
                buffer.put((byte) 0);
            } else {
                buffer.put((byte) config.getExtraBlock().getLength());
                config.getExtraBlock().writeTo(buffer);
            }
            EncodeUtil.putString(config.getSimOperator(), buffer, charset);
            EncodeUtil.putString(config.getConnectionType(), buffer, charset);
            EncodeUtil.putString(config.getTimezone(), buffer, charset);
            buffer.put(config.getPositionMode().getCode());
            buffer.put(config.getLocationSource().getCode());
            // The hardware type byte appears only for the Hardware source, and coordinates only
            // for Hardware or ThirdParty, so the decoder must branch in the same way.
            if (config.getLocationSource() == LocationSourceType.Hardware) {
                buffer.put(config.getHardwareType().getCode());
            }
            if (config.getLocationSource() == LocationSourceType.Hardware || config.getLocationSource() == LocationSourceType.ThirdParty) {
                // Same scaling as GeoPoint: latitude times 1.2e6, longitude times 1e6.
                buffer.putInt((int) (config.getLatitude() * 1.2E06));
                buffer.putInt((int) (config.getLongitude() * 1E06));
                buffer.putShort(config.getBearing());
            }
            // Cell flag: 1 for GSM, 2 for CDMA, 0 for none; GSM wins if both are set. Neighbour
            // cells are written only when a cell is present.
            buffer.put(config.getGsmCell() != null ? (byte) 1 : config.getCdmaCell() != null ? (byte) 2 : (byte) 0);
            if (config.getGsmCell() != null) {
                config.getGsmCell().writeTo(buffer);
                if (config.getNeighborCells() == null) {
                    buffer.put((byte) 0);
                } else {
                    config.getNeighborCells().writeTo(buffer);
                }
            } else if (config.getCdmaCell() != null) {
                config.getCdmaCell().writeTo(buffer);
                if (config.getNeighborCells() == null) {
                    buffer.put((byte) 0);
                } else {
                    config.getNeighborCells().writeTo(buffer);
                }
            }
            if (config.getWifiScan() != null) {
                buffer.put((byte) 1);
                config.getWifiScan().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }
            if (config.getHistoryPoints() != null) {
                config.getHistoryPoints().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }
            EncodeUtil.putString(config.getCustomData(), buffer, charset);
            if (config.getPayload() != null) {
                // The payload length is cut to 16 bits, so a payload longer than 32767 bytes gives
                // a wrong or negative prefix.
                buffer.putShort((short) config.getPayload().length);
                buffer.put(config.getPayload());
            } else {
                buffer.putShort((short) 0);
            }
            // append the CRC32 of everything written so far
            CRC32 crc = new CRC32();
            // The checksum covers bytes 0 to position; the CRC32 value is then written as an
            // 8-byte long.
            crc.update(buffer.array(), 0, buffer.position());
            buffer.putLong(crc.getValue());
            if (buffer.position() == buffer.limit()) {
                sizeMatches = true;
            }
            data = buffer.array();
        } catch (Exception e) {
            ResultCode resultCode = ResultCode.REQ_ENC_ERROR;
            resultCode.setException(e);
            packet.setResultCode(resultCode);
            return packet;
        }
        packet.setData(data);
        if (sizeMatches) {
            packet.setResultCode(ResultCode.SUCCESS);
        } else {
            packet.setResultCode(ResultCode.REQ_ENC_SIZE_ERROR);
        }
        return packet;
    }
}
