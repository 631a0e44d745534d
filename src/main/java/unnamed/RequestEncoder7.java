/*
 * Serializes a RequestParams into a RequestPacket. Header parameters go into a ClientParams. The
 * body is a little-endian buffer of fixed-order fields that ends in a CRC32. The buffer is sized
 * by getBodySize, and the result code tells whether exactly that many bytes were written. The
 * single shared instance comes from getInstance through the nested holder class.
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.zip.CRC32;

public class RequestEncoder7 implements LocationCallback<RequestParams> {

  public static RequestEncoder7 getInstance() {
    return SingletonHolder.getInstance();
  }

  /**
   * The holder class is initialized on the first getInstance call, which creates INSTANCE once
   * under the JVM's class-initialization lock.
   */
  public static class SingletonHolder {

    public static final RequestEncoder7 INSTANCE = new RequestEncoder7();

    public static RequestEncoder7 getInstance() {
      return SingletonHolder.INSTANCE;
    }
  }

  @Override
  public RequestPacket encode(RequestParams requestParams) {
    boolean success = false;
    ByteBuffer body;
    Charset encoder = RequestParams.CHARSET;
    RequestPacket request = new RequestPacket();
    try {
      RequestPacket.ClientParams cp = new RequestPacket.ClientParams();
      cp.setAppIp(requestParams.getAppIp());
      cp.setHost(requestParams.getHost());
      cp.setGzipped(requestParams.isGzipped());
      cp.setAcceptEncoding(requestParams.getAcceptEncoding());
      cp.setOsInfo(requestParams.getOsInfo());
      cp.setEtCompressed(requestParams.isEtCompressed());
      cp.setRc(requestParams.getRc());
      cp.setSupportOmac(requestParams.isSupportOmac());
      cp.setResponseCompressed(requestParams.isResponseCompressed());
      cp.setEncrypted(requestParams.isEncrypted());

      String apsSessionId = requestParams.getApsSessionId();
      if (apsSessionId == null) {
        // A null session id becomes the text "null" before URL-encoding for the aps_s_src header
        // parameter. The body below writes the unmodified value.
        apsSessionId = "null";
      }
      cp.addParam("aps_s_src", URLEncoder.encode(apsSessionId, "UTF-8"));
      RequestPacket.HeaderBuilder hb = new RequestPacket.HeaderBuilder();
      hb.setQuickFlag(requestParams.getQuickFlag());
      hb.setRouteType(requestParams.getRouteType());
      hb.setLanguage(requestParams.getLanguage());
      hb.setVersion(requestParams.getVersion());
      request.setHeader(cp);
      request.setBody(hb);
      // Sized in advance, so writing past getBodySize throws BufferOverflowException, which is
      // caught below as REQ_ENC_ERROR.
      body = ByteBuffer.allocate(requestParams.getBodySize());
      body.order(ByteOrder.LITTLE_ENDIAN);
      body.put(requestParams.getProtocolFlag());
      body.putShort(requestParams.getRequestType().getFlags());
      StringCodec.writeString(requestParams.getProduct(), body, encoder);
      StringCodec.writeString(requestParams.getProductVersion(), body, encoder);
      StringCodec.writeString(requestParams.getDeviceModel(), body, encoder);
      StringCodec.writeString(requestParams.getOsVersion(), body, encoder);
      StringCodec.writeString(requestParams.getDeviceId(), body, encoder);
      StringCodec.writeString(requestParams.getNetworkType(), body, encoder);
      StringCodec.writeString(requestParams.getCarrier(), body, encoder);

      StringCodec.writeString(requestParams.getApsSessionId(), body, encoder);

      StringCodec.writeString(requestParams.getSubscriberId(), body, encoder);
      StringCodec.writeString(requestParams.getMacAddress(), body, encoder);

      if (requestParams.getStationList() == null) {
        body.put((byte) 0);
      } else {
        // A present station list is prefixed with its length as one byte. Otherwise a lone zero
        // byte marks it empty.
        body.put((byte) requestParams.getStationList().getLength());
        requestParams.getStationList().writeTo(body);
      }
      StringCodec.writeString(requestParams.getLocale(), body, encoder);
      StringCodec.writeString(requestParams.getTimeZone(), body, encoder);
      StringCodec.writeString(requestParams.getUserId(), body, encoder);
      StringCodec.writeString(requestParams.getClientTag(), body, encoder);
      body.put(requestParams.getLocationMode().getCode());

        // Hardware sources add a hardware type byte, and Hardware or ThirdParty sources add
        // coordinates and accuracy. Latitude is scaled by 1e6, so 40.5 becomes 40500000.
        body.put(requestParams.getDataSource().getCode());
        if (requestParams.getDataSource() == DataSource.Hardware) {
          body.put(requestParams.getHardwareType().getCode());
        }
        if (requestParams.getDataSource() == DataSource.Hardware ||
            requestParams.getDataSource() == DataSource.ThirdParty ) {
          body.putInt((int) (requestParams.getLongitude() * (1.2 * 1000000)));
          body.putInt((int) (requestParams.getLatitude() * 1000000));
          body.putShort(requestParams.getAccuracy());
        }

        // reqType is 1 for a GSM cell, or else 2 for a CDMA cell, plus 8 for a connected Wi-Fi and
        // 4 for a Wi-Fi list. A GSM cell with a list gives 5. The cell block written next follows
        // the same GSM-first choice.
        byte reqType = 0;
        if (requestParams.getGsmCell() != null) {
          reqType = 1;
        } else if (requestParams.getCdmaCell() != null) {
          reqType = 2;
        }

        if (requestParams.getConnectedWifi() != null) {
          reqType |= 8;
        }
        if (requestParams.getWifiList() != null) {
          reqType |= 4;
        }
        body.put(reqType);

        if (requestParams.getGsmCell() != null) {
          requestParams.getGsmCell().writeTo(body);

          // A zero byte stands in for absent neighbor cells.
          if (requestParams.getNeighborCells() == null) {
            body.put((byte) 0);
          } else {
            requestParams.getNeighborCells().writeTo(body);
          }
        } else if (requestParams.getCdmaCell() != null) {
          requestParams.getCdmaCell().writeTo(body);
          if (requestParams.getNeighborCells() == null) {
            body.put((byte) 0);
          } else {
            requestParams.getNeighborCells().writeTo(body);
          }
        }
        // Written whether or not a cell was present.
        StringCodec.writeString(requestParams.getConnectedWifi(), body, encoder);


      // Each optional block below writes a zero byte or a zero short when absent. Bluetooth
      // instead gets an explicit 1 or 0 flag before its data.
      if (requestParams.getWifiList() != null) {
        requestParams.getWifiList().writeTo(body);
      } else {
        body.put((byte) 0);
      }
      if (requestParams.getBluetoothInfo() != null) {
        body.put((byte) 1);
        requestParams.getBluetoothInfo().write(body);
      } else {
        body.put((byte) 0);
      }
      if (requestParams.getSensorInfo() != null) {
        requestParams.getSensorInfo().writeTo(body);
      } else {
        body.put((byte) 0);
      }

      if (requestParams.getExtraInfo() != null) {
        requestParams.getExtraInfo().writeTo(body);
      } else {
        body.put((byte) 0);
      }

      StringCodec.writeString(requestParams.getRemark(), body, encoder);

      if (requestParams.getGpsPoints() != null) {
        requestParams.getGpsPoints().write(body);
      } else {
        body.putShort((short) 0);
      }

      if (requestParams.getMapRegions() != null) {
        requestParams.getMapRegions().writeTo(body);
      } else {
        body.putShort((short) 0);
      }

      if (requestParams.getExtraData() != null) {
        // Extra data is prefixed with its length as a short.
        body.putShort((short) requestParams.getExtraData().length);
        body.put(requestParams.getExtraData());
      } else {
        body.putShort((short) 0);
      }

      // trailing CRC32 over everything written so far
      CRC32 crc32 = new CRC32();
      // The checksum is appended as an eight-byte little-endian long. CRC32 values fit in 32 bits,
      // so its top four bytes are zero.
      crc32.update(body.array(), 0, body.position());
      long crc = crc32.getValue();
      body.putLong(crc);

      // Success requires the CRC to end exactly at getBodySize. A shorter encoding still sends the
      // whole zero-filled array, but with REQ_ENC_SIZE_ERROR.
      if (body.position() == body.limit()) {
        success = true;
      }
    } catch (Exception e) {
      // On any exception the packet is returned with REQ_ENC_ERROR and without the encoded bytes.
      ResultCode.REQ_ENC_ERROR.attachError(e);
      request.setResultCode(ResultCode.REQ_ENC_ERROR);
      return request;
    }
    request.setBody(body.array());
    if (success) {
      request.setResultCode(ResultCode.SUCCESS);
    } else {
      request.setResultCode(ResultCode.REQ_ENC_SIZE_ERROR);
    }
    return request;
  }
}
