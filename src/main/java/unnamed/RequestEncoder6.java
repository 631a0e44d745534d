/*
 * Serializes an AutoInfoPacket into a RequestPacket. encode copies flags and strings into the
 * request's client parameters and header builder, then writes the packet's fields in a fixed order
 * into a little-endian buffer of exactly getSize() bytes. It appends a CRC32 and stores the bytes
 * with a result code. The write order is the wire layout, so reordering changes what a reader must
 * parse.
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.zip.CRC32;

public class RequestEncoder6 implements LocationCallback<AutoInfoPacket> {

    /**
     * The JVM initializes this holder once, on first use, so the single instance is created lazily
     * and thread-safely.
     */
    public static class InstanceHolder {
        public static final RequestEncoder6 INSTANCE = new RequestEncoder6();

        public static RequestEncoder6 get() {
            return INSTANCE;
        }
    }

    public static RequestEncoder6 getInstance() {
        return InstanceHolder.get();
    }

    @Override
    public RequestPacket encode(AutoInfoPacket df) {
        boolean success = false;
        Charset charset = AutoInfoPacket.charset;

        //  创建request对象
        RequestPacket request = new RequestPacket();
        try {
            RequestPacket.ClientParams clientParams = new RequestPacket.ClientParams();
            clientParams.setGzipped(df.isFlagF2());
            clientParams.setEncrypted(df.isFlagE());
            clientParams.setAppIp(df.getDeviceId());
            clientParams.setAcceptEncoding(df.isFlagG());
            clientParams.setResponseCompressed(df.isFlagC());
            clientParams.setEtCompressed(df.isFlagD());
            clientParams.setRc(df.getHeader());
            clientParams.setSupportOmac(df.isFlagI());
            clientParams.setOsInfo(df.getJob());
            clientParams.setHost(df.getAppName());
            // A missing extra text is sent as the literal string null; the checked exception
            // URLEncoder declares falls into the shared catch.
            clientParams.addParam("aps_s_src", URLEncoder.encode(df.getExtraText() == null ? "null" : df.getExtraText(), "UTF-8"));

            RequestPacket.HeaderBuilder body = new RequestPacket.HeaderBuilder();
            body.setLanguage(df.getLanguage());
            body.setVersion(df.getMessageType());
            body.setQuickFlag(df.isFlagN());
            body.setRouteType(df.getVersionType());

            request.setHeader(clientParams);
            request.setBody(body);


            // The buffer never grows, so writing past getSize() throws BufferOverflowException,
            // while writing less fails the size check below; getSize() must count every byte
            // written here, including the 8 CRC bytes.
            ByteBuffer buffer = ByteBuffer.allocate(df.getSize());
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(df.getEncodingType());
            buffer.putShort(df.getExtra().getFlags());
            StringCodec.writeString(df.getQuery(), buffer, charset);
            StringCodec.writeString(df.getModel(), buffer, charset);
            StringCodec.writeString(df.getRegion(), buffer, charset);
            StringCodec.writeString(df.getContinueText(), buffer, charset);
            StringCodec.writeString(df.getCarrierName(), buffer, charset);
            StringCodec.writeString(df.getVendor(), buffer, charset);
            StringCodec.writeString(df.getPrecisionText(), buffer, charset);
            StringCodec.writeString(df.getExtraText(), buffer, charset);
            StringCodec.writeString(df.getTimeZone(), buffer, charset);
            StringCodec.writeString(df.getZone(), buffer, charset);

            // Optional carrier block: a one-byte length followed by its data, or a single 0 byte
            // when absent.
            if (df.getCarrier() == null) {
                buffer.put((byte) 0);
            } else {
                buffer.put((byte) df.getCarrier().getLength());
                df.getCarrier().writeTo(buffer);
            }

            StringCodec.writeString(df.getName(), buffer, charset);
            StringCodec.writeString(df.getClientVersionText(), buffer, charset);
            StringCodec.writeString(df.getTagD(), buffer, charset);
            buffer.put(df.getSource().getCode());
            buffer.put(df.getProtocolType().getCode());
            // The mode byte exists only for Hardware sources, and the two scaled ints plus a short
            // exist only for Hardware or ThirdParty, so a reader must branch on the protocol byte
            // the same way.
            if (df.getProtocolType() == DataSource.Hardware) {
                buffer.put(df.getMode().getCode());
            }

            if (df.getProtocolType() == DataSource.Hardware
                    || df.getProtocolType() == DataSource.ThirdParty) {
                // Values are scaled and then truncated toward zero by the int cast; for example,
                // 1.5 becomes 1,800,000 here and 1,500,000 on the next line.
                buffer.putInt((int) (df.getScaleH() * 1.2E6));
                buffer.putInt((int) (df.getScaleI() * 1.0E6));
                buffer.putShort(df.getShortValue());
            }

            // Bit 0 means a GSM cell follows, bit 1 a CDMA cell; they are exclusive and GSM wins when
            // both exist. Bit 3 flags the subject text, bit 2 the cell list.
            byte infoFlag = 0;
            if (df.getGsmInfo() != null) {
                infoFlag |= 0x01;
            } else if (df.getCdmaInfo() != null) {
                infoFlag |= 0x02;
            }

            if (df.getSubject() != null) {
                infoFlag |= (0x1 << 0x3);
            }

            if (df.getCellInfoList() != null) {
                infoFlag |= (0x1 << 0x2);
            }

            // Example: GSM info, a subject and a cell list give 0x01 | 0x08 | 0x04 = 0x0D; with
            // none of them the byte is 0.
            buffer.put(infoFlag);

            // Only one radio block is written, matching the exclusive bits above, and it is
            // followed by the record list or a 0 byte; with neither GSM nor CDMA nothing is
            // written here.
            if (df.getGsmInfo() != null) {
                df.getGsmInfo().writeTo(buffer);

                if (df.getRecordList3() == null) {
                    buffer.put((byte) 0);
                } else {
                    df.getRecordList3().write(buffer);
                }
            } else if (df.getCdmaInfo() != null) {
                df.getCdmaInfo().writeTo(buffer);
                if (df.getRecordList3() == null) {
                    buffer.put((byte) 0);
                } else {
                    df.getRecordList3().write(buffer);
                }
            }

            // The subject is written even when flag bit 3 is clear, so it always takes a slot in the
            // stream.
            StringCodec.writeString(df.getSubject(), buffer, charset);
            if (df.getCellInfoList() != null) {
                df.getCellInfoList().writeTo(buffer);
            } else {
                buffer.put((byte) 0);
            }
            // The connected Wi-Fi frame alone gets an explicit presence byte 1 before its data; the
            // other optional blocks write a single 0 only when absent.
            if (df.getFrame() != null) {
                buffer.put((byte) 1);
                df.getFrame().writeTo(buffer);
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


            StringCodec.writeString(df.getSession(), buffer, charset);


            // An absent record or payload writes a two-byte zero, unlike the one-byte markers
            // above.
            if (df.getRecord() != null) {
                df.getRecord().writeTo(buffer);
            } else {
                buffer.putShort((short) 0);
            }

            if (df.getPayload() != null) {
                buffer.putShort((short) df.getPayload().length);
                buffer.put(df.getPayload());
            } else {
                buffer.putShort((short) 0);
            }


            // 补入CRC
            CRC32 crc = new CRC32();
            // The checksum covers every byte from offset 0 to the current position, meaning all
            // content written so far.
            crc.update(buffer.array(), 0, buffer.position());
            // CRC32 yields an unsigned 32-bit value in a long, so in little-endian order the four
            // checksum bytes come first and four zero bytes follow.
            buffer.putLong(crc.getValue());

            // Success requires the buffer to be filled exactly. The array is stored either way, so
            // an underfilled buffer still goes out with a zero tail, tagged REQ_ENC_SIZE_ERROR.
            if (buffer.position() == buffer.limit())
                success = true;

            request.setBody(buffer.array());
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
