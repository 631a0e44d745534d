/*
 * Turns a ServiceConfig into a RequestPacket. Request parameters and a header builder are filled
 * from the config's flags, and then a binary body is written field by field into a little-endian
 * buffer sized by the config's own encodedLength(). A CRC32 of everything written is appended as
 * an 8-byte long, and the packet gets SUCCESS only when that last write fills the buffer exactly.
 * Any exception while building yields REQ_ENC_ERROR with the exception attached and returns before
 * the byte body is set; a length mismatch still sets the body but reports REQ_ENC_SIZE_ERROR. The
 * single shared instance comes from the nested Holder.
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.zip.CRC32;

public class RequestEncoder implements LocationCallback<ServiceConfig> {

    /**
     * Delegates to Holder, whose static INSTANCE is created when Holder is first initialized.
     */
    public static RequestEncoder getInstance() {
        return Holder.getInstance();
    }

    @Override
    public RequestPacket encode(ServiceConfig model) {
        Charset charSet = ServiceConfig.CHARSET;
        RequestPacket res = new RequestPacket();
        byte[] body = null;
        boolean crcFine = false;
        try {
            RequestPacket.HeaderBuilder builder = new RequestPacket.HeaderBuilder();
            RequestPacket.ClientParams params = new RequestPacket.ClientParams();
            params.setGzipped(model.isUseCell());
            params.setEncrypted(model.isUseGps());
            params.setRc(model.getHeader());

            params.setAcceptEncoding(model.isUseSensor());
            params.setResponseCompressed(model.isUseCache());
            params.setEtCompressed(model.isUseWifi());

            params.setAppIp(model.getCarrier());
            params.setSupportOmac(model.isUseBluetooth());
            params.setOsInfo(model.getAppKey());
            params.setHost(model.getToken());

            // A missing package name is sent as the literal text "null"; this parameter is
            // URL-encoded in UTF-8, unlike the body strings, which use ServiceConfig.CHARSET.
            String packageName = model.getPackageName();
            if (packageName == null) {
                packageName = "null";
            }
            params.addParam("aps_s_src", URLEncoder.encode(packageName, "UTF-8"));

            builder.setLanguage(model.getLanguage());
            builder.setRouteType(model.getFormat());
            builder.setQuickFlag(model.isDebug());
            builder.setVersion(model.getMessageType());

            res.setHeader(params);
            res.setBody(builder);

            // 向buffer中放置数据
            ByteBuffer buffer = ByteBuffer.allocate(model.encodedLength());
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(model.getVersion());
            // getLocation() must return non-null here; a NullPointerException is caught below and
            // reported as an encoding error.
            buffer.putShort(model.getLocation().getFlags());
            StringCodec.putString(model.getDeviceModel(), buffer, charSet);
            StringCodec.putString(model.getAppVersion(), buffer, charSet);
            StringCodec.putString(model.getOsVersion(), buffer, charSet);
            StringCodec.putString(model.getSdkVersion(), buffer, charSet);
            StringCodec.putString(model.getImei(), buffer, charSet);
            StringCodec.putString(model.getBrand(), buffer, charSet);
            StringCodec.putString(model.getManufacturer(), buffer, charSet);
            StringCodec.putString(model.getPackageName(), buffer, charSet);
            StringCodec.putString(model.getAppName(), buffer, charSet);
            StringCodec.putString(model.getServiceName(), buffer, charSet);

            // Cell block: a length byte taken from getLength(), then the record itself, or a
            // single 0 when absent.
            if (model.getCellInfo() == null) {
                buffer.put((byte)0);
            } else {
                buffer.put((byte)model.getCellInfo().getLength());
                model.getCellInfo().writeTo(buffer);
            }
            StringCodec.putString(model.getWifiMac(), buffer, charSet);
            StringCodec.putString(model.getMacAddress(), buffer, charSet);
            StringCodec.putString(model.getBluetoothName(), buffer, charSet);
            StringCodec.putString(model.getBluetoothMac(), buffer, charSet);
            StringCodec.putString(model.getSimSerial(), buffer, charSet);

            buffer.put(model.getSource().getCode());
            buffer.put(model.getCategory().getCode());

            // The mode byte appears only for Hardware, and the coordinates only for Hardware or
            // ThirdParty, so a reader must use the category byte just written to know which of
            // them follow.
            if (model.getCategory() == DataSource.Hardware) {
                buffer.put(model.getMode().getCode());
            }

            if (model.getCategory() == DataSource.Hardware || model.getCategory() == DataSource.ThirdParty) {
                buffer.putInt((int)(model.getLongitude() * 1.2E6D));
                // Coordinates become scaled ints truncated toward zero: a latitude of 39.9 is
                // written as 39900000, and the longitude on the line above uses the 1.2E6 factor.
                buffer.putInt((int)(model.getLatitude() * 1000000.0D));
                buffer.putShort(model.getAltitude());
            }

            // Presence bits: 0x01 for gsm, 0x02 for cdma only when gsm is absent, 0x04 for a wifi
            // list and 0x08 for a network type; gsm plus a wifi list gives 0x05.
            byte isHasFlag = 0;
            if (model.getGsm() != null) {
                    isHasFlag = (byte) (isHasFlag | 0x01);
            } else {
                if (model.getCdma() != null) {
                    isHasFlag = (byte) (isHasFlag | 0x02);
                }
            }

            if (model.getNetworkType() != null) {
                isHasFlag = (byte) (isHasFlag | 0x08);
            }

            if (model.getWifiList() != null) {
                isHasFlag = (byte) (isHasFlag | 0x04);
            }

            buffer.put(isHasFlag);

            // Writes gsm or cdma, never both, each followed by its extra data or a 0 byte; with
            // neither, nothing is written and bits 0x01 and 0x02 are clear.
            if (model.getGsm() != null) {
                model.getGsm().writeTo(buffer);
                if (model.getExtra() == null) {
                    buffer.put((byte) 0);
                } else {
                    model.getExtra().writeTo(buffer);
                }
            } else if (model.getCdma() != null){
                model.getCdma().writeTo(buffer);
                if (model.getExtra() == null) {
                    buffer.put((byte) 0);
                } else {
                    model.getExtra().writeTo(buffer);
                }
            }
            StringCodec.putString(model.getNetworkType(), buffer, charSet);

            if (model.getWifiList() != null) {
                (model.getWifiList()).writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }

            if (model.getGnssInfo() != null) {
                buffer.put((byte) 1);
                model.getGnssInfo().write(buffer);
            } else {
                buffer.put((byte) 0);
            }

            if (model.getSensorInfo() != null) {
                model.getSensorInfo().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }

            if (model.getDeviceInfo() != null) {
                model.getDeviceInfo().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }

            StringCodec.putString(model.getCityCode(), buffer, charSet);
            // These absent parts take a two-byte zero rather than the one-byte zero used for the
            // parts above.
            if (model.getContext() != null) {
                model.getContext().write(buffer);
            } else {
                buffer.putShort((short) 0);
            }
            if (model.getGpsInfo() != null) {
                model.getGpsInfo().writeTo(buffer);
            } else {
                buffer.putShort((short) 0);
            }
            if (model.getWifiInfo() != null) {
                model.getWifiInfo().writeTo(buffer);
            } else {
                buffer.putShort((short) 0);
            }

            // Raw bytes carry a two-byte length prefix before the data.
            if (model.getRaw() != null) {
                buffer.putShort((short) model.getRaw().length);
                buffer.put(model.getRaw());
            } else {
                buffer.putShort((short) 0);
            }

            if (model.getAlarmInfo() != null) {
                model.getAlarmInfo().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }

            StringCodec.putString(model.getTag(), buffer, charSet);
            if (model.getStatusInfo() == null) {
                buffer.put((byte) 0);
            } else {
                model.getStatusInfo().writeTo(buffer);
            }

            StringCodec.putString(model.getSessionId(), buffer, charSet);

            // The CRC32 covers bytes 0 up to the current position, which is every field written so
            // far. Its value fits in 32 bits, so the high four bytes of the long are zero.
            CRC32 crc = new CRC32();
            crc.update(buffer.array(), 0, buffer.position());
            buffer.putLong(crc.getValue());
            // Success requires the buffer to be exactly full, meaning encodedLength() agreed with
            // what was written.
            if (buffer.position() == buffer.limit()) {
                crcFine = true;
            }
            body = buffer.array();
        } catch (Exception e) {
            ResultCode code = ResultCode.REQ_ENC_ERROR;
            code.attachError(e);
            res.setResultCode(code);
            return res;
        }
        // The byte body is set even on a size mismatch, so callers must check the result code
        // before using it.
        res.setBody(body);
        if (crcFine) {
            res.setResultCode(ResultCode.SUCCESS);
        } else {
            res.setResultCode(ResultCode.REQ_ENC_SIZE_ERROR);
        }
        return res;
    }


    public static class Holder {
        public static final RequestEncoder INSTANCE = new RequestEncoder();
        public static RequestEncoder getInstance() {
            return INSTANCE;
        }
    }

}
