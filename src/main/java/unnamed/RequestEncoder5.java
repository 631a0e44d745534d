/*
 * Serializes a Request into a RequestPacket through a single shared encoder. encode first copies
 * client settings into ClientParams and header fields into a HeaderBuilder. It then writes the
 * binary body into a little-endian buffer of exactly getBodySize bytes in a fixed field order,
 * appends a CRC32 of everything written, and marks the packet SUCCESS only when the buffer is
 * filled to its limit. Any exception while building, including overflowing the buffer, returns the
 * packet with REQ_ENC_ERROR and the exception attached.
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.zip.CRC32;

public class RequestEncoder5 implements LocationCallback<Request> {
    public static RequestEncoder5 get() {
        return RequestEncoder5.Holder.get();
    }

    @Override
    public RequestPacket encode(Request request2) {
        Charset utf8 = Request.CHARSET;
        RequestPacket requestPacket = new RequestPacket();
        byte option = 0;
        byte[] body;
        try {
            RequestPacket.ClientParams clientParams = new RequestPacket.ClientParams();
            clientParams.setAppIp(request2.getAppIp());
            clientParams.setHost(request2.getHost());
            clientParams.setRc(request2.getRc());
            clientParams.setAcceptEncoding(request2.isAcceptEncoding());
            clientParams.setOsInfo(request2.getOsInfo());
            clientParams.setEtCompressed(request2.isEtCompressed());
            clientParams.setRc(request2.getRcOverride());
            clientParams.setSupportOmac(request2.isSupportOmac());
            clientParams.setResponseCompressed(request2.isResponseCompressed());
            clientParams.setEncrypted(request2.isEncrypted());
            // A null source is sent as the text null, and the value is URL-encoded as UTF-8.
            clientParams.addParam("aps_s_src", URLEncoder.encode(request2.getSrc() == null ? "null" : request2.getSrc(), "UTF-8"));

            RequestPacket.HeaderBuilder headerBuilder = new RequestPacket.HeaderBuilder();
            headerBuilder.setVersion(request2.getVersion());
            headerBuilder.setLanguage(request2.getLanguage());
            headerBuilder.setRouteType(request2.getRouteType());
            headerBuilder.setQuickFlag(request2.getQuickFlag());

            requestPacket.setHeader(clientParams);
            requestPacket.setBody(headerBuilder);
            // The buffer size is fixed up front: writing past it throws and ends in REQ_ENC_ERROR,
            // while writing less is reported as REQ_ENC_SIZE_ERROR below.
            ByteBuffer byteBuffer = ByteBuffer.allocate(request2.getBodySize());
            // Little-endian applies to every short, int and long written after this, including the
            // checksum.
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.put(request2.getMagic());
            byteBuffer.putShort(request2.getCommand().getFlags());
            StringCodec.putString(request2.getDeviceId(), byteBuffer, utf8);
            StringCodec.putString(request2.getUserName(), byteBuffer, utf8);
            StringCodec.putString(request2.getUserPhone(), byteBuffer, utf8);
            StringCodec.putString(request2.getModel(), byteBuffer, utf8);
            StringCodec.putString(request2.getBrand(), byteBuffer, utf8);
            StringCodec.putString(request2.getCarModel(), byteBuffer, utf8);
            StringCodec.putString(request2.getUserPhones(), byteBuffer, utf8);
            StringCodec.putString(request2.getSrc(), byteBuffer, utf8);
            StringCodec.putString(request2.getImei(), byteBuffer, utf8);
            StringCodec.putString(request2.getVin(), byteBuffer, utf8);
            // Cell info is prefixed by its length in one byte, and missing cell info is written as
            // a single zero byte.
            if (request2.getCellInfo() == null) {
                byteBuffer.put((byte) 0);
            } else {
                byteBuffer.put((byte) request2.getCellInfo().getLength());
                request2.getCellInfo().writeTo(byteBuffer);
            }
            StringCodec.putString(request2.getNetworkInfo(), byteBuffer, utf8);
            StringCodec.putString(request2.getPlatform(), byteBuffer, utf8);
            StringCodec.putString(request2.getExtraInfo(), byteBuffer, utf8);
            byteBuffer.put(request2.getCategory().getCode());
            byteBuffer.put(request2.getDataSource().getCode());
            if (request2.getDataSource() == DataSource.Hardware) {
                byteBuffer.put(request2.getHardwareSource().getCode());
            }
            // Coordinates are scaled and truncated to int, longitude by 1.2E6 and latitude by
            // 1.0E6; for example longitude 116.5 becomes 139800000 and latitude 40.5 becomes
            // 40500000.
            if (request2.getDataSource() == DataSource.Hardware || request2.getDataSource() == DataSource.ThirdParty) {
                byteBuffer.putInt((int) (request2.getLon() * 1.2E6d));
                byteBuffer.putInt((int) (request2.getLat() * 1.0E6d));
                byteBuffer.putShort(request2.getDirection());
            }
            // Presence bits are 1 for packet A, 2 for packet B only when A is absent, 4 for the
            // extra block and 8 for tagX; for instance B plus an extra block gives 6.
            byte option2 = (byte) 0;
            if (request2.getPacketA() != null) {
                option2 = (byte) (option2 | 1);
            } else if (request2.getPacketB() != null) {
                option2 = (byte) (option2 | 2);
            }

            if (request2.getTagX() != null) {
                option2 = (byte) (option2 | 8);
            }

            if (request2.getExtraBlock() != null) {
                option2 = (byte) (option2 | (byte) 4);
            }

            byteBuffer.put(option2);
            // Packet C is written only after A or B, with a zero byte when C is missing; if
            // neither A nor B is present nothing is written here, even when C exists.
            if (request2.getPacketA() != null) {
                request2.getPacketA().writeTo(byteBuffer);
                if (request2.getPacketC() == null) {
                    byteBuffer.put((byte) 0);
                } else {
                    request2.getPacketC().writeTo(byteBuffer);
                }
            } else if (request2.getPacketB() != null) {
                request2.getPacketB().writeTo(byteBuffer);
                if (request2.getPacketC() == null) {
                    byteBuffer.put((byte) 0);
                } else {
                    request2.getPacketC().writeTo(byteBuffer);
                }
            }

            StringCodec.putString(request2.getTagX(), byteBuffer, utf8);
            if (request2.getExtraBlock() != null) {
                request2.getExtraBlock().writeTo(byteBuffer);
            } else {
                byteBuffer.put((byte) 0);
            }

            // Option A alone gets an explicit presence byte of 1 before its data; options B and C
            // write their data directly and use a zero byte only when absent.
            if (request2.getOptionA() != null) {
                byteBuffer.put((byte) 1);
                request2.getOptionA().write(byteBuffer);
            } else {
                byteBuffer.put((byte) 0);
            }

            if (request2.getOptionB() != null) {
                request2.getOptionB().writeTo(byteBuffer);
            } else {
                byteBuffer.put((byte) 0);
            }

            if (request2.getOptionC() != null) {
                request2.getOptionC().writeTo(byteBuffer);
            } else {
                byteBuffer.put((byte) 0);
            }

            StringCodec.putString(request2.getTail(), byteBuffer, utf8);
            if (request2.getRawBytes() != null) {
                // Raw bytes carry a two-byte length prefix, and a missing array is written as
                // length 0.
                byteBuffer.putShort((short) request2.getRawBytes().length);
                byteBuffer.put(request2.getRawBytes());
            } else {
                byteBuffer.putShort((short) 0);
            }
            CRC32 crc32 = new CRC32();
            // The checksum covers bytes from 0 up to the current position, that is everything
            // written so far, and is stored as an 8-byte long.
            crc32.update(byteBuffer.array(), 0, byteBuffer.position());
            byteBuffer.putLong(crc32.getValue());
            // The result is SUCCESS only if the checksum ends exactly at the buffer limit; body is
            // the whole backing array either way.
            if (byteBuffer.position() == byteBuffer.limit()) {
                option = 1;
            } else {
                option = 0;
            }
            body = byteBuffer.array();
        } catch (Exception e) {
            ResultCode resultCode = ResultCode.REQ_ENC_ERROR;
            resultCode.attachError(e);
            requestPacket.setResultCode(resultCode);
            return requestPacket;
        }
        requestPacket.setBody(body);
        if (option != 0) {
            requestPacket.setResultCode(ResultCode.SUCCESS);
        } else {
            requestPacket.setResultCode(ResultCode.REQ_ENC_SIZE_ERROR);
        }

        return requestPacket;
    }

    public static class Holder {

        /**
         * The nested holder creates the instance when get first touches it, through Java class
         * initialization.
         */
        public static final RequestEncoder5 INSTANCE = new RequestEncoder5();

        public static RequestEncoder5 get() {
            return Holder.INSTANCE;
        }
    }
}
