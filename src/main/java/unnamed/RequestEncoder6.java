package unnamed;

import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.zip.CRC32;

public class RequestEncoder6 implements LocationCallback<AutoInfoPacket> {

    public static class InstanceHolder {
        public static final RequestEncoder6 INSTANCE = new RequestEncoder6();

        public static RequestEncoder6 get() {
            return INSTANCE;
        }
    }

    public static RequestEncoder6 getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Writes fields in a fixed order that the reader must follow exactly; adding, removing or
     * reordering any write changes the binary format. Exceptions are caught and reported as
     * REQ_ENC_ERROR instead of thrown.
     */
    @Override
    public RequestPacket encode(AutoInfoPacket df) {
        boolean success = false;
        Charset charset = AutoInfoPacket.charset;

        //  创建request对象
        RequestPacket request = new RequestPacket();
        try {
            RequestPacket.ClientParams clientParams = new RequestPacket.ClientParams();
            clientParams.setGzipped(df.isFlagF2());
            clientParams.setEncrypted(df.isEncrypted());
            clientParams.setAppIp(df.getHeader());
            clientParams.setAcceptEncoding(df.isFlagG());
            clientParams.setResponseCompressed(df.isFlagC());
            clientParams.setEtCompressed(df.isFlagD());
            clientParams.setRc(df.getFlagSet());
            clientParams.setSupportOmac(df.isFlagI());
            clientParams.setOsInfo(df.getOsInfo());
            clientParams.setHost(df.getHost());
            // A null source is sent as the literal text "null".
            clientParams.addParam("aps_s_src", URLEncoder.encode(df.getSource() == null ? "null" : df.getSource(), "UTF-8"));

            RequestPacket.HeaderBuilder body = new RequestPacket.HeaderBuilder();
            body.setLanguage(df.getLanguage());
            body.setVersion(df.getVersionType());
            body.setQuickFlag(df.isFlagN());
            body.setRouteType(df.getMessageType());

            request.setHeader(clientParams);
            request.setBody(body);


            // The buffer size comes from the packet beforehand; it must match the bytes written or
            // encoding fails with an overflow or a size mismatch.
            ByteBuffer buffer = ByteBuffer.allocate(df.isFlagF());
            // Multi-byte values go out little-endian, including the trailing CRC.
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(df.getMagicByte());
            buffer.putShort(df.getExtra().getValue());
            StringCodec.writeString(df.getLeadingString(), buffer, charset);
            StringCodec.writeString(df.getModel(), buffer, charset);
            StringCodec.writeString(df.getBrand(), buffer, charset);
            StringCodec.writeString(df.getImei(), buffer, charset);
            StringCodec.writeString(df.getSerial(), buffer, charset);
            StringCodec.writeString(df.getVendor(), buffer, charset);
            StringCodec.writeString(df.getDevice(), buffer, charset);
            StringCodec.writeString(df.getSource(), buffer, charset);
            StringCodec.writeString(df.getPlatform(), buffer, charset);
            StringCodec.writeString(df.getBuild(), buffer, charset);

            // A single zero byte marks an absent carrier; otherwise its type byte precedes its own
            // data.
            if (df.getCarrier() == null) {
                buffer.put((byte) 0);
            } else {
                buffer.put((byte) df.getCarrier().getType());
                df.getCarrier().writeTo(buffer);
            }

            StringCodec.writeString(df.getNetwork(), buffer, charset);
            StringCodec.writeString(df.getSessionId(), buffer, charset);
            StringCodec.writeString(df.getTimestamp(), buffer, charset);
            buffer.put(df.getRegionCode().getCode());
            buffer.put(df.getProtocolType().getCode());
            // Sub-type byte appears only for Hardware sources, so readers must check the protocol
            // byte first.
            if (df.getProtocolType() == DataSource.Hardware) {
                buffer.put(df.getSubType().getCode());
            }

            if (df.getProtocolType() == DataSource.Hardware
                    || df.getProtocolType() == DataSource.ThirdParty) {
                buffer.putInt((int) (df.getScaleH() * 1.2E6));
                buffer.putInt((int) (df.getScaleI() * 1.0E6));
                buffer.putShort(df.getShortValue());
            }

            // Bit 0 means GPS data follows, bit 1 Wi-Fi data; they are exclusive and GPS wins when
            // both exist. Bit 3 flags an accessory, bit 2 a sensor link.
            byte infoFlag = 0;
            if (df.getGpsInfo() != null) {
                infoFlag |= 0x01;
            } else if (df.getWifiInfo() != null) {
                infoFlag |= 0x02;
            }

            if (df.getAccessory() != null) {
                infoFlag |= (0x1 << 0x3);
            }

            if (df.getSensorLink() != null) {
                infoFlag |= (0x1 << 0x2);
            }

            buffer.put(infoFlag);

            // This branch must agree with the bits set above, since the reader uses them to know
            // which block follows.
            if (df.getGpsInfo() != null) {
                df.getGpsInfo().writeTo(buffer);

                if (df.getExtraInfo() == null) {
                    buffer.put((byte) 0);
                } else {
                    df.getExtraInfo().writeTo(buffer);
                }
            } else if (df.getWifiInfo() != null) {
                df.getWifiInfo().writeTo(buffer);
                if (df.getExtraInfo() == null) {
                    buffer.put((byte) 0);
                } else {
                    df.getExtraInfo().writeTo(buffer);
                }
            }

            // Accessory is written even when flag bit 3 is clear, so it always takes a slot in the
            // stream.
            StringCodec.writeString(df.getAccessory(), buffer, charset);
            if (df.getSensorLink() != null) {
                df.getSensorLink().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }
            // Cell info alone gets an explicit presence byte 1 before its data; the other optional
            // blocks write a single 0 only when absent.
            if (df.getCellInfo() != null) {
                buffer.put((byte) 1);
                df.getCellInfo().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }
            if (df.getSensorInfo() != null) {
                df.getSensorInfo().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }
            if (df.getPrecision() != null) {
                df.getPrecision().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }


            StringCodec.writeString(df.getRegion(), buffer, charset);


            if (df.getImage() != null) {
                df.getImage().writeTo(buffer);
            } else {
                buffer.putShort((short) 0);
            }

            // Length goes out as a signed short, so a payload over 32767 bytes gets a wrong length
            // prefix.
            if (df.getPayload() != null) {
                buffer.putShort((short) df.getPayload().length);
                buffer.put(df.getPayload());
            } else {
                buffer.putShort((short) 0);
            }


            // 补入CRC
            CRC32 crc = new CRC32();
            // The checksum covers everything written so far and is appended as an 8-byte long,
            // though CRC32 values fit in 32 bits.
            crc.update(buffer.array(), 0, buffer.position());
            buffer.putLong(crc.getValue());

            // Success requires the buffer to be exactly filled; leftover space still returns the
            // data but with REQ_ENC_SIZE_ERROR.
            if (buffer.position() == buffer.limit())
                success = true;

            request.setData(buffer.array());
            if (success) {
                request.setResult(ResultCode.SUCCESS);
            } else {
                request.setResult(ResultCode.REQ_ENC_SIZE_ERROR);
            }
        } catch (Exception e) {
            request.setResult(ResultCode.REQ_ENC_ERROR.attachError(e));
        }

        return request;
    }
}
