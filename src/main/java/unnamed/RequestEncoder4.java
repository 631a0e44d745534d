/*
 * Turns a ConfigPayload into a RequestPacket: request parameters are copied from the payload's
 * getters, and the body is a little-endian binary record with GBK strings, optional parts marked
 * by presence bytes and a CRC32 trailer. The outcome is recorded as a result code instead of
 * thrown: SUCCESS, REQ_ENC_SIZE_ERROR when fewer bytes were written than the declared size, or
 * REQ_ENC_ERROR on any exception. One shared instance is reached through the holder class.
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.zip.CRC32;

public class RequestEncoder4 implements LocationCallback<ConfigPayload> {

    /**
     * Holder idiom: INSTANCE is created when this class is first initialised, which the JVM does
     * once, on first use.
     */
    public static class EncoderHolder {
        public static final RequestEncoder4 INSTANCE = new RequestEncoder4();


        public static RequestEncoder4 getInstance() { return INSTANCE; }
    }

    public static RequestEncoder4 getInstance() {
        return EncoderHolder.getInstance();
    }

    @Override
    public RequestPacket encode(ConfigPayload msg) {
        Charset charset = ConfigPayload.gbkCharset;
        int posTemp = 0;
        boolean b = true;
        RequestPacket requestPacket = new RequestPacket();
        try {
            RequestPacket.ClientParams config = new RequestPacket.ClientParams();
            config.setGzipped(msg.getBluetooth());
            config.setEncrypted(msg.getWifi());
            config.setRc(msg.getHeader());
            config.setEtCompressed(msg.getGps());
            config.setResponseCompressed(msg.getCamera());
            config.setAcceptEncoding(msg.getSensor());
            config.setAppIp(msg.getAppKey());
            config.setSupportOmac(msg.getNavi());
            config.setOsInfo(msg.getUserName());
            config.setHost(msg.getSessionId());
            // The Android id is URL-encoded in UTF-8 here but written with the GBK charset in the
            // body; a null id becomes the text "null".
            config.addParam(
                "aps_s_src",
                URLEncoder.encode(msg.getAndroidId() == null ? "null" : msg.getAndroidId(), "UTF-8"));
            RequestPacket.HeaderBuilder hb = new RequestPacket.HeaderBuilder();
            hb.setLanguage(msg.getLanguage());
            hb.setRouteType(msg.getFormat());
            hb.setQuickFlag(msg.getAudio());
            hb.setVersion(msg.getMessageType());
            requestPacket.setHeader(config);
            requestPacket.setBody(hb);

            // The buffer is exactly getSerializedSize bytes, so writing more throws
            // BufferOverflowException and ends as REQ_ENC_ERROR, while writing fewer is caught by
            // the position check below.
            ByteBuffer bytesBody = ByteBuffer.allocate(msg.getSerializedSize());
            // A short of 0x0102 is stored as 02 01.
            bytesBody.order(ByteOrder.LITTLE_ENDIAN);
            bytesBody.put(msg.getVersion());
            bytesBody.putShort(msg.getSettings().getFlags());
            StringCodec.writeString(msg.getDeviceName(), bytesBody, charset);
            StringCodec.writeString(msg.getSerialNumber(), bytesBody, charset);
            StringCodec.writeString(msg.getModel(), bytesBody, charset);
            StringCodec.writeString(msg.getImei(), bytesBody, charset);
            StringCodec.writeString(msg.getBrand(), bytesBody, charset);
            StringCodec.writeString(msg.getManufacturer(), bytesBody, charset);
            StringCodec.writeString(msg.getOsVersion(), bytesBody, charset);
            StringCodec.writeString(msg.getAndroidId(), bytesBody, charset);
            StringCodec.writeString(msg.getMacAddress(), bytesBody, charset);
            StringCodec.writeString(msg.getSsid(), bytesBody, charset);
            if (msg.getLocation() == null) {
                bytesBody.put((byte)0);
            } else {
                // The length is stored in one byte, so only its low 8 bits survive; a null
                // location is the single byte 0.
                bytesBody.put((byte)msg.getLocation().getLength());
                msg.getLocation().writeTo(bytesBody);
            }
            StringCodec.writeString(msg.getCarrier(), bytesBody, charset);
            StringCodec.writeString(msg.getRegion(), bytesBody, charset);
            StringCodec.writeString(msg.getTimezone(), bytesBody, charset);
            bytesBody.put(msg.getState().getCode());
            bytesBody.put(msg.getKind().getCode());
            // Mode is written only for Hardware; coordinates and level for Hardware and
            // ThirdParty.
            if (msg.getKind() == DataSource.Hardware) {
                bytesBody.put(msg.getMode().getCode());
            }
            if (msg.getKind() == DataSource.Hardware
                || msg.getKind() == DataSource.ThirdParty) {
                // Truncating casts: latitude 40.0 gives 48000000, longitude 116.5 gives 116500000.
                bytesBody.putInt((int)(msg.getLatitude() * 1.2E6D));
                bytesBody.putInt((int)(msg.getLongitude() * 1000000.0D));
                bytesBody.putShort(msg.getLevel());
            }
            // Marker 1 means detail follows, 2 extra, 0 neither; detail wins when both exist, and
            // the option or a 0 byte follows either one.
            posTemp = msg.getDetail() != null ? 1 : msg.getExtra() == null ? 0 : 2;
            bytesBody.put((byte)posTemp);
            if (msg.getDetail() != null) {
                msg.getDetail().writeTo(bytesBody);
                if (msg.getOption() == null) {
                    bytesBody.put((byte)0);
                } else {
                    msg.getOption().write(bytesBody);
                }
            } else if (msg.getExtra() != null) {
                msg.getExtra().writeTo(bytesBody);
                if (msg.getOption() == null) {
                    bytesBody.put((byte)0);
                } else {
                    msg.getOption().write(bytesBody);
                }
            }
            // Result gets an explicit 1 or 0 flag; status and report get no flag and write a
            // single 0 when absent.
            if (msg.getResult() != null) {
                bytesBody.put((byte)1);
                msg.getResult().writeTo(bytesBody);
            } else {
                bytesBody.put((byte)0);
            }
            if (msg.getStatus() != null) {
                msg.getStatus().writeTo(bytesBody);
            } else {
                bytesBody.put((byte)0);
            }
            if (msg.getReport() != null) {
                msg.getReport().writeTo(bytesBody);
            } else {
                bytesBody.put((byte)0);
            }
            StringCodec.writeString(msg.getTag(), bytesBody, charset);
            if (msg.getPayload() != null) {
                // The cast keeps only the low 16 bits of the length.
                bytesBody.putShort((short)msg.getPayload().length);
                bytesBody.put(msg.getPayload());
            } else {
                bytesBody.putShort((short)0);
            }
            // The checksum covers every byte written so far and is stored as an 8-byte long; a
            // CRC32 value fits in 32 bits, so the top 4 bytes are zero.
            CRC32 crc32 = new CRC32();
            crc32.update(bytesBody.array(), 0, bytesBody.position());
            bytesBody.putLong(crc32.getValue());
            if (bytesBody.position() != bytesBody.limit()) {
                b = false;
            }
            requestPacket.setBody(bytesBody.array());
            if (b) {
                requestPacket.setResultCode(ResultCode.SUCCESS);
            } else {
                requestPacket.setResultCode(ResultCode.REQ_ENC_SIZE_ERROR);
            }
        } catch (Exception e) {
            // Any exception, including an unsupported encoding or a buffer overflow, is attached
            // to the shared REQ_ENC_ERROR code.
            ResultCode.REQ_ENC_ERROR.attachError(e);
            requestPacket.setResultCode(ResultCode.REQ_ENC_ERROR);
        }
        return requestPacket;
    }
}
