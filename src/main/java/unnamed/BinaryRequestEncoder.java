/*
 * Encodes a BinaryRequest into a RequestPacket. Client parameters and a header builder are copied
 * field by field. A little-endian binary body is then written into a buffer sized by the request's
 * own getEncodedLength() and closed with a CRC32. The result code is SUCCESS only when the writes
 * fill that buffer exactly, REQ_ENC_SIZE_ERROR when bytes are left over, and REQ_ENC_ERROR with
 * the exception attached when any step throws.
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.zip.CRC32;

public class BinaryRequestEncoder implements LocationCallback<BinaryRequest> {

	/**
	 * The JVM initializes this holder, and so creates INSTANCE, on first use, and does so once
	 * even when several threads reach it together.
	 */
	public static class InstanceHolder {

		public static final BinaryRequestEncoder INSTANCE = new BinaryRequestEncoder();

		public static BinaryRequestEncoder getInstance() {
			return INSTANCE;
		}
	}

	public static BinaryRequestEncoder getInstance() {
		return InstanceHolder.getInstance();
	}

	@Override
	public RequestPacket encode(BinaryRequest binaryRequest) {
		Charset encoding = BinaryRequest.CHARSET;
		byte[] buffer = null;
		final RequestPacket requestPacket = new RequestPacket();

		try {
			// 打包客户端信息
			RequestPacket.ClientParams clientParams = new RequestPacket.ClientParams();
			clientParams.setAppIp(binaryRequest.getAppIp());
			clientParams.setHost(binaryRequest.getHost());
			clientParams.setGzipped(binaryRequest.getGzipped());
			clientParams.setAcceptEncoding(binaryRequest.getAcceptEncoding());
			clientParams.setResponseCompressed(binaryRequest.getResponseCompressed());
			clientParams.setEtCompressed(binaryRequest.getEtCompressed());
			clientParams.setRc(binaryRequest.getRc());
			clientParams.setSupportOmac(binaryRequest.getSupportOmac());
			clientParams.setOsInfo(binaryRequest.getOsInfo());
			clientParams.setEncrypted(binaryRequest.getEncrypted());
			// The source is URL-encoded as UTF-8, and a null source is sent as the text "null";
			// the binary body below writes the raw source again through StringCodec.
			clientParams.addParam("aps_s_src", URLEncoder.encode(binaryRequest.getSrc() == null ? "null"
					: binaryRequest.getSrc(), "UTF-8"));

			// 打包客户端Header
			RequestPacket.HeaderBuilder headerBuilder = new RequestPacket.HeaderBuilder();
			headerBuilder.setVersion(binaryRequest.getVersion());
			headerBuilder.setRouteType(binaryRequest.getRouteType());
			headerBuilder.setLanguage(binaryRequest.getLanguage());
			headerBuilder.setQuickFlag(binaryRequest.getQuickFlag());

			requestPacket.setHeader(clientParams);
			requestPacket.setBody(headerBuilder);

			// 打包请求Body
			ByteBuffer byteBuffer = ByteBuffer.allocate(binaryRequest.getEncodedLength());
			byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
			byteBuffer.put(binaryRequest.getProtocolVersion());
			byteBuffer.putShort(binaryRequest.getRequestType().getCode());
			StringCodec.putString(binaryRequest.getProductName(), byteBuffer, encoding);
			StringCodec.putString(binaryRequest.getDeviceId(), byteBuffer, encoding);
			StringCodec.putString(binaryRequest.getDeviceModel(), byteBuffer, encoding);
			StringCodec.putString(binaryRequest.getPackageName(), byteBuffer, encoding);
			StringCodec.putString(binaryRequest.getManufacturer(), byteBuffer, encoding);
			StringCodec.putString(binaryRequest.getOsVersion(), byteBuffer, encoding);
			StringCodec.putString(binaryRequest.getSdkVersion(), byteBuffer, encoding);
			StringCodec.putString(binaryRequest.getSrc(), byteBuffer, encoding);
			StringCodec.putString(binaryRequest.getMacAddress(), byteBuffer, encoding);
			StringCodec.putString(binaryRequest.getNetworkOperator(), byteBuffer, encoding);

			if (binaryRequest.getCellInfo() == null) {
				byteBuffer.put((byte) 0);
			} else {
				byteBuffer.put((byte) binaryRequest.getCellInfo().getType());
				binaryRequest.getCellInfo().writeTo(byteBuffer);
			}
			StringCodec.putString(binaryRequest.getAppVersion(), byteBuffer, encoding);
			byteBuffer.put(binaryRequest.getNetworkType().getCode());
			byteBuffer.put(binaryRequest.getDataSource().getCode());
			if (binaryRequest.getDataSource() == DataSource.Hardware || binaryRequest.getDataSource() == DataSource.ThirdParty) {
				// Coordinates go out as 4-byte scaled integers, with the int cast truncating
				// toward zero, followed by a 2-byte accuracy. This block is written only for
				// Hardware and ThirdParty sources; for any other source the section ends at the
				// source code byte.
				byteBuffer.putInt((int) (binaryRequest.getLongitude() * 1.2E6));
				byteBuffer.putInt((int) (binaryRequest.getLatitude() * 1.0E6));
				byteBuffer.putShort(binaryRequest.getAccuracy());
			}

			// The cell type byte is 1 for GSM, 2 for CDMA and 0 for none; when both cells are
			// present GSM wins and the CDMA cell is not written. A neighbor section follows only a
			// written cell, and a single 0 byte stands for no neighbors.
			byte type = binaryRequest.getGsmCell() != null ? (byte) 1 : ((binaryRequest
					.getCdmaCell() != null) ? (byte) 2 : (byte) 0);
			byteBuffer.put(type);
			if (binaryRequest.getGsmCell() != null) {
				binaryRequest.getGsmCell().writeTo(byteBuffer);
				if (binaryRequest.getNeighborCells() == null) {
					byteBuffer.put((byte) 0);
				} else {
					binaryRequest.getNeighborCells().writeTo(byteBuffer);
				}
			} else if (binaryRequest.getCdmaCell() != null) {
				binaryRequest.getCdmaCell().writeTo(byteBuffer);
				if (binaryRequest.getNeighborCells() == null) {
					byteBuffer.put((byte) 0);
				} else {
					binaryRequest.getNeighborCells().writeTo(byteBuffer);
				}
			}

			// The Wi-Fi list carries an explicit 1 or 0 presence byte. The connected Wi-Fi below
			// has no such flag: it writes its own bytes when present and only a 0 byte when
			// absent.
			if (binaryRequest.getWifiList() != null) {
				byteBuffer.put((byte) 1);
				binaryRequest.getWifiList().writeTo(byteBuffer);
			} else {
				byteBuffer.put((byte) 0);
			}

			if (binaryRequest.getConnectedWifi() != null) {
				binaryRequest.getConnectedWifi().writeTo(byteBuffer);
			} else {
				byteBuffer.put((byte) 0);
			}

			if (binaryRequest.getExtraData() != null) {
				byteBuffer.putShort((short) binaryRequest.getExtraData().length);
				byteBuffer.put(binaryRequest.getExtraData());
			} else {
				byteBuffer.putShort((short) 0);
			}
			CRC32 crc32 = new CRC32();
			// The checksum covers every byte written so far, from 0 to the current position. The
			// 32-bit CRC is stored as an 8-byte long, so its top four bytes are zero, and
			// getEncodedLength() must count all eight.
			crc32.update(byteBuffer.array(), 0, byteBuffer.position());
			byteBuffer.putLong(crc32.getValue());
			boolean complieLengthMatched = (byteBuffer.position() == byteBuffer.limit());
			buffer = byteBuffer.array();
			requestPacket.setBody(buffer);

			if (complieLengthMatched) {
				requestPacket.setResultCode(ResultCode.SUCCESS);
			} else {
				requestPacket.setResultCode(ResultCode.REQ_ENC_SIZE_ERROR);
			}
		} catch (Exception e) {
			ResultCode rc = ResultCode.REQ_ENC_ERROR;
			rc.attachError(e);
			requestPacket.setResultCode(rc);
		}

		return requestPacket;
	}
}
