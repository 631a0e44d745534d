/*
 * Encodes a LocationReport into a RequestPacket and never throws. It copies report fields into
 * ClientParams and a HeaderBuilder and attaches them to the packet. It then writes the binary body
 * into a little-endian buffer sized by request.computeSize(): version, flags, a fixed sequence of
 * strings, an optional cell block, the source and provider codes, provider-specific coordinates, a
 * wifi-or-gsm block, GPS, extra info, a remark and a payload. A CRC32 over every earlier byte is
 * appended as an 8-byte long. The result code reports SUCCESS when the writes exactly fill the
 * buffer, REQ_ENC_SIZE_ERROR when space is left over, and REQ_ENC_ERROR with the exception
 * attached when any step throws, including a buffer overflow. One shared instance is reached
 * through Holder.
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.zip.CRC32;

/**
 * 请求编码
 *
 */
public class RequestEncoder3 implements LocationCallback<LocationReport> {
    public RequestEncoder3() {
    }

    public static RequestEncoder3 getInstance() {
        return Holder.getInstance();
    }

    @Override
    public RequestPacket encode(LocationReport request) {
        // Returned in every case; failures are carried in the result code rather than thrown.
        RequestPacket packet = new RequestPacket();

        Charset charset = LocationReport.CHARSET;

        try {
            RequestPacket.ClientParams clientParams = new RequestPacket.ClientParams();
            clientParams.setGzipped(request.getHasAccuracy());
            clientParams.setEncrypted(request.getHasAltitude());
            clientParams.setRc(request.getHeader());
            clientParams.setAcceptEncoding(request.getHasBearing());
            clientParams.setResponseCompressed(request.getHasSpeed());
            clientParams.setEtCompressed(request.getHasHeading());
            clientParams.setAppIp(request.getDeviceId());
            clientParams.setSupportOmac(request.getMock());
            clientParams.setOsInfo(request.getImei());
            clientParams.setHost(request.getImsi());
            // A null brand is sent as the literal "null" and URL-encoded as UTF-8.
            clientParams.addParam("aps_s_src", URLEncoder.encode(request.getBrand() == null ? "null" : request.getBrand(), "UTF-8"));

            RequestPacket.HeaderBuilder headerBuilder = new RequestPacket.HeaderBuilder();
            headerBuilder.setLanguage(request.getLanguage());
            headerBuilder.setRouteType(request.getFormat());
            headerBuilder.setQuickFlag(request.isEncrypted());
            headerBuilder.setVersion(request.getMessageType());

            packet.setHeader(clientParams);
            packet.setBody(headerBuilder);
            // computeSize must count every byte written below, including the 8-byte CRC. Too small
            // throws on overflow and lands in the catch; too large leaves unused zero bytes in the
            // body.
            ByteBuffer buffer = ByteBuffer.allocate(request.computeSize());
            // Little-endian applies to every multi-byte value below, including those written by
            // CellInfo2.writeTo and the other nested writers.
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(request.getVersion());
            buffer.putShort(request.getNetInfo().getFlags());
            // These strings are written in a fixed order, which the reader must follow.
            StringCodec.writeString(request.getAppKey(), buffer, charset);
            StringCodec.writeString(request.getUserId(), buffer, charset);
            StringCodec.writeString(request.getToken(), buffer, charset);
            StringCodec.writeString(request.getPackageName(), buffer, charset);
            StringCodec.writeString(request.getAppVersion(), buffer, charset);
            StringCodec.writeString(request.getOsVersion(), buffer, charset);
            StringCodec.writeString(request.getModel(), buffer, charset);
            StringCodec.writeString(request.getBrand(), buffer, charset);
            StringCodec.writeString(request.getManufacturer(), buffer, charset);
            StringCodec.writeString(request.getSerialNo(), buffer, charset);
            // The cell block is length-prefixed: one byte holding getLength() (23) followed by the
            // block, or a single 0 when absent.
            if (request.getCellInfo() == null) {
                buffer.put((byte)0);
            } else {
                buffer.put((byte)request.getCellInfo().getLength());
                request.getCellInfo().writeTo(buffer);
            }

            StringCodec.writeString(request.getNetworkType(), buffer, charset);
            StringCodec.writeString(request.getCarrier(), buffer, charset);
            StringCodec.writeString(request.getAddress(), buffer, charset);
            buffer.put(request.getSource().getCode());
            buffer.put(request.getProvider().getCode());
            // The coordinate-system byte is present only for the Hardware provider.
            if(request.getProvider() == DataSource.Hardware) {
                buffer.put(request.getCoordSystem().getCode());
            }
            // Coordinates are present only for Hardware or ThirdParty providers. The int cast
            // truncates toward zero: latitude 30.0 gives 36000000 and longitude 120.5 gives
            // 120500000.
            if(request.getProvider() == DataSource.Hardware || request.getProvider() == DataSource.ThirdParty) {

                buffer.putInt((int)(request.getLatitude() * 1.2E6D));
                buffer.putInt((int)(request.getLongitude() * 1.0E6D));
                buffer.putShort(request.getSatellites());

            }

            // Selector byte: 1 for wifi, 2 for gsm, 0 for neither. When both are set, wifi wins
            // and gsm is not written.
            if (request.getWifi() != null) {
                buffer.put((byte)1);
            } else if (request.getGsm() != null) {
                buffer.put((byte)2);
            } else {
                buffer.put((byte)0);
            }

            if (request.getWifi() != null) {
                request.getWifi().writeTo(buffer);
                // Sensor info, or its 0 placeholder, follows only a wifi or gsm block; with
                // neither, no sensor byte is written at all.
                if (request.getSensorInfo() == null) {
                    buffer.put((byte)0);
                } else {
                    request.getSensorInfo().write(buffer);
                }
            } else if (request.getGsm() != null) {
                request.getGsm().writeTo(buffer);
                if (request.getSensorInfo() == null) {
                    buffer.put((byte)0);
                } else {
                    request.getSensorInfo().write(buffer);
                }
            }

            // GPS uses a 1/0 presence byte before its data.
            if (request.getGpsInfo() != null) {
                buffer.put((byte)1);
                request.getGpsInfo().writeTo(buffer);
            } else {
                buffer.put((byte)0);
            }

            // Unlike GPS, a present extra-info block gets no 1 byte first; an absent one is a
            // single 0.
            if (request.getExtraInfo() != null) {
                request.getExtraInfo().writeTo(buffer);
            } else {
                buffer.put((byte)0);
            }

            StringCodec.writeString(request.getRemark(), buffer, charset);
            if (request.getPayload() != null) {
                // The payload length is written as a short, so only its low 16 bits are kept.
                buffer.putShort((short)request.getPayload().length);
                buffer.put(request.getPayload());
            } else {
                buffer.putShort((short)0);
            }

            // Covers bytes 0 up to the current position, which is everything written so far. The
            // CRC value fits in 32 bits, so the upper four of its eight little-endian bytes are
            // zero.
            CRC32 crc32 = new CRC32();
            crc32.update(buffer.array(), 0, buffer.position());
            buffer.putLong(crc32.getValue());
            // Exact fill is the only success condition, so any mismatch between computeSize and
            // the writes shows up here.
            boolean sizeMatches = buffer.position() == buffer.limit();
            // The whole backing array is used, so any unused tail from an oversized allocation
            // goes into the body too.
            packet.setBody(buffer.array());
            if (sizeMatches) {
                packet.setResult(ResultCode.SUCCESS);
            } else {
                packet.setResult(ResultCode.REQ_ENC_SIZE_ERROR);
            }
        } catch (Exception e) {
            ResultCode resultCode = ResultCode.REQ_ENC_ERROR;
            resultCode.attachError(e);
            packet.setResult(resultCode);
        }

        return packet;
    }

    /**
     * INSTANCE is created when Holder is first initialized, on the first getInstance call; the
     * public constructor still allows other instances.
     */
    public static class Holder {
        public static final RequestEncoder3 INSTANCE = new RequestEncoder3();

        public static RequestEncoder3 getInstance() {
            return INSTANCE;
        }
    }
}
