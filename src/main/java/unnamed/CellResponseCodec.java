/*
 * Turns a CellMessage into XML, JSON or a compact binary payload, and parses each of those forms
 * back into a CellMessage. encode picks the format, builds text or bytes with the static builders,
 * then applies triple DES, the holder's per-version cipher key and gzip as the message flags ask.
 * decode gunzips first, then decodeXml, decodeBinary or decodeJson decrypt and call the static
 * parse helpers. The binary readers walk the writers' field order, and computeBufferSize and
 * computeBinaryLength count exactly the bytes writeBinaryBody and writeCompactBinary put. Two
 * DynamicConfig statics cache a size and a byte array across calls.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state apart from the holder field. The shared instance in SingletonHolder is the one
 * installLogger configures, so a holder set there applies to every caller of that instance.
 */
public class CellResponseCodec
  implements DataSource2<CellMessage>
{
  /**
   * Shared formatter for cenx and ceny in buildCellXmlTag. It keeps at most seven fraction digits
   * and drops trailing zeros, so 116.25 prints as 116.25 and 116.123456789 rounds to 116.1234568.
   */
  public static final DecimalFormat coordFormat = new DecimalFormat("#.#######");
  /**
   * Supplies the per-version key map read by every cipher step, plus the primary and secondary
   * targets that receive legacy triple DES text in encodeXml. A null holder makes those paths
   * throw; the encoder or decode then catches the exception and records it as a result code.
   */
  public WidgetPayloadHolder logger;

  /**
   * Stores the holder on the singleton and returns that same instance. Calling it again replaces
   * the holder for every existing user of the instance.
   */
  public static CellResponseCodec installLogger(WidgetPayloadHolder holder) {
    CellResponseCodec.SingletonHolder.getInstance().setLogger(holder);
    return CellResponseCodec.SingletonHolder.getInstance();
  }

  /**
   * Error XML for the 1.0.0 and 2.0.0 failure paths. SuccessCode is 0, and DRA carries three
   * things: the location type code (FAILUR when none is set), a fixed result of 1 and the error
   * code (PRO_WRONG when none is set). The version text is inserted as given, so buildXmlV10 makes
   * both Ver and HDA Version read 1.0.0.
   */
  public static String buildErrorXmlWithVersion(String version, CellMessage msg) {
    StringBuilder b = new StringBuilder();
    b.append("<?xml version=\"1.0\" encoding=\"")
      .append(msg.getEncoding())
      .append("\" ?>");
    b
      .append("<Cell_Req Ver=\"" + version + "\"><HDA Version=\"" + version + "\" SuccessCode=\"0\">")
      .append("</HDA>")
      .append("<DRA>")
      .append("<retype>")
      .append((msg.getLocationType() == null ? LocationType.FAILUR : msg.getLocationType()).getCode())
      .append("</retype>")
      .append("<result>1</result>")
      .append("<rdesc>")
      .append((msg.getErrorCode() == null ? ErrorCode.PRO_WRONG : msg.getErrorCode()).getCode())
      .append("</rdesc>")
      .append("</DRA>")
      .append("</Cell_Req>");

    return b.toString();
  }

  /**
   * JSON reply for a blacklisted failure. It lifts values out of the raw address, location and
   * reverse-geocode XML fragments the message carries, not out of RequestInfo. It fixes code and
   * retype at "1", and adds codes, desc and revergeo only when reverse geocoding is flagged.
   */
  public static String buildJsonLocation(CellMessage msg) {
    JSONObject root = new JSONObject();

    // ver is "-1" for a null, INVALID or UNKNOWN version, and the version's own text otherwise.
    // buildXmlResponse, buildXmlV30 and buildJsonFailure use the same rule.
    root.put("ver", (msg.getVersion() == null) || (msg.getVersion() == AndroidVersion.INVALID) || (msg.getVersion() == AndroidVersion.UNKNOWN) ? "-1" : msg.getVersion().toString());

    root.put("code", "1");
    root.put("retype", "1");
    // coord is written only for clients above V41: "0" for WGS84 and "1" otherwise. Older clients
    // get no coord key.
    if ((msg.getVersion() != null) && (msg.getVersion().getVersionNumber() > AndroidVersion.V41.getVersionNumber())) {
      if (msg.isWgs84()) {
        root.put("coord", "0");
      } else {
        root.put("coord", "1");
      }
    }
    // hasRev gates two blocks: the city and ad codes (which also need isCityEnabled) and the
    // desc/revergeo block further down.
    boolean hasRev = (msg.getFlags() != null) && (msg.getFlags().isRevGeoEnabled());

    if ((hasRev) && (msg.isCityEnabled())) {
      root.put("citycode", StringUtils2.getTagValue(msg.getAddressXml(), "citycode"));
      root.put("adcode", StringUtils2.getTagValue(msg.getAddressXml(), "adcode"));
    }

    // Location values stay strings exactly as found in the location XML, unlike putLocationJson,
    // which stores numbers.
    JSONObject location = new JSONObject();
    location.put("cenx", StringUtils2.getTagValue(msg.getLocationXml(), "cenx"));
    location.put("ceny", StringUtils2.getTagValue(msg.getLocationXml(), "ceny"));
    location.put("radius", StringUtils2.getTagValue(msg.getLocationXml(), "radius"));

    root.put("location", location);

    if (hasRev) {
      // Each reverse-geocode value sits in a CDATA wrapper. substring(9, length - 3) drops the
      // nine-character "<![CDATA[" prefix and the three-character "]]>" suffix, so "<![CDATA[Main
      // Road]]>" becomes "Main Road".
      String desc = StringUtils2.getTagValue(msg.getRevGeoXml(), "desc");
      desc = desc.substring(9, desc.length() - 3);
      root.put("desc", desc);

      JSONObject revergeo = new JSONObject();
      String country = StringUtils2.getTagValue(msg.getRevGeoXml(), "country");
      country = country.substring(9, country.length() - 3);
      revergeo.put("country", country);

      String province = StringUtils2.getTagValue(msg.getRevGeoXml(), "province");
      province = province.substring(9, province.length() - 3);
      revergeo.put("province", province);

      String city = StringUtils2.getTagValue(msg.getRevGeoXml(), "city");
      city = city.substring(9, city.length() - 3);
      revergeo.put("city", city);

      String district = StringUtils2.getTagValue(msg.getRevGeoXml(), "district");
      district = district.substring(9, district.length() - 3);
      revergeo.put("district", district);

      String road = StringUtils2.getTagValue(msg.getRevGeoXml(), "road");
      road = road.substring(9, road.length() - 3);
      revergeo.put("road", road);

      String street = StringUtils2.getTagValue(msg.getRevGeoXml(), "street");
      street = street.substring(9, street.length() - 3);
      revergeo.put("street", street);

      String poiname = StringUtils2.getTagValue(msg.getRevGeoXml(), "poiname");
      poiname = poiname.substring(9, poiname.length() - 3);
      revergeo.put("poiname", poiname);

      root.put("revergeo", revergeo);
    }

    // When a control string is present, this adds the same control object that normal JSON replies
    // carry.
    putControlJson(msg.getControl(), root);
    return root.toString();
  }

  /**
   * Counts the bytes writeCompactBinary puts for a blacklisted binary failure, so encodeBinary can
   * size its ByteBuffer through computeBufferSize. Each block is a presence or length byte
   * followed by its body, in writer order.
   */
  public static int computeBinaryLength(CellMessage msg)
  {
    // The first positive result is stored in DynamicConfig.sharedBufferSize. Every later call
    // returns that stored size without looking at msg, which pairs with the byte array
    // writeCompactBinary stores the same way.
    if (DynamicConfig.sharedBufferSize > 0) {
      return DynamicConfig.sharedBufferSize;
    }

    // 14 bytes: result byte 1, longitude int 4, latitude int 4, radius short 2, coord byte 1,
    // retype byte 1 and reverse-geocode presence byte 1. These match the first seven puts of
    // writeCompactBinary.
    int size = 14;

    // Each field costs its UTF-8 length plus one length byte, as writeCompactBinary writes it; a
    // value of 4 UTF-8 bytes adds 5. If an exception occurs part way, it is dropped and only the
    // fields already counted remain in size.
    if ((msg.getFlags() != null) && (msg.getFlags().isRevGeoEnabled())) {
      try {
        String country = StringUtils2.getTagValue(msg.getRevGeoXml(), "country");
        country = country.substring(9, country.length() - 3);
        size += country.getBytes("UTF-8").length + 1;
        String province = StringUtils2.getTagValue(msg.getRevGeoXml(), "province");
        province = province.substring(9, province.length() - 3);
        size += province.getBytes("UTF-8").length + 1;
        String city = StringUtils2.getTagValue(msg.getRevGeoXml(), "city");
        city = city.substring(9, city.length() - 3);
        size += city.getBytes("UTF-8").length + 1;
        String district = StringUtils2.getTagValue(msg.getRevGeoXml(), "district");
        district = district.substring(9, district.length() - 3);
        size += district.getBytes("UTF-8").length + 1;
        String road = StringUtils2.getTagValue(msg.getRevGeoXml(), "road");
        road = road.substring(9, road.length() - 3);
        size += road.getBytes("UTF-8").length + 1;

        // In the compact form the number field is a fixed string, so its size does not depend on
        // the message.
        String number = "6号";
        size += number.getBytes("UTF-8").length + 1;

        String poiname = StringUtils2.getTagValue(msg.getRevGeoXml(), "poiname");
        poiname = poiname.substring(9, poiname.length() - 3);

        size += poiname.getBytes("UTF-8").length + 1;
        // One byte for the aoi name slot, which writeCompactBinary writes as a bare zero length.
        size++;

        String adcode = StringUtils2.getTagValue(msg.getAddressXml(), "adcode");
        size += adcode.getBytes("UTF-8").length + 1;
        String citycode = StringUtils2.getTagValue(msg.getAddressXml(), "citycode");
        size += citycode.getBytes("UTF-8").length + 1;
      } catch (Exception e) {
      }
    }
    // Version length byte. It is always written, even when the version text itself is left out.
    size++;

    if ((msg.getFlags() != null) && (msg.getFlags().isVersionEnabled()) && (msg.getVersion() != null))
    {
      size += msg.getVersion().toString().getBytes().length;
    }
    // Presence byte of the mixed-cell block.
    size++;

    // A mixed cell costs ten bytes (two ints and a short), and only when the location type belongs
    // to the MIX group.
    if ((msg.getFlags() != null) && (msg.getFlags().isMixCellEnabled()) && (msg.getMixCell() != null))
    {
      if (LocationType.MIX == msg.getLocationType().getGroup()) {
        size += 10;
      }
    }
    // Presence byte of the indoor block.
    size++;

    if ((msg.getFlags() != null) && (msg.getFlags().isIndoorEnabled()) && (msg.getPid() != null) && (msg.getFloor() != null))
    {
      // Two length bytes, one for pid and one for floor, plus their byte counts in the default
      // charset.
      size += 2;
      size = size + msg.getPid().getBytes().length + msg.getFloor().getBytes().length;
    }
    // Presence byte of the control block.
    size++;

    if ((msg.getFlags() != null) && (msg.getFlags().isControlEnabled()))
    {
      // Control body of six bytes: the eab byte, the ctl int and a one-byte marker.
      size++;
      size = size + 4 + 1;
    }
    // Presence byte of the time block; the 8-byte timestamp follows only when time is enabled.
    size++;

    if ((msg.getFlags() != null) && (msg.getFlags().isTimeEnabled()))
    {
      size += 8;
    }
    // writeCompactBinary appends one zero short above 4.5 and another above 4.7. getVersion() must
    // be non-null here, or this throws.
    float v = msg.getVersion().getVersionNumber();
    if (v > AndroidVersion.V45.getVersionNumber()) {
      size += 2;
    }
    if (v > AndroidVersion.V47.getVersionNumber()) {
      size += 2;
    }
    DynamicConfig.sharedBufferSize = size;
    return size;
  }

  /**
   * Success-shaped XML for blacklisted failures on the XML path. SuccessCode is 1, and the
   * message's raw address, location and reverse-geocode fragments are copied in verbatim, so their
   * content must already be well-formed XML.
   */
  public static String buildXmlResponse(CellMessage msg)
  {
    StringBuilder b = new StringBuilder();
    b.append("<?xml version=\"1.0\" encoding=\"");
    b.append(msg.getEncoding());
    b.append("\" ?>");
    b.append("<Cell_Req Ver=\"");
    b.append((msg.getVersion() == null) || (msg.getVersion() == AndroidVersion.INVALID) || (msg.getVersion() == AndroidVersion.UNKNOWN) ? "-1" : msg.getVersion().toString());
    // ".0" is appended after the version text, so a version shown as "-1" produces Ver="-1.0".
    b.append(".0\">");
    b.append("<HDA Version=\"");
    b.append((msg.getVersion() == null) || (msg.getVersion() == AndroidVersion.INVALID) || (msg.getVersion() == AndroidVersion.UNKNOWN) ? "-1" : msg.getVersion().toString());
    b.append(".0\" SuccessCode=\"1\">");
    b.append("</HDA>");
    b.append("<DRA>");
    if ((msg.getVersion() != null) && (msg.getVersion().getVersionNumber() > AndroidVersion.V41.getVersionNumber()))
    {
      if (msg.isWgs84())
        b.append("<coord>0</coord>");
      else
        b.append("<coord>1</coord>");
    }

    b.append("<retype>");
    // retype is a fixed value here instead of coming from the message's location type.
    b.append("14");
    b.append("</retype>");

    boolean hasRev = (msg.getFlags() != null) && (msg.getFlags().isRevGeoEnabled());
    // Address codes come before the location and the reverse-geocode fragment after it, the same
    // order buildJsonLocation uses.
    if ((hasRev) && (msg.isCityEnabled())) {
      b.append(msg.getAddressXml());
    }

    b.append(msg.getLocationXml());

    if (hasRev) {
      b.append(msg.getRevGeoXml());
    }
    b.append("</DRA>");
    // buildControlXml returns "" for a null or one-part control string, so COA appears only when
    // the control has at least two parts.
    b.append(buildControlXml(msg.getControl()));
    b.append("</Cell_Req>");
    return b.toString();
  }

  /**
   * Failure XML for location-mode requests. It holds a location root with the source name, a fixed
   * result of 1 and the FAILUR error code, whatever error code the message itself holds.
   */
  public static String buildLocationErrorXml(CellMessage msg) {
    StringBuilder b = new StringBuilder();
    b.append("<?xml version=\"1.0\" encoding=\"").append(msg.getEncoding()).append("\" ?>");
    b.append("<location>");
    b.append("<src>")
      .append(msg.getSourceName())
      .append("</src>");
    b.append("<result>")
      .append(1)
      .append("</result>");
    b.append("<rdesc>")
      .append(ErrorCode.FAILUR.getCode())
      .append("</rdesc>");
    b.append("</location>");

    return b.toString();
  }

  /**
   * Blacklisted failures get the success-shaped buildXmlResponse; every other failure gets the
   * 1.0.0 error document.
   */
  public static String buildXmlV10(CellMessage msg) {
    if (isBlacklisted(msg)) {
      return buildXmlResponse(msg);
    }

    return buildErrorXmlWithVersion("1.0.0", msg);
  }

  public static String buildXmlV20(CellMessage msg)
  {
    if (isBlacklisted(msg)) {
      return buildXmlResponse(msg);
    }

    return buildErrorXmlWithVersion("2.0.0", msg);
  }

  /**
   * Failure XML for V30 and every later or unrecognised version. Blacklisted messages go to
   * buildXmlResponse. The rest get an error document like buildErrorXmlWithVersion, but with the
   * message version, the ctx and ctx1 blobs, an err flag and an optional COA block.
   */
  public static String buildXmlV30(CellMessage msg)
  {
    if (isBlacklisted(msg)) {
      return buildXmlResponse(msg);
    }

    StringBuilder b = new StringBuilder();
    b.append("<?xml version=\"1.0\" encoding=\"").append(msg.getEncoding()).append("\" ?>");
    b.append("<Cell_Req Ver=\"").append((msg.getVersion() == null) || (msg.getVersion() == AndroidVersion.INVALID) || (msg.getVersion() == AndroidVersion.UNKNOWN) ? "-1" : msg.getVersion().toString()).append(".0".toString()).append("\">");
    b.append("<HDA Version=\"").append((msg.getVersion() == null) || (msg.getVersion() == AndroidVersion.INVALID) || (msg.getVersion() == AndroidVersion.UNKNOWN) ? "-1" : msg.getVersion().toString()).append(".0".toString()).append("\" SuccessCode=\"0\">");
    b.append("</HDA>");
    b.append("<DRA>");
    b.append("<retype>")
      .append((msg.getLocationType() == null ? LocationType.FAILUR : msg.getLocationType()).getCode())
      .append("</retype>");
    b.append("<result>")
      .append(1)
      .append("</result>");
    b.append("<rdesc>")
      .append((msg.getErrorCode() == null ? ErrorCode.PRO_WRONG : msg.getErrorCode()).getCode())
      .append("</rdesc>");
    byte[] ctx = msg.getCtx();
    // ctx is added above V45 and ctx1 above V47, each as the ByteArrayEncoder text of the bytes.
    // Null blobs are skipped, but an empty array still produces an element.
    if ((msg.getVersion() != null) && (msg.getVersion().getVersionNumber() > AndroidVersion.V45.getVersionNumber()) && (ctx != null))
    {
      b.append("<ctx>" + ByteArrayEncoder.getEncoder().encode(ctx) + "</ctx>");
    }
    byte[] ctx1 = msg.getCtx1();
    if ((msg.getVersion() != null) && (msg.getVersion().getVersionNumber() > AndroidVersion.V47.getVersionNumber()) && (ctx1 != null))
    {
      b.append("<ctx1>" + ByteArrayEncoder.getEncoder().encode(ctx1) + "</ctx1>");
    }
    // err appears only above V46, and only when the message reports an error.
    if ((msg.getVersion() != null) && (msg.getVersion().getVersionNumber() > AndroidVersion.V46.getVersionNumber()) && 
      (msg.hasError())) {
      b.append("<err>1</err>");
    }

    b.append("</DRA>");

    String control = msg.getControl();
    // Unlike buildControlXml, this accepts exactly two or three '*'-separated parts. "1*600" gives
    // eab 1 and ctl 600, "1*600*5" adds spa 5, and one part or four parts write no COA.
    if ((control != null) && (!"".equals(control))) {
      String[] eles = control.split("\\*");
      if (eles.length == 2) {
        b.append("<COA>");
        b
          .append("<eab>")
          .append(eles[0])
          .append("</eab>")
          .append("<ctl>")
          .append(eles[1])
          .append("</ctl>")
          .append("<suc>")
          .append(1)
          .append("</suc>");
        b.append("</COA>");
      } else if (eles.length == 3) {
        b.append("<COA>");
        b
          .append("<eab>")
          .append(eles[0])
          .append("</eab>")
          .append("<ctl>")
          .append(eles[1])
          .append("</ctl>")
          .append("<suc>")
          .append(1)
          .append("</suc>");

        b
          .append("<spa>")
          .append(eles[2])
          .append("</spa>");

        b.append("</COA>");
      }

    }

    b.append("</Cell_Req>");
    return b.toString();
  }

  /**
   * Exact ByteBuffer capacity for encodeBinary. Non-blacklisted failures take 3 bytes (a zero
   * result byte and a short error code); blacklisted failures defer to computeBinaryLength. Any
   * other message is counted field by field as writeBinaryBody writes it, so a change to that
   * writer needs the same change here. If the count falls short, ByteBuffer throws
   * BufferOverflowException and encodeBinary returns its 3-byte error payload.
   */
  public static int computeBufferSize(CellMessage msg) {
    int bufferSize = 0;
    if (LocationType.FAILUR == msg.getLocationType()) {
      if (isBlacklisted(msg)) {
        bufferSize = computeBinaryLength(msg);
      }
      else
        bufferSize = 3;
    }
    else {
      // The context blobs are counted here first but written last by writeBinaryBody; only the
      // total matters. Each blob costs a short length plus its bytes, and above V50 a short
      // scenario id and a subtype byte add 3.
      float v = msg.getVersion().getVersionNumber();
      if (v > AndroidVersion.V45.getVersionNumber()) {
        bufferSize += 2;
        byte[] ctx = msg.getCtx();
        if ((ctx != null) && (ctx.length > 0)) {
          bufferSize += ctx.length;
        }
      }

      if (msg.getVersion().getVersionNumber() > AndroidVersion.V47.getVersionNumber()) {
        bufferSize += 2;
        byte[] ctx1 = msg.getCtx1();
        if ((ctx1 != null) && (ctx1.length > 0)) {
          bufferSize += ctx1.length;
        }
      }
      if (msg.getVersion().getVersionNumber() > AndroidVersion.V50.getVersionNumber()) {
        bufferSize += 3;
      }
      // Result byte, then 12 bytes for the two coordinate ints, the radius short, the coord byte
      // and the retype byte, then the reverse-geocode presence byte.
      bufferSize++;
      bufferSize += 12;
      bufferSize++;

      // Sizes follow writeRevGeoBytes. Each of the ten fields costs its UTF-8 length plus a length
      // byte, a null field costs only its zero length byte, and only the first POI name counts.
      // For example, a 6-byte country and nine null fields give 7 + 9 = 16.
      if ((msg.getFlags() != null) && (msg.getFlags().isRevGeoEnabled())) {
        RequestInfo revGeo = msg.getRequestInfo();
        if (revGeo != null) {
          try {
            bufferSize += (revGeo.getCountry() == null ? 1 : revGeo.getCountry().getBytes("UTF-8").length + 1);
            bufferSize += (revGeo.getProvince() == null ? 1 : revGeo.getProvince().getBytes("UTF-8").length + 1);
            bufferSize += (revGeo.getCity() == null ? 1 : revGeo.getCity().getBytes("UTF-8").length + 1);
            bufferSize += (revGeo.getDistrict() == null ? 1 : revGeo.getDistrict().getBytes("UTF-8").length + 1);
            bufferSize += (revGeo.getRoad() == null ? 1 : revGeo.getRoad().getName().getBytes("UTF-8").length + 1);
            bufferSize += (revGeo.getNumber() == null ? 1 : revGeo.getNumber().getBytes("UTF-8").length + 1);
            bufferSize += ((revGeo.getPoiList() != null) && (revGeo.getPoiList().size() != 0) ? ((PoiInfo2)revGeo.getPoiList().get(0)).getName().getBytes("UTF-8").length + 1 : 1);
            bufferSize += (revGeo.getAoiName() == null ? 1 : revGeo.getAoiName().getBytes("UTF-8").length + 1);
            bufferSize += (revGeo.getAdcode() == null ? 1 : revGeo.getAdcode().getBytes("UTF-8").length + 1);
            bufferSize += (revGeo.getCitycode() == null ? 1 : revGeo.getCitycode().getBytes("UTF-8").length + 1);
          }
          catch (Exception e) {
          }
        }
      }
      // Version length byte.
      bufferSize++;

      if ((msg.getFlags() != null) && (msg.getFlags().isVersionEnabled()) && (msg.getVersion() != null)) {
        bufferSize += msg.getVersion().toString().getBytes().length;
      }

      // Presence byte of the mixed-cell block.
      bufferSize++;

      if ((msg.getFlags() != null) && (msg.getFlags().isMixCellEnabled()) && (msg.getMixCell() != null))
      {
        if (LocationType.MIX == msg.getLocationType().getGroup()) {
          bufferSize += 10;
        }
      }
      // Presence byte of the indoor block.
      bufferSize++;

      if ((msg.getFlags() != null) && (msg.getFlags().isIndoorEnabled())) {
        // Above V50 a non-empty pid is enough, and a null floor still costs its zero length byte,
        // which the 2 below covers. At or below V50, both pid and floor are required.
        if (msg.getVersion().getVersionNumber() > AndroidVersion.V50.getVersionNumber()) {
          if (StringUtils2.isNotEmpty(msg.getPid())) {
            bufferSize += 2;
            bufferSize += msg.getPid().getBytes().length;
            if (msg.getFloor() != null)
              bufferSize += msg.getFloor().getBytes().length;
          }
        }
        else if ((msg.getPid() != null) && (msg.getFloor() != null))
        {
          bufferSize += 2;
          bufferSize += msg.getPid().getBytes().length;
          bufferSize += msg.getFloor().getBytes().length;
        }
      }
      // Presence byte of the control block.
      bufferSize++;

      if ((msg.getFlags() != null) && (msg.getFlags().isControlEnabled())) {
        String control = msg.getControl();
        if (control != null) {
          // Control body: one eab byte, the ctl int and a one-byte marker, six bytes in all,
          // counted only when a control string exists.
          bufferSize++;
          bufferSize = bufferSize + 4 + 1;
        }
      }

      // Presence byte of the time block.
      bufferSize++;

      if ((msg.getFlags() != null) && (msg.getFlags().isTimeEnabled())) {
        bufferSize += 8;
      }
    }
    return bufferSize;
  }

  /**
   * JSON for a located message, built key by key and gated by flags and version thresholds. Its
   * reads of getVersion() assume a non-null version. An exception anywhere here makes encodeJson
   * switch to buildJsonFailure.
   */
  public static String buildJsonResponse(CellMessage msg) {
    JSONObject root = new JSONObject();

    // ver appears only when the version flag is on, unlike the failure JSON, which always writes
    // it.
    if ((msg.getFlags() != null) && (msg.getFlags().isVersionEnabled()) && (msg.getVersion() != null))
    {
      root.put("ver", msg.getVersion().toString());
    }

    root.put("code", "1");

    LocationType type = msg.getLocationType();
    root.put("retype", Byte.toString(type.getCode()));

    // coord and mcell are written only for clients above V41. mcell also needs the mix-cell flag
    // and a type in the MIX group.
    if (msg.getVersion().getVersionNumber() > AndroidVersion.V41.getVersionNumber()) {
      if (msg.isWgs84()) {
        root.put("coord", "0");
      }
      else {
        root.put("coord", "1");
      }

      if ((msg.getFlags() != null) && (msg.getFlags().isMixCellEnabled()) && (msg.getMixCell() != null))
      {
        if (LocationType.MIX == msg.getLocationType().getGroup()) {
          root.put("mcell", msg.getMixCell());
        }
      }
    }

    RequestInfo revGeo = msg.getRequestInfo();
    boolean hasRev = (msg.getFlags() != null) && (msg.getFlags().isRevGeoEnabled()) && (revGeo != null);

    if ((hasRev) && (msg.isCityEnabled())) {
      putCodesJson(revGeo, msg.getLocationType(), root);
    }

    // Multi-center replies get no location object in JSON; the XML builder writes a cens list for
    // them instead.
    if (!msg.getExtra().isMultiCenter()) {
      putLocationJson(msg.getCellList(), root);
    }

    // Detailed replies carry desc and the revergeo object. Otherwise only the city name goes out,
    // and only when city output is enabled.
    if ((hasRev) && (revGeo != null)) {
      if (msg.isDetailed()) {
        putDescJson(revGeo, root);
        putRevGeoJson(msg.hasPoiList(), revGeo, root);
      }
      else if (msg.isCityEnabled()) {
        root.put("city", revGeo.getCity());
      }
    }

    if ((msg.getFlags() != null) && (msg.getFlags().isControlEnabled())) {
      putControlJson(msg.getControl(), root);
    }

    // For INDOOR types above V50 a non-empty pid is enough and flr is optional; at or below V50,
    // both pid and floor are required. A CELL reply with the PDR_SUBWAY subtype above V51 gets a
    // pid-only indoor object.
    if ((msg.getFlags() != null) && (msg.getFlags().isIndoorEnabled())) {
      if (msg.getLocationType() == LocationType.INDOOR) {
        if (msg.getVersion().getVersionNumber() > AndroidVersion.V50.getVersionNumber()) {
          if (StringUtils2.isNotEmpty(msg.getPid())) {
            JSONObject inFile = new JSONObject();
            inFile.put("pid", msg.getPid());
            if (msg.getFloor() != null)
              inFile.put("flr", msg.getFloor());
            root.put("indoor", inFile);
          }
        }
        else if ((msg.getFloor() != null) && (msg.getPid() != null)) {
          JSONObject inFile = new JSONObject();
          inFile.put("pid", msg.getPid());
          inFile.put("flr", msg.getFloor());
          root.put("indoor", inFile);
        }
      } else if ((msg.getLocationType() == LocationType.CELL) && (msg.getSubType() == AlgorithmType.PDR_SUBWAY) && (msg.getVersion().getVersionNumber() > AndroidVersion.V51.getVersionNumber()) && (StringUtils2.isNotEmpty(msg.getPid())))
      {
        JSONObject indor = new JSONObject();
        indor.put("pid", msg.getPid());
        root.put("indoor", indor);
      }
    }

    if (msg.getVersion().getVersionNumber() > AndroidVersion.V45.getVersionNumber()) {
      byte[] ctx = msg.getCtx();
      if (ctx != null) {
        root.put("ctx", ByteArrayEncoder.getEncoder().encode(ctx));
      }
    }

    if (msg.getVersion().getVersionNumber() > AndroidVersion.V47.getVersionNumber()) {
      byte[] ctx1 = msg.getCtx1();
      if (ctx1 != null) {
        root.put("ctx1", ByteArrayEncoder.getEncoder().encode(ctx1));
      }
    }

    // Above V50, con_scenario is always written; resubtype is written only when a subtype is set,
    // as the text of its code.
    if (msg.getVersion().getVersionNumber() > AndroidVersion.V50.getVersionNumber()) {
      root.put("con_scenario", msg.getConScenario());
      if (msg.getSubType() != null)
        root.put("resubtype", Byte.toString(msg.getSubType().getCode()));
    }

    return root.toString();
  }

  /**
   * Location-mode success XML: the source name, optional city and ad codes, the first cell from
   * buildCellXmlTag and, for detailed messages, the desc element. buildDescXml returns "" for a
   * null RequestInfo, so the detail branch needs no hasRev check.
   */
  public static String buildLocationXml(CellMessage msg) {
    StringBuilder b = new StringBuilder();
    RequestInfo revGeo = msg.getRequestInfo();

    b.append("<?xml version=\"1.0\" encoding=\"").append(msg.getEncoding()).append("\" ?>");

    b.append("<location>");

    b.append("<src>");
    b.append(msg.getSourceName());
    b.append("</src>");

    boolean hasRev = (msg.getFlags() != null) && (msg.getFlags().isRevGeoEnabled()) && (revGeo != null);

    if ((hasRev) && (msg.isCityEnabled()))
    {
      b.append(buildCodesXml(revGeo, msg.getLocationType()));
    }

    b.append(buildCellXmlTag(msg.getCellList()));

    if (msg.isDetailed()) {
      b.append(buildDescXml(revGeo, true));
    }

    b.append("</location>");

    return b.toString();
  }

  /**
   * V10 success XML. The POI list is appended in the full buildPoiListXml form whenever POIs are
   * requested, whatever the detail level.
   */
  public static String buildCellXmlV10(CellMessage msg) {
    StringBuilder b = new StringBuilder();
    // Must run before retype is written, because it may rewrite the location type that retype
    // prints.
    normalizeRequestType(msg);
    b.append("<?xml version=\"1.0\" encoding=\"").append(msg.getEncoding()).append("\" ?>");
    b.append("<Cell_Req Ver=\"1.0.0".toString()).append("\">");
    b.append("<HDA Version=\"1.0.0".toString()).append("\" SuccessCode=\"1\">");
    b.append("</HDA>");
    b.append("<DRA>");
    b.append("<retype>")
      .append(msg.getLocationType().getCode())
      .append("</retype>");
    RequestInfo revGeo = msg.getRequestInfo();
    boolean hasRev = (msg.getFlags() != null) && (msg.getFlags().isRevGeoEnabled()) && (revGeo != null);

    if ((hasRev) && (msg.isCityEnabled())) {
      b.append(buildCodesXml(revGeo, msg.getLocationType()));
    }
    b.append(buildCellXmlTag(msg.getCellList()));

    if ((hasRev) && (revGeo != null)) {
      if (msg.isDetailed())
        b.append(buildDescXml(revGeo, true));
      else if (msg.isCityEnabled()) {
        b.append("<city>");
        b.append("<![CDATA[").append(revGeo.getCity()).append("]]>");
        b.append("</city>");
      }

      if (msg.hasPoiList()) {
        b.append(buildPoiListXml(revGeo.getPoiList()));
      }
    }
    b.append("</DRA>");
    b.append("</Cell_Req>");
    return b.toString();
  }

  /**
   * V20 success XML. Detailed replies get desc plus the revergeo block (with POI names when
   * requested); others get only the city.
   */
  public static String buildCellXmlV20(CellMessage msg) {
    StringBuilder b = new StringBuilder();
    b.append("<?xml version=\"1.0\" encoding=\"").append(msg.getEncoding()).append("\" ?>");
    b.append("<Cell_Req Ver=\"2.0.0".toString()).append("\">");
    b.append("<HDA Version=\"2.0.0".toString()).append("\" SuccessCode=\"1\">");
    b.append("</HDA>");
    b.append("<DRA>");
    b.append("<retype>")
      .append(msg.getLocationType().getCode())
      .append("</retype>");
    RequestInfo revGeo = msg.getRequestInfo();
    boolean hasRev = (msg.getFlags() != null) && (msg.getFlags().isRevGeoEnabled()) && (revGeo != null);
    if ((hasRev) && (msg.isCityEnabled())) {
      b.append(buildCodesXml(revGeo, msg.getLocationType()));
    }
    b.append(buildCellXmlTag(msg.getCellList()));
    if (hasRev) {
      if (msg.isDetailed())
      {
        b.append(buildDescXml(revGeo, true));
        b.append(buildRevGeoXml(msg.hasPoiList(), revGeo));
      }
      else if (msg.isCityEnabled()) {
        b.append("<city>");
        b.append("<![CDATA[").append(revGeo.getCity()).append("]]>");
        b.append("</city>");
      }
    }
    b.append("</DRA>");
    b.append("</Cell_Req>");
    return b.toString();
  }

  /**
   * V30 success XML. It adds the COA control block after DRA and leaves out the city element when
   * the city is "". Ver and HDA use the message version text plus ".0", so a null version throws
   * and encodeXml switches to failure XML.
   */
  public static String buildCellXmlV30(CellMessage msg) {
    StringBuilder b = new StringBuilder();
    b.append("<?xml version=\"1.0\" encoding=\"").append(msg.getEncoding()).append("\" ?>");
    b.append("<Cell_Req Ver=\"").append(msg.getVersion().toString()).append(".0".toString()).append("\">");
    b.append("<HDA Version=\"").append(msg.getVersion().toString()).append(".0".toString()).append("\" SuccessCode=\"1\">");
    b.append("</HDA>");
    b.append("<DRA>");
    b.append("<retype>")
      .append(msg.getLocationType().getCode())
      .append("</retype>");
    RequestInfo revGeo = msg.getRequestInfo();
    boolean hasRev = (msg.getFlags() != null) && (msg.getFlags().isRevGeoEnabled()) && (revGeo != null);
    if ((hasRev) && (msg.isCityEnabled()))
    {
      b.append(buildCodesXml(revGeo, msg.getLocationType()));
    }
    b.append(buildCellXmlTag(msg.getCellList()));
    if (hasRev) {
      if (msg.isDetailed())
      {
        b.append(buildDescXml(revGeo, true));
        b.append(buildRevGeoXml(msg.hasPoiList(), revGeo));
      }
      else if ((msg.isCityEnabled()) && (!"".equals(revGeo.getCity())))
      {
        b.append("<city>");
        b.append("<![CDATA[").append(revGeo.getCity()).append("]]>");
        b.append("</city>");
      }
    }
    b.append("</DRA>");
    b.append(buildControlXml(msg.getControl()));
    b.append("</Cell_Req>");
    return b.toString();
  }

  /**
   * Success XML for every version encodeXml does not map to V10, V20 or V30. By version threshold
   * it adds coord and mcell (above V41), ctx (above V45), err (above V46), ctx1 and time (above
   * V47), con_scenario and resubtype (above V50), and the pid-only indoor block for PDR_SUBWAY
   * (above V51).
   */
  public static String buildCellXmlLatest(CellMessage msg) {
    StringBuilder b = new StringBuilder();
    b.append("<?xml version=\"1.0\" encoding=\"").append(msg.getEncoding()).append("\" ?>");
    b.append("<Cell_Req Ver=\"").append(msg.getVersion().toString()).append(".0".toString()).append("\">");
    b.append("<HDA Version=\"").append(msg.getVersion().toString()).append(".0".toString()).append("\" SuccessCode=\"1\">");
    b.append("</HDA>");
    b.append("<DRA>");
    if (msg.getVersion().getVersionNumber() > AndroidVersion.V41.getVersionNumber()) {
      if (msg.isWgs84())
        b.append("<coord>0</coord>");
      else {
        b.append("<coord>1</coord>");
      }
      // Here mcell needs only a non-null value and a MIX-group type; unlike buildJsonResponse, the
      // mix-cell flag is not checked.
      if ((msg.getMixCell() != null) && (LocationType.MIX == msg.getLocationType().getGroup()))
      {
        b.append("<mcell>");
        b.append(msg.getMixCell());
        b.append("</mcell>");
      }
    }

    b.append("<retype>")
      .append(msg.getLocationType().getCode())
      .append("</retype>");
    RequestInfo revGeo = msg.getRequestInfo();
    boolean hasRev = (msg.getFlags() != null) && (msg.getFlags().isRevGeoEnabled()) && (revGeo != null);
    if ((hasRev) && (msg.isCityEnabled())) {
      b.append(buildCodesXml(revGeo, msg.getLocationType()));
    }
    List<CellLocation2> celList = msg.getCellList();
    // Multi-center messages list every cell in cens; all others send only the first cell as cenx,
    // ceny and radius.
    if (msg.getExtra().isMultiCenter())
      b.append(buildCellListXml(celList));
    else {
      b.append(buildCellXmlTag(celList));
    }
    if (hasRev) {
      if (msg.isDetailed())
      {
        b.append(buildDescXml(revGeo, true));
        b.append(buildRevGeoXml(msg.hasPoiList(), revGeo));
      }
      else if (msg.isCityEnabled()) {
        b.append("<city>");
        b.append("<![CDATA[").append(revGeo.getCity()).append("]]>");
        b.append("</city>");
      }
    }
    byte[] ctx = msg.getCtx();
    // Unlike buildXmlV30, empty blobs are skipped as well as null ones.
    if ((msg.getVersion().getVersionNumber() > AndroidVersion.V45.getVersionNumber()) && (ctx != null) && (ctx.length > 0))
    {
      b.append("<ctx>" + ByteArrayEncoder.getEncoder().encode(ctx) + "</ctx>");
    }
    byte[] ctx1 = msg.getCtx1();
    if ((msg.getVersion().getVersionNumber() > AndroidVersion.V47.getVersionNumber()) && (ctx1 != null) && (ctx1.length > 0))
    {
      b.append("<ctx1>" + ByteArrayEncoder.getEncoder().encode(ctx1) + "</ctx1>");
    }
    if ((msg.getVersion().getVersionNumber() > AndroidVersion.V46.getVersionNumber()) && 
      (msg.hasError())) {
      b.append("<err>1</err>");
    }

    if (msg.getVersion().getVersionNumber() > AndroidVersion.V50.getVersionNumber()) {
      b.append("<con_scenario>" + msg.getConScenario() + "</con_scenario>");
      if (msg.getSubType() != null)
        b.append("<resubtype>" + msg.getSubType().getCode() + "</resubtype>");
      else {
        b.append("<resubtype>" + msg.getSubType() + "</resubtype>");
      }
    }
    b.append("</DRA>");
    b.append(buildControlXml(msg.getControl()));

    // The INA order depends on version. Above V50 pid comes first and flr is optional; at or below
    // V50 flr precedes pid and both are required.
    if (msg.getLocationType() == LocationType.INDOOR) {
      if (msg.getVersion().getVersionNumber() > AndroidVersion.V50.getVersionNumber()) {
        if (StringUtils2.isNotEmpty(msg.getPid())) {
          b.append("<INA>");

          b.append("<pid>");
          b.append(msg.getPid());
          b.append("</pid>");
          if (msg.getFloor() != null) {
            b.append("<flr>");
            b.append(msg.getFloor());
            b.append("</flr>");
          }

          b.append("</INA>");
        }
      }
      else if ((msg.getFloor() != null) && (msg.getPid() != null)) {
        b.append("<INA>");

        b.append("<flr>");
        b.append(msg.getFloor());
        b.append("</flr>");

        b.append("<pid>");
        b.append(msg.getPid());
        b.append("</pid>");

        b.append("</INA>");
      }

    } else if ((msg.getLocationType() == LocationType.CELL) && (msg.getSubType() == AlgorithmType.PDR_SUBWAY) && (msg.getVersion().getVersionNumber() > AndroidVersion.V51.getVersionNumber()) && (msg.getPid() != null))
    {
      b.append("<INA>");

      b.append("<pid>");
      b.append(msg.getPid());
      b.append("</pid>");

      b.append("</INA>");
    }

    // time is in whole seconds: a clock of 1,234,567 ms gives 1234.
    if ((msg.getVersion().getVersionNumber() > AndroidVersion.V47.getVersionNumber()) && (msg.getExtra().isTimeRequested())) {
      b.append("<time>" + System.currentTimeMillis() / 1000L + "</time>");
    }
    b.append("</Cell_Req>");
    return b.toString();
  }

  /**
   * True only when the message carries the blacklist flag and its error code is one of the three
   * blacklist codes. A blacklist flag with any other error code, or with a null code, gives false.
   */
  public static boolean isBlacklisted(CellMessage msg) {
    if (!msg.isBlackList()) {
      return false;
    }

    return (msg.getErrorCode() == ErrorCode.BLACK_LIST) || (msg.getErrorCode() == ErrorCode.KEY_BLACK_LIST) || (msg.getErrorCode() == ErrorCode.USER_BLACK_LIST);
  }

  /**
   * Rewrites the type only for messages whose source name equals one fixed value: SF_WIFI becomes
   * WIFI, SF_CELL becomes MIX, and any other type with a code below 1 becomes WIFI. It changes msg
   * in place, so callers see the new type after it returns.
   */
  public static void normalizeRequestType(CellMessage msg) {
    if (!"AmapSS_v2.0".equals(msg.getSourceName())) return;

    if (LocationType.SF_WIFI == msg.getLocationType())
      msg.setLocationType(LocationType.WIFI);
    else if (LocationType.SF_CELL == msg.getLocationType())
      msg.setLocationType(LocationType.MIX);
    else if (msg.getLocationType().getCode() < 1)
      msg.setLocationType(LocationType.WIFI);
  }

  /**
   * JSON path of encode. If building the text throws, the result records
   * RES_ENC_FAILED_AND_RETURN_DEFAULT_MSG and the failure JSON is used instead. The text is then
   * turned into bytes in the message encoding and passed through triple DES, the key-map cipher
   * and gzip in that order, each only when its flag is set.
   */
  public EncodedResult encodeJson(CellMessage message)
  {
    EncodedResult result = new EncodedResult();
    String text;
    try {
      text = LocationType.FAILUR == message.getLocationType() ? buildJsonFailure(message) : buildJsonResponse(message);
    }
    catch (Exception e) {
      ResultCode code = ResultCode.RES_ENC_FAILED_AND_RETURN_DEFAULT_MSG;
      code.attachError(e);
      result.setResultCode(code);
      text = buildJsonFailure(message);
    }

    byte[] buffer;
    try
    {
      buffer = text.getBytes(message.getEncoding());
      if (message.isTripleDes())
      {
        buffer = TripleDesUtils.encryptBytes(buffer);
      }
      if (message.isCipher()) {
        buffer = CipherUtil.encrypt(buffer, ((String)getLogger().getKeyNames().get(message.getVersion())).getBytes());
      }
      if (message.isGzip()) {
        buffer = BinaryUtils.gzip(buffer);
      }
    } catch (Exception e) {
      // An earlier text-building failure keeps its code; the encrypt error is recorded only when
      // no code is set yet.
      if (result.getResultCode() == null) {
        ResultCode code = ResultCode.RES_ENC_ENCRYPT_ERROR;
        code.attachError(e);
        result.setResultCode(code);
      }
      // The fallback bytes use the platform default charset and skip every encryption and
      // compression step, while the result still reports the requested flags.
      buffer = text.getBytes();
    }
    if (result.getResultCode() == null) {
      result.setResultCode(ResultCode.SUCCESS);
    }
    result.setBytes(buffer);
    result.setText(text);
    result.setVersion(message.getVersion());
    result.setFormat(message.getFormat());
    result.setCipher(message.isCipher());
    result.setTripleDes(message.isTripleDes());
    result.setGzip(message.isGzip());
    return result;
  }

  /**
   * XML path of encode. It picks a builder, then encrypts and compresses the text unless the text
   * is handed to the holder.
   */
  public EncodedResult encodeXml(CellMessage message)
  {
    EncodedResult result = new EncodedResult();
    String text;
    try {
      // Failures go to location-mode error XML first, then to V10, V20 or V30 failure XML, with
      // any other version also using buildXmlV30. Successes go to location XML first, then to V10,
      // V20 or V30 cell XML, with buildCellXmlLatest for every other version.
      text = LocationType.FAILUR == message.getLocationType() ? message.isLocationMode() ? buildLocationErrorXml(message) : message.getVersion() == AndroidVersion.V10 ? buildXmlV10(message) : message.getVersion() == AndroidVersion.V20 ? buildXmlV20(message) : message.getVersion() == AndroidVersion.V30 ? buildXmlV30(message) : buildXmlV30(message) : message.isLocationMode() ? buildLocationXml(message) : message.getVersion() == AndroidVersion.V10 ? buildCellXmlV10(message) : message.getVersion() == AndroidVersion.V20 ? buildCellXmlV20(message) : message.getVersion() == AndroidVersion.V30 ? buildCellXmlV30(message) : buildCellXmlLatest(message);
    }
    catch (Exception e)
    {
      ResultCode code = ResultCode.RES_ENC_FAILED_AND_RETURN_DEFAULT_MSG;
      code.attachError(e);
      result.setResultCode(code);
      // Uses the same failure choice as the FAILUR branch above.
      text = message.isLocationMode() ? buildLocationErrorXml(message) : message.getVersion() == AndroidVersion.V10 ? buildXmlV10(message) : message.getVersion() == AndroidVersion.V20 ? buildXmlV20(message) : message.getVersion() == AndroidVersion.V30 ? buildXmlV30(message) : buildXmlV30(message);
    }

    byte[] buffer = null;
    boolean handedOff = false;
    try
    {
      // Here triple DES and the key-map cipher are exclusive, with triple DES taking precedence,
      // while encodeJson can apply both.
      if (message.isTripleDes()) {
        // Clients at or below V41, or with no version, get the legacy handling. V30 text is handed
        // to the holder; text with a message key is hex-encrypted with that key inside a saps/sres
        // envelope; text without a key is sent plain. Newer clients get encryptBytes on the
        // encoded text.
        if ((message.getVersion() == null) || (message.getVersion().getVersionNumber() <= AndroidVersion.V41.getVersionNumber()))
        {
          StringBuilder buf = new StringBuilder();
          // The envelope always declares GBK, while its bytes use the message encoding.
          buf.append("<?xml version=\"1.0\" encoding=\"GBK\" ?>");
          buf.append("<saps>");
          buf.append("<sres>");
          if (message.getVersion() == AndroidVersion.V30) {
            // Two fixed source names go to the secondary target; every other source goes to the
            // primary.
            if (("UC_sdk_20131104".equals(message.getSourceName())) || ("UC_nlp_20131029".equals(message.getSourceName())))
            {
              this.logger.getSecondaryInfo().process(text);
            }
            else
            {
              this.logger.getPrimaryInfo().process(text);
            }
            handedOff = true;
          } else if (message.getKey() != null) {
            String encText = TripleDesUtils.encryptToHex(message.getKey(), text);
            buffer = buf.append(encText).append("</sres>").append("</saps>").toString().getBytes(message.getEncoding());
          }
          else {
            buffer = text.getBytes(message.getEncoding());
          }
        } else {
          buffer = TripleDesUtils.encryptBytes(text.getBytes(message.getEncoding()));
        }
      }
      else if (message.isCipher()) {
        String keyStr = (String)getLogger().getKeyNames().get(message.getVersion());
        buffer = CipherUtil.encrypt(text.getBytes(message.getEncoding()), keyStr.getBytes());
      }
      else {
        buffer = text.getBytes(message.getEncoding());
      }
      // Gzip is skipped for handed-off text, since no buffer was produced for it.
      if ((!handedOff) && (message.isGzip()))
        buffer = BinaryUtils.gzip(buffer);
    }
    catch (Exception e) {
      if (result.getResultCode() == null) {
        ResultCode code = ResultCode.RES_ENC_ENCRYPT_ERROR;
        code.attachError(e);
        result.setResultCode(code);
      }
      // Same default-charset fallback as encodeJson, with no encryption or compression.
      buffer = text.getBytes();
    }
    // When the text was handed off, the result carries the text and no bytes.
    if (handedOff) {
      // legacy V30 text is only passed on to the holder; no payload is produced for it
      buffer = null;
    }
    if (result.getResultCode() == null) {
      result.setResultCode(ResultCode.SUCCESS);
    }
    result.setBytes(buffer);
    result.setText(text);
    result.setVersion(message.getVersion());
    result.setFormat(message.getFormat());
    result.setCipher(message.isCipher());
    result.setTripleDes(message.isTripleDes());
    result.setGzip(message.isGzip());
    return result;
  }

  public WidgetPayloadHolder getLogger() {
    return this.logger; }

  /**
   * Every cipher step reads getLogger().getKeyNames(), so the holder must be set before ciphered
   * messages are encoded or decoded.
   */
  public void setLogger(WidgetPayloadHolder holder) {
    this.logger = holder;
  }

  /**
   * Binary path of encode. The buffer is sized by computeBufferSize before writing. Failures go to
   * writeBinaryPayload and all other types to writeBinaryBody, and the array is then ciphered and
   * gzipped as the flags ask; triple DES is never applied on this path.
   */
  public EncodedResult encodeBinary(CellMessage message)
  {
    EncodedResult result = new EncodedResult();
    byte[] buffer;
    try {
      ByteBuffer bb = ByteBuffer.allocate(computeBufferSize(message));
      buffer = LocationType.FAILUR == message.getLocationType() ? writeBinaryPayload(message, bb) : writeBinaryBody(message, bb);

      if (message.isCipher()) {
        buffer = CipherUtil.encrypt(buffer, ((String)getLogger().getKeyNames().get(message.getVersion())).getBytes());
      }
      if (message.isGzip()) {
        buffer = BinaryUtils.gzip(buffer);
      }
      result.setResultCode(ResultCode.SUCCESS);
    }
    catch (Exception e) {
      // Any exception, including a buffer overflow from a short size count, yields 3 bytes: a zero
      // result byte and the PRO_WRONG code as a short. parseBinaryResponse reads these as a
      // failure.
      ByteBuffer bb = ByteBuffer.allocate(3);
      bb.put((byte)0);
      bb.putShort(ErrorCode.PRO_WRONG.getCode());
      buffer = bb.array();

      ResultCode code = ResultCode.RES_ENC_FAILED_AND_RETURN_DEFAULT_MSG;
      code.attachError(e);
      result.setResultCode(code);
    }
    result.setBytes(buffer);
    result.setVersion(message.getVersion());
    result.setFormat(message.getFormat());
    result.setCipher(message.isCipher());
    result.setTripleDes(message.isTripleDes());
    result.setGzip(message.isGzip());
    return result;
  }

  @Override
  public EncodedResult encode(CellMessage message)
  {
    // A missing format gives a result that holds only RES_ENC_FORMAT_TYPE_ERROR, with no bytes or
    // text. XML and BIN pick their own encoders, and every other format is encoded as JSON.
    if (message.getFormat() == null) {
      EncodedResult result = new EncodedResult();
      result.setResultCode(ResultCode.RES_ENC_FORMAT_TYPE_ERROR);
      return result;
    }
    return message.getFormat() == SerialFormat.XML ? encodeXml(message) : message.getFormat() == SerialFormat.BIN ? encodeBinary(message) : encodeJson(message);
  }

  /**
   * Failure JSON. Blacklisted messages reuse buildJsonLocation. The rest get retype FAILUR, ver,
   * code "0", the error code as rdesc (PRO_WRONG if none), and ctx and ctx1 above V45 and V47.
   * decodeJson takes code "0" as the signal to read rdesc.
   */
  public static String buildJsonFailure(CellMessage msg)
  {
    if (isBlacklisted(msg)) {
      return buildJsonLocation(msg);
    }

    JSONObject root = new JSONObject();
    root.put("retype", Byte.toString(LocationType.FAILUR.getCode()));
    root.put("ver", (msg.getVersion() == null) || (msg.getVersion() == AndroidVersion.INVALID) || (msg.getVersion() == AndroidVersion.UNKNOWN) ? "-1" : msg.getVersion().toString());

    root.put("code", "0");

    ErrorCode error = msg.getErrorCode() == null ? ErrorCode.PRO_WRONG : msg.getErrorCode();
    root.put("rdesc", Short.toString(error.getCode()));
    byte[] ctx = msg.getCtx();
    if ((msg.getVersion() != null) && (msg.getVersion().getVersionNumber() > AndroidVersion.V45.getVersionNumber()) && (ctx != null))
    {
      root.put("ctx", ByteArrayEncoder.getEncoder().encode(ctx));
    }
    byte[] ctx1 = msg.getCtx1();
    if ((msg.getVersion() != null) && (msg.getVersion().getVersionNumber() > AndroidVersion.V47.getVersionNumber()) && (ctx1 != null))
    {
      root.put("ctx1", ByteArrayEncoder.getEncoder().encode(ctx1));
    }
    return root.toString();
  }

  /**
   * Reverses encode. Empty input and a missing format are reported as result codes on a fresh
   * message rather than as exceptions, and gzip is undone before the format decoder runs. The
   * decoder's own result code is kept; SUCCESS is stored only when none was set.
   */
  public CellMessage decode(EncodedResult encodedMessage) {
    byte[] content = encodedMessage.getBytes();

    // Text alone is enough to decode, since decodeXml and decodeJson use text when present instead
    // of the bytes.
    if (((content == null) || (content.length == 0)) && (encodedMessage.getText() == null))
    {
      CellMessage message = new CellMessage();
      message.setResultCode(ResultCode.RES_DEC_OBJECT_EMPTY);
      return message;
    }
    SerialFormat format = encodedMessage.getFormat();

    if (format == null) {
      CellMessage message = new CellMessage();
      message.setResultCode(ResultCode.RES_DEC_FORMAT_TYPE_ERROR);
      return message;
    }
    CellMessage ret;
    try
    {
      // Gunzip must come first, because encoding compressed after encrypting. The inflated bytes
      // replace those on encodedMessage, which is where the decoders read. If inflation fails, the
      // original bytes stay and decoding goes on with them.
      if (encodedMessage.isGzip()) {
        try {
          encodedMessage.setBytes(BinaryUtils.gunzip(content));
        } catch (Exception e) {
          e.printStackTrace();
        }

      }

      if (format == SerialFormat.XML)
        ret = decodeXml(encodedMessage);
      else if (format == SerialFormat.BIN)
        ret = decodeBinary(encodedMessage);
      else if (format == SerialFormat.JSON) {
        ret = decodeJson(encodedMessage);
      }
      else {
        ret = null;
      }

      // The decoded message gets the same transport flags as its input.
      if (ret != null) {
        ret.setCipher(encodedMessage.isCipher());
        ret.setTripleDes(encodedMessage.isTripleDes());
        ret.setGzip(encodedMessage.isGzip());
      }
    } catch (Exception e) {
      // Any exception from a decoder leaves a fresh message holding RES_DEC_ERROR with the cause
      // attached; fields already parsed are discarded.
      CellMessage message = new CellMessage();
      ResultCode code = ResultCode.RES_DEC_ERROR;
      code.attachError(e);
      message.setResultCode(code);
      return message; }
    if (ret.getResultCode() == null) {
      ret.setResultCode(ResultCode.SUCCESS);
    }

    return ret;
  }

  /**
   * Emits only the first cell. A null or empty list gives cenx and ceny of "0.0" and radius 0;
   * otherwise coordinates pass through coordFormat.
   */
  public static String buildCellXmlTag(List<CellLocation2> celList)
  {
    StringBuilder b = new StringBuilder();
    String ceny = "0.0";
    String cenx = "0.0";
    int radius = 0;

    if ((celList != null) && (celList.size() > 0)) {
      ceny = coordFormat.format(((CellLocation2)celList.get(0)).getLatitude());
      cenx = coordFormat.format(((CellLocation2)celList.get(0)).getLongitude());
      radius = ((CellLocation2)celList.get(0)).getRadius();
    }

    b.append("<cenx>").append(cenx).append("</cenx>");
    b.append("<ceny>").append(ceny).append("</ceny>");
    b.append("<radius>").append(radius).append("</radius>");
    return b.toString();
  }

  /**
   * Writes the reverse-geocode block that parseRevGeoBinary reads. It is a presence byte of 1
   * followed by ten length-prefixed UTF-8 fields: country, province, city, district, road name,
   * number, first POI name, aoi name, adcode and citycode. With reverse geocoding off or no
   * RequestInfo, it is a single 0. Lengths are single bytes, so only fields of up to 127 UTF-8
   * bytes read back as non-negative lengths.
   */
  public static void writeRevGeoBytes(CellMessage message, ByteBuffer bb)
  {
    boolean hasRev = (message.getFlags() != null) && (message.getFlags().isRevGeoEnabled()) && (message.getRequestInfo() != null);

    if ((hasRev) && (message.getRequestInfo() != null)) {
      bb.put((byte)1);
      RequestInfo revGeo = message.getRequestInfo();
      // An exception stops writing part way through the block and is dropped, leaving the fields
      // already put.
      try {
        // A null field is written as a zero length, which the reader turns back into an empty
        // copy.
        if (revGeo.getCountry() == null) {
          bb.put((byte)0);
        } else {
          bb.put((byte)revGeo.getCountry().getBytes("UTF-8").length);
          bb.put(revGeo.getCountry().getBytes("UTF-8"));
        }

        if (revGeo.getProvince() == null) {
          bb.put((byte)0);
        } else {
          bb.put((byte)revGeo.getProvince().getBytes("UTF-8").length);
          bb.put(revGeo.getProvince().getBytes("UTF-8"));
        }

        if (revGeo.getCity() == null) {
          bb.put((byte)0);
        } else {
          bb.put((byte)revGeo.getCity().getBytes("UTF-8").length);
          bb.put(revGeo.getCity().getBytes("UTF-8"));
        }

        if (revGeo.getDistrict() == null) {
          bb.put((byte)0);
        } else {
          bb.put((byte)revGeo.getDistrict().getBytes("UTF-8").length);
          bb.put(revGeo.getDistrict().getBytes("UTF-8"));
        }

        if (revGeo.getRoad() == null) {
          bb.put((byte)0);
        } else {
          bb.put((byte)revGeo.getRoad().getName().getBytes("UTF-8").length);
          bb.put(revGeo.getRoad().getName().getBytes("UTF-8"));
        }

        if (revGeo.getNumber() == null) {
          bb.put((byte)0);
        } else {
          bb.put((byte)revGeo.getNumber().getBytes("UTF-8").length);
          bb.put(revGeo.getNumber().getBytes("UTF-8"));
        }

        if ((revGeo.getPoiList() == null) || (revGeo.getPoiList().size() == 0)) {
          bb.put((byte)0);
        } else {
          bb.put((byte)((PoiInfo2)revGeo.getPoiList().get(0)).getName().getBytes("UTF-8").length);
          bb.put(((PoiInfo2)revGeo.getPoiList().get(0)).getName().getBytes("UTF-8"));
        }

        if (revGeo.getAoiName() == null) {
          bb.put((byte)0);
        } else {
          bb.put((byte)revGeo.getAoiName().getBytes("UTF-8").length);
          bb.put(revGeo.getAoiName().getBytes("UTF-8"));
        }

        if (revGeo.getAdcode() == null) {
          bb.put((byte)0);
        } else {
          bb.put((byte)revGeo.getAdcode().getBytes("UTF-8").length);
          bb.put(revGeo.getAdcode().getBytes("UTF-8"));
        }

        if (revGeo.getCitycode() == null) {
          bb.put((byte)0);
        } else {
          bb.put((byte)revGeo.getCitycode().getBytes("UTF-8").length);
          bb.put(revGeo.getCitycode().getBytes("UTF-8"));
        }
      }
      catch (Exception e)
      {
      }
    } else {
      bb.put((byte)0);
    }
  }

  /**
   * Reads the block writeRevGeoBytes produced, starting at the presence byte, and returns the
   * offset just past it. Each field is a length byte followed by that many bytes, decoded as
   * UTF-8. Road and POI name are wrapped in RoadInfo and a one-element POI list only when
   * copyRange returns bytes. Any nonzero presence byte turns the reverse-geocode flag on, but only
   * a presence byte of 1 is parsed.
   */
  public static int parseRevGeoBinary(byte[] entityContent, CellMessage msg, int offset)
  {
    byte headaddress = BinaryUtils.byteAt(entityContent, offset++);
    if (headaddress == 1) {
      RequestInfo revGeo = new RequestInfo();
      try {
        byte e_len = BinaryUtils.byteAt(entityContent, offset++);
        byte[] e_bytes = BinaryUtils.copyRange(entityContent, offset, e_len);
        offset = offset + e_len;
        String country = decodeUtf8(e_bytes);
        revGeo.setCountry(country);

        byte i_len = BinaryUtils.byteAt(entityContent, offset++);
        byte[] i_bytes = BinaryUtils.copyRange(entityContent, offset, i_len);
        offset += i_len;
        String province = decodeUtf8(i_bytes);
        revGeo.setProvince(province);

        byte d_len = BinaryUtils.byteAt(entityContent, offset++);
        byte[] d_bytes = BinaryUtils.copyRange(entityContent, offset, d_len);
        offset += d_len;
        String city = decodeUtf8(d_bytes);
        revGeo.setCity(city);

        byte f_len = BinaryUtils.byteAt(entityContent, offset++);
        byte[] f_bytes = BinaryUtils.copyRange(entityContent, offset, f_len);
        offset += f_len;
        String district = decodeUtf8(f_bytes);
        revGeo.setDistrict(district);

        byte r_len = BinaryUtils.byteAt(entityContent, offset++);
        byte[] r_bytes = BinaryUtils.copyRange(entityContent, offset, r_len);
        offset += r_len;
        if (r_bytes != null) {
          RoadInfo road = new RoadInfo();
          String road_name = decodeUtf8(r_bytes);
          road.setName(road_name);
          revGeo.setRoad(road);
        }

        byte n_len = BinaryUtils.byteAt(entityContent, offset++);
        byte[] n_bytes = BinaryUtils.copyRange(entityContent, offset, n_len);
        offset += n_len;
        String number = decodeUtf8(n_bytes);
        revGeo.setNumber(number);

        byte p_len = BinaryUtils.byteAt(entityContent, offset++);
        byte[] p_bytes = BinaryUtils.copyRange(entityContent, offset, p_len);
        offset += p_len;
        if (p_bytes != null) {
          ArrayList<PoiInfo2> poi_list = new ArrayList<PoiInfo2>();
          PoiInfo2 poiInfo = new PoiInfo2();
          String poiname = decodeUtf8(p_bytes);
          poiInfo.setName(poiname);
          poi_list.add(poiInfo);
          revGeo.setPoiList(poi_list);
        }

        byte a_len = BinaryUtils.byteAt(entityContent, offset++);
        byte[] a_bytes = BinaryUtils.copyRange(entityContent, offset, a_len);
        offset += a_len;
        String aoiname = decodeUtf8(a_bytes);
        revGeo.setAoiName(aoiname);

        byte c_len = BinaryUtils.byteAt(entityContent, offset++);
        byte[] c_bytes = BinaryUtils.copyRange(entityContent, offset, c_len);
        offset += c_len;
        String adcode = decodeUtf8(c_bytes);
        revGeo.setAdcode(adcode);

        byte cc_len = BinaryUtils.byteAt(entityContent, offset++);
        byte[] cc_bytes = BinaryUtils.copyRange(entityContent, offset, cc_len);
        offset += cc_len;
        String citycode = decodeUtf8(cc_bytes);
        revGeo.setCitycode(citycode);
      } catch (Exception e) {
        // On a parse error, the result records RES_DEC_RGEO_PARSE_ERROR and the offset reached so
        // far is returned; neither RequestInfo nor the flag is set.
        msg.setResultCode(ResultCode.RES_DEC_RGEO_PARSE_ERROR);
        return offset;
      }

      msg.setRequestInfo(revGeo);
    }

    if (msg.getFlags() != null) {
      msg.getFlags().setRevGeoEnabled(headaddress != 0);
    } else {
      FlagSet flag = new FlagSet();
      flag.setRevGeoEnabled(headaddress != 0);
      msg.setFlags(flag);
    }
    return offset;
  }

  /**
   * Full POI list used by V10 XML: each POI gives its CDATA name, its "x,y" coordinates and its
   * URL. A null list gives "", and an empty list gives an empty poilist element.
   */
  public static String buildPoiListXml(ArrayList<PoiInfo2> poiList)
  {
    StringBuilder b = new StringBuilder();

    if (poiList == null) {
      return "";
    }

    b.append("<poilist>");
    for (PoiInfo2 poiInfo : poiList) {
      b.append("<poi>");
      b.append("<poiname>");
      b.append("<![CDATA[");
      b.append(poiInfo.getName());
      b.append("]]>");
      b.append("</poiname>");
      b.append("<poixy>");
      b.append(poiInfo.getX());
      b.append(",");
      b.append(poiInfo.getY());
      b.append("</poixy>");
      b.append("<url>");
      b.append(poiInfo.getUrl());
      b.append("</url>");
      b.append("</poi>");
    }
    b.append("</poilist>");
    return b.toString();
  }

  /**
   * The control string holds eab, ctl and an optional spa, separated by '*'. Two or more parts
   * give a COA element with suc fixed at 1, and spa is added only for exactly three parts, so
   * "1*600*5*9" gives eab and ctl only. Null or one part gives "".
   */
  public static String buildControlXml(String control) {
    if (control == null) {
      return "";
    }
    String[] eles = control.split("\\*");
    if (eles.length >= 2) {
      StringBuilder b = new StringBuilder();
      b.append("<COA>");
      b
        .append("<eab>")
        .append(eles[0])
        .append("</eab>")
        .append("<ctl>")
        .append(eles[1])
        .append("</ctl>")
        .append("<suc>")
        .append(1)
        .append("</suc>");
      if (eles.length == 3) {
        b
          .append("<spa>")
          .append(eles[2])
          .append("</spa>");
      }
      b.append("</COA>");
      return b.toString();
    }

    return "";
  }

  /**
   * Parses the body after the result byte in the order writeBinaryBody wrote it. The order is:
   * coordinates, coord byte, retype, reverse geocode, version, mixed cell, indoor, control, time,
   * context blobs and, above V50, scenario and subtype. Each helper takes and returns the running
   * offset, so every reader must consume exactly what its writer produced.
   */
  public static void parseBinaryCell(byte[] entityContent, CellMessage msg, int offset)
  {
    // Coordinates are ints scaled by one million, longitude first: 116250000 becomes 116.25.
    double longitude = BinaryUtils.readInt(entityContent, offset);
    Double cenx = Double.valueOf(longitude / 1000000.0D);
    offset += 4;
    double latitude = BinaryUtils.readInt(entityContent, offset);
    Double ceny = Double.valueOf(latitude / 1000000.0D);
    offset += 4;
    Short radius = BinaryUtils.readShort(entityContent, offset);
    offset += 2;
    ArrayList<CellLocation2> celList = null;
    if ((ceny != null) && (cenx != null) && (radius != null)) {
      celList = new ArrayList<CellLocation2>();
      celList.add(new CellLocation2(ceny.doubleValue(), cenx.doubleValue(), radius.shortValue()));
    }
    else {
      celList = null;
    }
    msg.setCellList(celList);

    // Only a coord byte of 1 clears WGS84; any other value leaves the flag as the new message has
    // it.
    byte b_wgs84 = BinaryUtils.byteAt(entityContent, offset++);
    if (b_wgs84 == 1) {
      msg.setWgs84(false);
    }
    byte b_retype = BinaryUtils.byteAt(entityContent, offset++);
    LocationType referenceType = LocationType.fromCode(b_retype);
    msg.setLocationType(referenceType);

    offset = parseRevGeoBinary(entityContent, msg, offset);

    // A version read here replaces the one decodeBinary copied from the input. It must be read
    // before the context and scenario fields, because those exist only above certain versions.
    byte f_len = BinaryUtils.byteAt(entityContent, offset++);
    byte[] f_bytes = BinaryUtils.copyRange(entityContent, offset, f_len);
    offset += f_len;
    if (f_bytes == null) {
      if (msg.getFlags() != null) {
        msg.getFlags().setVersionEnabled(false);
      } else {
        FlagSet flag = new FlagSet();
        flag.setVersionEnabled(false);
        msg.setFlags(flag);
      }
    } else {
      String version = new String(f_bytes);
      AndroidVersion v = AndroidVersion.fromVersionString(version);
      msg.setVersion(v);
    }

    offset = parseMixCellBinary(entityContent, msg, offset);

    offset = parseIndoorFields(entityContent, msg, offset);

    offset = parseControlBinary(entityContent, msg, offset);

    // The timestamp value is skipped; only the time flag is kept.
    byte b_time = BinaryUtils.byteAt(entityContent, offset++);
    if (b_time == 1) {
      BinaryUtils.readLong(entityContent, offset);
      offset += 8;
      if (msg.getFlags() != null) {
        msg.getFlags().setTimeEnabled(true);
      } else {
        FlagSet flag = new FlagSet();
        flag.setTimeEnabled(true);
        msg.setFlags(flag);
      }
    }

    offset = parseContextFields(entityContent, msg, offset);

    // Scenario is a short and subtype a single byte. The last byte is read without advancing the
    // offset, since nothing follows it.
    if (msg.getVersion().getVersionNumber() > AndroidVersion.V50.getVersionNumber()) {
      Short scenarioId = BinaryUtils.readShort(entityContent, offset);
      offset += 2;
      msg.setConScenario(scenarioId.shortValue());

      byte alo_type = BinaryUtils.byteAt(entityContent, offset);
      AlgorithmType alo = AlgorithmType.fromCode(alo_type);
      msg.setSubType(alo);
    }
  }

  /**
   * Writes the binary reply for a blacklisted failure from the message's raw XML fragments, in the
   * writeBinaryBody layout. It uses a retype of 1, fixed number and control values, and zero
   * shorts for the context lengths. The first array built is stored in DynamicConfig.sharedBuffer
   * and returned by every later call, whatever message and buffer are passed.
   */
  public static byte[] writeCompactBinary(CellMessage message, ByteBuffer bb)
  {
    if (DynamicConfig.sharedBuffer != null) {
      return DynamicConfig.sharedBuffer;
    }

    bb.put((byte)1);

    // cenx and ceny are parsed as decimals, scaled by one million and truncated toward zero:
    // "116.25" becomes 116250000.
    bb.putInt(Double.valueOf(Double.parseDouble(StringUtils2.getTagValue(message.getLocationXml(), "cenx")) * 1000000.0D).intValue());

    bb.putInt(Double.valueOf(Double.parseDouble(StringUtils2.getTagValue(message.getLocationXml(), "ceny")) * 1000000.0D).intValue());

    // radius must parse as a short; a value outside -32768..32767 throws NumberFormatException,
    // and encodeBinary then returns its 3-byte error payload.
    bb.putShort(Short.parseShort(StringUtils2.getTagValue(message.getLocationXml(), "radius")));

    if (message.isWgs84()) {
      bb.put((byte)0);
    }
    else {
      bb.put((byte)1);
    }

    String retype = "1";
    bb.put(Byte.parseByte(retype));

    // Reverse geocode is always marked present here. Each value loses its CDATA wrapper before its
    // UTF-8 length byte and bytes are written, and an exception ends the block part way without
    // being reported.
    bb.put((byte)1);
    try {
      String country = StringUtils2.getTagValue(message.getRevGeoXml(), "country");
      country = country.substring(9, country.length() - 3);
      bb.put((byte)country.getBytes("UTF-8").length);
      bb.put(country.getBytes("UTF-8"));

      String province = StringUtils2.getTagValue(message.getRevGeoXml(), "province");
      province = province.substring(9, province.length() - 3);
      bb.put((byte)province.getBytes("UTF-8").length);
      bb.put(province.getBytes("UTF-8"));

      String city = StringUtils2.getTagValue(message.getRevGeoXml(), "city");
      city = city.substring(9, city.length() - 3);
      bb.put((byte)city.getBytes("UTF-8").length);
      bb.put(city.getBytes("UTF-8"));

      String district = StringUtils2.getTagValue(message.getRevGeoXml(), "district");
      district = district.substring(9, district.length() - 3);
      bb.put((byte)district.getBytes("UTF-8").length);
      bb.put(district.getBytes("UTF-8"));

      String road = StringUtils2.getTagValue(message.getRevGeoXml(), "road");
      road = road.substring(9, road.length() - 3);
      bb.put((byte)road.getBytes("UTF-8").length);
      bb.put(road.getBytes("UTF-8"));

      String number = "6号";
      bb.put((byte)number.getBytes("UTF-8").length);
      bb.put(number.getBytes("UTF-8"));

      String poiname = StringUtils2.getTagValue(message.getRevGeoXml(), "poiname");
      poiname = poiname.substring(9, poiname.length() - 3);
      bb.put((byte)poiname.getBytes("UTF-8").length);
      bb.put(poiname.getBytes("UTF-8"));

      // The aoi name slot is a bare zero length.
      bb.put((byte)0);

      String adcode = StringUtils2.getTagValue(message.getAddressXml(), "adcode");
      bb.put((byte)adcode.getBytes("UTF-8").length);
      bb.put(StringUtils2.getTagValue(message.getAddressXml(), "adcode").getBytes("UTF-8"));
      String citycode = StringUtils2.getTagValue(message.getAddressXml(), "citycode");
      bb.put((byte)citycode.getBytes("UTF-8").length);
      bb.put(StringUtils2.getTagValue(message.getAddressXml(), "citycode").getBytes("UTF-8"));
    }
    catch (Exception e) {
    }

    if ((message.getFlags() != null) && (message.getFlags().isVersionEnabled()) && (message.getVersion() != null))
    {
      bb.put((byte)message.getVersion().toString().getBytes().length);
      bb.put(message.getVersion().toString().getBytes());
    }
    else {
      bb.put((byte)0);
    }

    if ((message.getFlags() != null) && (message.getFlags().isMixCellEnabled()) && (message.getMixCell() != null))
    {
      if (LocationType.MIX == message.getLocationType().getGroup()) {
        bb.put((byte)1);
        // The mixed-cell text holds three comma-separated values. The first two are scaled by one
        // million into ints and the third must parse as a short, so "39.5,116.25,50" writes
        // 39500000, 116250000 and 50.
        String[] eles = message.getMixCell().split(",");

        bb.putInt(Double.valueOf(Double.parseDouble(eles[0]) * 1000000.0D).intValue());

        bb.putInt(Double.valueOf(Double.parseDouble(eles[1]) * 1000000.0D).intValue());

        bb.putShort(Short.parseShort(eles[2]));
      } else {
        bb.put((byte)0);
      }
    } else {
      bb.put((byte)0);
    }

    if ((message.getFlags() != null) && (message.getFlags().isIndoorEnabled()) && (message.getPid() != null) && (message.getFloor() != null))
    {
      bb.put((byte)1);

      bb.put((byte)message.getPid().getBytes().length);
      bb.put(message.getPid().getBytes());

      bb.put((byte)message.getFloor().getBytes().length);
      bb.put(message.getFloor().getBytes());
    }
    else {
      bb.put((byte)0);
    }

    if ((message.getFlags() != null) && (message.getFlags().isControlEnabled()) && (message.getControl() != null))
    {
      bb.put((byte)1);

      // The control values written here are a fixed string; only whether a control exists is taken
      // from the message.
      String control = "1*144723967";
      String[] eles = control.split("\\*");
      bb.put(Byte.parseByte(eles[0]));

      bb.putInt(Integer.parseInt(eles[1]));

      bb.put((byte)1);
    } else {
      bb.put((byte)0);
    }

    if ((message.getFlags() != null) && (message.getFlags().isTimeEnabled()))
    {
      bb.put((byte)1);
      bb.putLong(System.currentTimeMillis());
    }
    else {
      bb.put((byte)0);
    }

    // Compared with the literals 4.5 and 4.7. Each comparison that passes adds a zero short where
    // writeBinaryBody puts a context length.
    float v = message.getVersion().getVersionNumber();
    if (v > 4.5F) {
      bb.putShort((short)0);
    }
    if (v > 4.7F) {
      bb.putShort((short)0);
    }
    DynamicConfig.sharedBuffer = bb.array();
    return bb.array();
  }

  /**
   * Code elements for XML. Null codes count as empty, and empty codes are left out. For
   * CDMA_LNGLAT the adcode keeps only the text before the first "|||", so "110105|||x" becomes
   * "110105".
   */
  public static String buildCodesXml(RequestInfo revGeo, LocationType type)
  {
    if (revGeo == null) {
      return "";
    }
    StringBuilder b = new StringBuilder();

    String citycode = revGeo.getCitycode();
    String adcode = revGeo.getAdcode();
    if (citycode == null)
      citycode = "";
    if (adcode == null) {
      adcode = "";
    }
    if (LocationType.CDMA_LNGLAT == type)
    {
      adcode = adcode.split("\\|\\|\\|")[0];
    }
    if (!"".equals(citycode)) {
      if (citycode != null) {
        b.append("<citycode>");
        b.append(citycode);
        b.append("</citycode>");
      }
    }
    if (!"".equals(adcode)) {
      if (adcode != null) {
        b.append("<adcode>");
        b.append(adcode);
        b.append("</adcode>");
      }
    }
    return b.toString();
  }

  /**
   * Writes longitude, then latitude, as ints scaled by one million, then the radius as a short,
   * taken from the first cell or zeros; parseBinaryCell reads them in that order. The short cast
   * wraps radii above 32767, so 40000 is stored as -25536.
   */
  public static void writeCellBytes(List<CellLocation2> celList, ByteBuffer bb)
  {
    double ceny = 0.0D;
    double cenx = 0.0D;
    int radius = 0;
    if ((celList != null) && (celList.size() > 0)) {
      ceny = ((CellLocation2)celList.get(0)).getLatitude();
      cenx = ((CellLocation2)celList.get(0)).getLongitude();
      radius = ((CellLocation2)celList.get(0)).getRadius();
    }
    bb.putInt(Double.valueOf(cenx * 1000000.0D).intValue());
    bb.putInt(Double.valueOf(ceny * 1000000.0D).intValue());
    bb.putShort((short)radius);
  }

  /**
   * Binary success body read by parseBinaryResponse and parseBinaryCell. After result byte 1 it
   * writes the cell, the coord byte (0 for WGS84), the retype code, the reverse-geocode block, the
   * length-prefixed version, and the presence-flagged mixed-cell, indoor, control and time blocks.
   * By version, it then adds ctx and ctx1 (above V45 and V47) and the scenario and subtype (above
   * V50). bb must come from computeBufferSize for the same message.
   */
  public static byte[] writeBinaryBody(CellMessage messages, ByteBuffer bb) {
    bb.put((byte)1);

    writeCellBytes(messages.getCellList(), bb);

    if (messages.isWgs84()) {
      bb.put((byte)0);
    }
    else {
      bb.put((byte)1);
    }

    bb.put(messages.getLocationType().getCode());

    writeRevGeoBytes(messages, bb);

    // The version text uses the platform default charset behind a one-byte length; a length of 0
    // means no version.
    if ((messages.getFlags() != null) && (messages.getFlags().isVersionEnabled()) && (messages.getVersion() != null))
    {
      bb.put((byte)messages.getVersion().toString().getBytes().length);
      bb.put(messages.getVersion().toString().getBytes());
    }
    else {
      bb.put((byte)0);
    }

    if ((messages.getFlags() != null) && (messages.getFlags().isMixCellEnabled()) && (messages.getMixCell() != null))
    {
      if (LocationType.MIX == messages.getLocationType().getGroup()) {
        bb.put((byte)1);
        // Same mixed-cell layout as writeCompactBinary; parseMixCellBinary rebuilds the text in
        // the same positional order.
        String[] eles = messages.getMixCell().split(",");

        bb.putInt(Double.valueOf(Double.parseDouble(eles[0]) * 1000000.0D).intValue());

        bb.putInt(Double.valueOf(Double.parseDouble(eles[1]) * 1000000.0D).intValue());

        bb.putShort(Short.parseShort(eles[2]));
      } else {
        bb.put((byte)0);
      }
    } else {
      bb.put((byte)0);
    }

    // Above V50 a non-empty pid is enough, and a null floor is written as a zero length; at or
    // below V50 both are required. When the conditions fail, the block is a single 0.
    if ((messages.getFlags() != null) && (messages.getFlags().isIndoorEnabled())) {
      if (messages.getVersion().getVersionNumber() > AndroidVersion.V50.getVersionNumber()) {
        if (StringUtils2.isNotEmpty(messages.getPid())) {
          bb.put((byte)1);
          bb.put((byte)messages.getPid().getBytes().length);
          bb.put(messages.getPid().getBytes());
          if (messages.getFloor() != null) {
            bb.put((byte)messages.getFloor().getBytes().length);
            bb.put(messages.getFloor().getBytes());
          } else {
            bb.put((byte)0);
          }
        } else {
          bb.put((byte)0);
        }
      }
      else if ((messages.getPid() != null) && (messages.getFloor() != null)) {
        bb.put((byte)1);

        bb.put((byte)messages.getPid().getBytes().length);
        bb.put(messages.getPid().getBytes());

        bb.put((byte)messages.getFloor().getBytes().length);
        bb.put(messages.getFloor().getBytes());
      } else {
        bb.put((byte)0);
      }
    } else {
      bb.put((byte)0);
    }
    if ((messages.getFlags() != null) && (messages.getFlags().isControlEnabled()) && (messages.getControl() != null))
    {
      // Control layout: presence 1, eab as a byte, ctl as an int and a marker byte of 1, so
      // "2*3600" writes 1, 2, 3600, 1. eab must fit in a byte; otherwise parseByte throws and
      // encodeBinary returns its error payload.
      bb.put((byte)1);

      String control = messages.getControl();
      String[] eles = control.split("\\*");
      bb.put(Byte.parseByte(eles[0]));

      bb.putInt(Integer.parseInt(eles[1]));

      bb.put((byte)1);
    } else {
      bb.put((byte)0);
    }

    if ((messages.getFlags() != null) && (messages.getFlags().isTimeEnabled()))
    {
      bb.put((byte)1);
      bb.putLong(System.currentTimeMillis());
    }
    else {
      bb.put((byte)0);
    }

    if (messages.getVersion().getVersionNumber() > AndroidVersion.V45.getVersionNumber()) {
      byte[] ctx = messages.getCtx();
      // A null or empty blob still gets a zero length, so parseContextFields can read the fixed
      // short length that always comes first.
      bb.putShort((short)(ctx == null ? 0 : ctx.length));
      if ((ctx != null) && (ctx.length > 0)) {
        bb.put(ctx);
      }
    }

    if (messages.getVersion().getVersionNumber() > AndroidVersion.V47.getVersionNumber()) {
      byte[] ctx = messages.getCtx1();
      bb.putShort((short)(ctx == null ? 0 : ctx.length));
      if ((ctx != null) && (ctx.length > 0)) {
        bb.put(ctx);
      }
    }

    if (messages.getVersion().getVersionNumber() > AndroidVersion.V50.getVersionNumber()) {
      bb.putShort(messages.getConScenario());
      if (messages.getSubType() != null)
        bb.put(messages.getSubType().getCode());
      else {
        // A missing subtype is written as code 0.
        bb.put((byte)0);
      }
    }
    return bb.array();
  }

  /**
   * Multi-center list: each cell is written as "lng,lat,radius," with '*' between cells. Two cells
   * give "116.25,39.5,30,*116.5,39.75,40,", and parseCellList splits on '*' and then ',' and uses
   * the first three parts. A null or empty list gives "". Coordinates use Double's own text, not
   * coordFormat.
   */
  public static String buildCellListXml(List<CellLocation2> celList)
  {
    if ((celList == null) || (celList.size() == 0)) {
      return "";
    }

    boolean isFirst = true;
    StringBuilder b = new StringBuilder();
    b.append("<cens>");
    for (CellLocation2 cell : celList) {
      if (isFirst)
        isFirst = false;
      else {
        b.append("*");
      }
      b.append(cell.getLongitude());
      b.append(",");
      b.append(cell.getLatitude());
      b.append(",");
      b.append(cell.getRadius());
      b.append(",");
    }
    b.append("</cens>");
    return b.toString();
  }

  /**
   * Reads ctx above V45 and ctx1 above V47, each as a short length followed by that many bytes,
   * and returns the offset past them. The version on msg must already be final, since it decides
   * whether the fields exist. On error the result records RES_DEC_CONTEXT_PARSE_ERROR and the
   * offset reached is returned.
   */
  public static int parseContextFields(byte[] entityContent, CellMessage msg, int offset)
  {
    try
    {
      if (msg.getVersion().getVersionNumber() > AndroidVersion.V45.getVersionNumber()) {
        short ctx_len = BinaryUtils.readShort(entityContent, offset);
        offset += 2;
        byte[] ctx_bytes = BinaryUtils.copyRange(entityContent, offset, ctx_len);
        offset += ctx_len;
        if (ctx_bytes != null) {
          msg.setCtx(ctx_bytes);
        }
      }
      if (msg.getVersion().getVersionNumber() > AndroidVersion.V47.getVersionNumber()) {
        short ctx1_len = BinaryUtils.readShort(entityContent, offset);
        offset += 2;
        byte[] ctx1_bytes = BinaryUtils.copyRange(entityContent, offset, ctx1_len);
        offset += ctx1_len;
        if (ctx1_bytes != null)
          msg.setCtx1(ctx1_bytes);
      }
    }
    catch (Exception e)
    {
      msg.setResultCode(ResultCode.RES_DEC_CONTEXT_PARSE_ERROR);
    }
    return offset;
  }

  /**
   * JSON decoder. It undoes the key-map cipher, then triple DES, the reverse of encodeJson's
   * order, and skips both when the input already has text. The message version comes from the ver
   * key, defaulting to "0". Code "1" fills the location data and code "0" only the error code. A
   * parse failure keeps the fields read so far and sets RES_DEC_ERROR.
   */
  public CellMessage decodeJson(EncodedResult encodedMessage) throws UnsupportedEncodingException
  {
    CellMessage msg = new CellMessage();
    msg.setVersion(AndroidVersion.UNKNOWN);
    msg.setFormat(SerialFormat.JSON);

    byte[] originalContent = encodedMessage.getBytes();
    byte[] modifiedContent = originalContent;

    if (encodedMessage.isCipher()) {
      String keyName = (String)getLogger().getKeyNames().get(encodedMessage.getVersion());
      modifiedContent = CipherUtil.decrypt(originalContent, keyName.getBytes());
    }
    if (encodedMessage.isTripleDes()) {
      modifiedContent = TripleDesUtils.decryptBytes(modifiedContent);
    }
    String text = encodedMessage.getText();
    if (text == null) {
      // The charset follows the input's version: UTF-8 above V41 and GBK otherwise. A null input
      // version throws here, outside the try below, and decode then reports RES_DEC_ERROR.
      String charset = encodedMessage.getVersion().getVersionNumber() > AndroidVersion.V41.getVersionNumber() ? "UTF-8" : "GBK";

      text = new String(modifiedContent, charset);
    }

    try
    {
      JSONObject root = JSONObject.parseObject(text);

      String verCode = root.containsKey("ver") ? root.getString("ver") : "0";
      AndroidVersion version = AndroidVersion.fromVersionString(verCode);
      msg.setVersion(version);

      String resultCode = root.containsKey("code") ? root.getString("code") : null;

      String addressType = root.containsKey("retype") ? root.getString("retype") : null;

      String encodedBytes1 = root.containsKey("ctx") ? root.getString("ctx") : null;

      String encodedBytes2 = root.containsKey("ctx1") ? root.getString("ctx1") : null;

      LocationType type = LocationType.parseType(addressType);
      msg.setLocationType(type);

      if (StringUtils2.isNotEmpty(encodedBytes1)) {
        byte[] ctx = ByteArrayEncoder.getDecoder().decode(encodedBytes1);
        msg.setCtx(ctx);
      }

      if (StringUtils2.isNotEmpty(encodedBytes2)) {
        byte[] ctx1 = ByteArrayEncoder.getDecoder().decode(encodedBytes2);
        msg.setCtx1(ctx1);
      }

      if ("1".equals(resultCode)) {
        String earth = root.containsKey("coord") ? root.getString("coord") : null;
        if ("1".equals(earth)) {
          msg.setWgs84(false);
        }

        String mixCellText = root.containsKey("mcell") ? root.getString("mcell") : null;
        if (StringUtils2.isNotEmpty(mixCellText)) {
          if (msg.getFlags() != null) {
            msg.getFlags().setMixCellEnabled(true);
          } else {
            FlagSet flag = new FlagSet();
            flag.setMixCellEnabled(true);
            msg.setFlags(flag);
          }
          msg.setMixCell(mixCellText);
        }

        parseRevGeoJson(root, msg);

        parseLocationJson(root, msg);

        parseControlJson(root, msg);

        parseIndoorField(root, msg);

        String scenarioId = root.containsKey("con_scenario") ? root.getString("con_scenario") : null;
        // A missing or empty con_scenario is stored as -1.
        msg.setConScenario(StringUtils2.isNotEmpty(scenarioId) ? Short.parseShort(scenarioId) : (short) -1);

        String algoType = root.containsKey("resubtype") ? root.getString("resubtype") : null;
        AlgorithmType alo = AlgorithmType.fromString(algoType);
        msg.setSubType(alo);
      }
      else if ("0".equals(resultCode)) {
        String errCode = root.containsKey("rdesc") ? root.getString("rdesc") : null;

        ErrorCode errorCode = ErrorCode.parseCode(errCode);

        msg.setErrorCode(errorCode);
      }
    }
    catch (Exception e) {
      msg.setResultCode(ResultCode.RES_DEC_ERROR);
    }
    return msg;
  }

  /**
   * desc element, optionally wrapped in CDATA. A null RequestInfo or a desc equal to "" yields "".
   */
  public static String buildDescXml(RequestInfo revGeo, boolean isDescNeedCdata)
  {
    if (revGeo == null) {
      return "";
    }
    if ("".equals(revGeo.getDesc())) {
      return "";
    }

    StringBuilder b = new StringBuilder();
    b.append("<desc>");
    if (isDescNeedCdata) {
      b.append("<![CDATA[");
    }
    b.append(revGeo.getDesc());
    if (isDescNeedCdata) {
      b.append("]]>");
    }
    b.append("</desc>");

    return b.toString();
  }

  /**
   * revergeo XML block. It is skipped when country, province and city are all "" and there is
   * either no road or a road whose name is "". Province and city are always emitted, empty when
   * missing. District, road, street, number and aoiname appear only when non-empty, and POI names
   * are appended when toAttachPois is set.
   */
  public static String buildRevGeoXml(boolean toAttachPois, RequestInfo revGeo)
  {
    if (revGeo == null) {
      return "";
    }
    if (("".equals(revGeo.getCountry())) && ("".equals(revGeo.getProvince())) && ("".equals(revGeo.getCity())))
    {
      if (revGeo.getRoad() == null) {
        return "";
      }
      if (("".equals(revGeo.getRoad().getName())) || ("".equals(revGeo.getRoad().getName())))
      {
        return "";
      }
    }

    StringBuilder b = new StringBuilder();
    b.append("<revergeo>");

    if (!"".equals(revGeo.getCountry())) {
      b.append("<country>");
      b.append("<![CDATA[");
      b.append(revGeo.getCountry());
      b.append("]]>");
      b.append("</country>");
    }

    if ((revGeo.getProvince() != null) && (!"".equals(revGeo.getProvince()))) {
      b.append("<province>");
      b.append("<![CDATA[");
      b.append(revGeo.getProvince());
      b.append("]]>");
      b.append("</province>");
    } else {
      b.append("<province>").append("</province>");
    }

    if ((revGeo.getCity() != null) && (!"".equals(revGeo.getCity()))) {
      b.append("<city>");
      b.append("<![CDATA[");
      b.append(revGeo.getCity());
      b.append("]]>");
      b.append("</city>");
    } else {
      b.append("<city>").append("</city>");
    }

    if ((revGeo.getDistrict() != null) && (!"".equals(revGeo.getDistrict()))) {
      b.append("<district>");
      b.append("<![CDATA[");
      b.append(revGeo.getDistrict());
      b.append("]]>");
      b.append("</district>");
    }

    if ((revGeo.getRoad() != null) && (!"".equals(revGeo.getRoad().getName()))) {
      b.append("<road>");
      b.append("<![CDATA[");
      b.append(revGeo.getRoad().getName());
      b.append("]]>");
      b.append("</road>");
    }
    if ((revGeo.getStreet() != null) && (!"".equals(revGeo.getStreet()))) {
      b.append("<street>");
      b.append("<![CDATA[");
      b.append(revGeo.getStreet());
      b.append("]]>");
      b.append("</street>");
    }
    if ((revGeo.getNumber() != null) && (!"".equals(revGeo.getNumber()))) {
      b.append("<number>");
      b.append("<![CDATA[");
      b.append(revGeo.getNumber());
      b.append("]]>");
      b.append("</number>");
    }
    if ((revGeo.getAoiName() != null) && (!"".equals(revGeo.getAoiName()))) {
      b.append("<aoiname>");
      b.append("<![CDATA[");
      b.append(revGeo.getAoiName());
      b.append("]]>");
      b.append("</aoiname>");
    }

    if (toAttachPois) {
      ArrayList<PoiInfo2> poi_list = revGeo.getPoiList();
      if (poi_list != null) {
        b.append(buildPoiNamesXml(poi_list, true));
      }
    }
    b.append("</revergeo>");
    return b.toString();
  }

  /**
   * Reads the indoor block: a presence byte, then pid and floor, each as a length byte plus UTF-8
   * bytes. It sets the indoor flag and returns the offset past the block. A presence value other
   * than 1 reads nothing more.
   */
  public static int parseIndoorFields(byte[] entityContent, CellMessage msg, int offset)
  {
    byte b_ina = BinaryUtils.byteAt(entityContent, offset++);
    if (b_ina == 1) {
      try {
        byte p_len = BinaryUtils.byteAt(entityContent, offset++);
        byte[] p_bytes = BinaryUtils.copyRange(entityContent, offset, p_len);
        offset += p_len;
        String pid = decodeUtf8(p_bytes);
        msg.setPid(pid);

        byte f_len = BinaryUtils.byteAt(entityContent, offset++);
        byte[] f_bytes = BinaryUtils.copyRange(entityContent, offset, f_len);
        offset += f_len;
        String floor = decodeUtf8(f_bytes);
        msg.setFloor(floor);

        if (msg.getFlags() != null) {
          msg.getFlags().setIndoorEnabled(true);
        } else {
          FlagSet flag = new FlagSet();
          flag.setIndoorEnabled(true);
          msg.setFlags(flag);
        }
      }
      catch (UnsupportedEncodingException e) {
        msg.setResultCode(ResultCode.RES_DEC_INDOOR_PARSE_ERROR);
      }
    }
    return offset;
  }

  /**
   * Binary decoder. It starts from the input's version, undoes only the key-map cipher (triple DES
   * is not used on this path) and lets parseBinaryResponse fill the message.
   */
  public CellMessage decodeBinary(EncodedResult encodedMessage) {
    CellMessage msg = new CellMessage();
    msg.setVersion(encodedMessage.getVersion());
    msg.setFormat(SerialFormat.BIN);

    byte[] originalContent = encodedMessage.getBytes();
    byte[] modifiedContent = originalContent;

    if (encodedMessage.isCipher()) {
      String keyName = (String)getLogger().getKeyNames().get(encodedMessage.getVersion());
      modifiedContent = CipherUtil.decrypt(originalContent, keyName.getBytes());
    }
    parseBinaryResponse(modifiedContent, msg);
    return msg;
  }

  /**
   * Copies pid and flr from the indoor object; a missing key becomes null, and the indoor flag is
   * not changed.
   */
  public static void parseIndoorField(JSONObject root, CellMessage msg)
  {
    if (root.containsKey("indoor")) {
      JSONObject indoor = root.getJSONObject("indoor");

      String pid = indoor.containsKey("pid") ? indoor.getString("pid") : null;

      String floor = indoor.containsKey("flr") ? indoor.getString("flr") : null;

      msg.setFloor(floor);
      msg.setPid(pid);
    }
  }

  /**
   * Reads the control block writeBinaryBody wrote and rebuilds "eab*ctl", skipping the trailing
   * marker byte unread. Bytes 1, 2, 3600, 1 give "2*3600" and set the control flag.
   */
  public static int parseControlBinary(byte[] entityContent, CellMessage msg, int offset)
  {
    byte b_control = BinaryUtils.byteAt(entityContent, offset++);
    if (b_control == 1) {
      byte control_alt = BinaryUtils.byteAt(entityContent, offset++);
      int control_num = BinaryUtils.readInt(entityContent, offset);
      offset += 4;
      String control = control_alt + "*" + control_num;
      offset++;
      msg.setControl(control);
      if (msg.getFlags() != null) {
        msg.getFlags().setControlEnabled(true);
      } else {
        FlagSet flag = new FlagSet();
        flag.setControlEnabled(true);
        msg.setFlags(flag);
      }
    }
    return offset;
  }

  /**
   * Builds the cell list from XML in three steps. First come all cens entries, then the single
   * cenx/ceny/radius cell, then a wifi cell from rx/ry, added through addCellLocation with the
   * shared radius or 0. A value that does not parse throws NumberFormatException to the caller.
   */
  public static void parseCellList(String xml, CellMessage msg)
  {
    String cens = XmlTagExtractor.extractTagContent(xml, "cens");

    ArrayList<CellLocation2> celList = null;
    if (StringUtils2.isNotEmpty(cens)) {
      celList = new ArrayList<CellLocation2>();
      // The -1 limit keeps empty parts, so the entry "116.25,39.5,30," splits into four parts and
      // passes the three-part check; entries with fewer parts are skipped.
      String[] cellArray = cens.split("\\*", -1);
      for (String eachCell : cellArray) {
        String[] tmp = eachCell.split(",", -1);
        if (tmp.length >= 3)
          celList.add(new CellLocation2(Double.parseDouble(tmp[1]), Double.parseDouble(tmp[0]), Integer.parseInt(tmp[2])));
      }
    }
    else {
      celList = null;
    }

    String longitude = XmlTagExtractor.extractTagContent(xml, "cenx");

    String latitude = XmlTagExtractor.extractTagContent(xml, "ceny");

    String radius = XmlTagExtractor.extractTagContent(xml, "radius");

    String wifi_longitude = XmlTagExtractor.extractTagContent(xml, "rx");

    String wifi_latitude = XmlTagExtractor.extractTagContent(xml, "ry");

    if ((StringUtils2.isNotEmpty(longitude)) && (StringUtils2.isNotEmpty(latitude)) && (StringUtils2.isNotEmpty(radius)))
    {
      if (celList == null) {
        celList = new ArrayList<CellLocation2>();
      }
      celList.add(new CellLocation2(Double.parseDouble(latitude), Double.parseDouble(longitude), Integer.parseInt(radius)));
    }

    msg.setCellList(celList);
    if ((StringUtils2.isNotEmpty(wifi_longitude)) && (StringUtils2.isNotEmpty(wifi_latitude)))
    {
      CellLocation2 wifiCell = new CellLocation2(Double.parseDouble(wifi_latitude), Double.parseDouble(wifi_longitude), StringUtils2.isNotEmpty(radius) ? Integer.parseInt(radius) : 0);

      msg.addCellLocation(wifiCell);
    }
  }

  /**
   * Rebuilds RequestInfo from JSON. The citycode/adcode pair, desc or the revergeo object can each
   * create it, but revergeo fields are applied only when country, province, city or road is
   * non-empty. The reverse-geocode flag ends up true when any of these was found. RequestInfo is
   * set even when null, replacing any earlier value.
   */
  public static void parseRevGeoJson(JSONObject root, CellMessage msg)
  {
    String citycode = root.containsKey("citycode") ? root.getString("citycode") : null;

    String adcode = root.containsKey("adcode") ? root.getString("adcode") : null;

    boolean isTagPresent1 = StringUtils2.isNotEmpty(citycode);
    boolean isTagPresent2 = StringUtils2.isNotEmpty(adcode);
    boolean hasRevGeo = false;
    RequestInfo revGeo = null;
    if (isTagPresent1 || isTagPresent2) {
      revGeo = new RequestInfo();
      revGeo.setCitycode(citycode);
      revGeo.setAdcode(adcode);
      hasRevGeo = true;
      msg.setHasRevGeo(true);
    }

    String desc = root.containsKey("desc") ? root.getString("desc") : null;

    if (StringUtils2.isNotEmpty(desc)) {
      if (revGeo == null) {
        revGeo = new RequestInfo();
      }
      revGeo.setDesc(desc);
      hasRevGeo = true;
      msg.setHasDesc(true);
    }

    if (root.containsKey("revergeo")) {
      JSONObject revergeo = root.getJSONObject("revergeo");

      String country = revergeo.containsKey("country") ? revergeo.getString("country") : null;

      String province = revergeo.containsKey("province") ? revergeo.getString("province") : null;

      String city = revergeo.containsKey("city") ? revergeo.getString("city") : null;

      String district = revergeo.containsKey("district") ? revergeo.getString("district") : null;

      String road = revergeo.containsKey("road") ? revergeo.getString("road") : null;

      String street = revergeo.containsKey("street") ? revergeo.getString("street") : null;

      String number = revergeo.containsKey("number") ? revergeo.getString("number") : null;

      String aoiname = revergeo.containsKey("aoiname") ? revergeo.getString("aoiname") : null;

      String poiname = revergeo.containsKey("poiname") ? revergeo.getString("poiname") : null;

      // A non-empty city alone marks the message as having reverse geocode.
      if (StringUtils2.isNotEmpty(city)) {
        msg.setHasRevGeo(true);
        hasRevGeo = true;
      }
      if ((StringUtils2.isNotEmpty(country)) || (StringUtils2.isNotEmpty(province)) || (StringUtils2.isNotEmpty(city)) || (StringUtils2.isNotEmpty(road)))
      {
        if (revGeo == null) {
          revGeo = new RequestInfo();
        }
        revGeo.setCountry(country);
        revGeo.setProvince(province);
        revGeo.setCity(city);
        revGeo.setDistrict(district);

        if (StringUtils2.isNotEmpty(road)) {
          RoadInfo roadinfo = new RoadInfo();
          roadinfo.setName(road);
          revGeo.setRoad(roadinfo);
        }
        revGeo.setStreet(street);
        revGeo.setNumber(number);
        revGeo.setAoiName(aoiname);

        ArrayList<PoiInfo2> poiInfoList = null;
        // The JSON form carries only one POI name, so the list holds at most one entry.
        if (StringUtils2.isNotEmpty(poiname))
        {
          poiInfoList = new ArrayList<PoiInfo2>();
          PoiInfo2 poiInfo = new PoiInfo2();
          poiInfo.setName(StringUtils2.isNotEmpty(poiname) ? poiname : "");

          poiInfoList.add(poiInfo);
          msg.setHasPoiName(true);
        }
        revGeo.setPoiList(poiInfoList);
        msg.setHasDesc(true);
        hasRevGeo = true;
      }
    }

    if (msg.getFlags() != null) {
      msg.getFlags().setRevGeoEnabled(hasRevGeo);
    } else {
      FlagSet flag = new FlagSet();
      flag.setRevGeoEnabled(hasRevGeo);
      msg.setFlags(flag);
    }
    msg.setRequestInfo(revGeo);
  }

  /**
   * Reads the location object into a one-cell list when cenx, ceny and radius are all non-empty,
   * and into a null list otherwise. An rx/ry pair then adds a wifi cell with the same radius, or
   * 0. Without a location key, the cell list is left as it was.
   */
  public static void parseLocationJson(JSONObject root, CellMessage msg)
  {
    if (root.containsKey("location")) {
      JSONObject location = root.getJSONObject("location");

      String cenx = location.containsKey("cenx") ? location.getString("cenx") : null;

      String ceny = location.containsKey("ceny") ? location.getString("ceny") : null;

      String radius = location.containsKey("radius") ? location.getString("radius") : null;

      ArrayList<CellLocation2> celList = null;
      if ((StringUtils2.isNotEmpty(cenx)) && (StringUtils2.isNotEmpty(ceny)) && (StringUtils2.isNotEmpty(radius)))
      {
        celList = new ArrayList<CellLocation2>();
        celList.add(new CellLocation2(Double.parseDouble(ceny), Double.parseDouble(cenx), Integer.parseInt(radius)));
      }
      else
      {
        celList = null;
      }
      msg.setCellList(celList);

      String rx = location.containsKey("rx") ? location.getString("rx") : null;

      String ry = location.containsKey("ry") ? location.getString("ry") : null;

      if ((StringUtils2.isNotEmpty(rx)) && (StringUtils2.isNotEmpty(ry)))
      {
        CellLocation2 wifiCell = new CellLocation2(Double.parseDouble(ry), Double.parseDouble(rx), StringUtils2.isNotEmpty(radius) ? Integer.parseInt(radius) : 0);

        msg.addCellLocation(wifiCell);
      }
    }
  }

  /**
   * One poiname element for each POI whose name is not "", optionally wrapped in CDATA; a null
   * list gives "".
   */
  public static String buildPoiNamesXml(ArrayList<PoiInfo2> poiList, boolean toAddCdata)
  {
    if (poiList == null) {
      return "";
    }
    StringBuilder b = new StringBuilder();
    for (PoiInfo2 poiInfo : poiList) {
      if (!"".equals(poiInfo.getName())) {
        b.append("<poiname>");
        if (toAddCdata) {
          b.append("<![CDATA[");
        }
        b.append(poiInfo.getName());
        if (toAddCdata) {
          b.append("]]>");
        }
        b.append("</poiname>");
      }
    }
    return b.toString();
  }

  /**
   * JSON counterpart of buildCodesXml, with the same null handling and CDMA_LNGLAT adcode
   * trimming. It writes the citycode and adcode keys only when they are non-empty.
   */
  public static void putCodesJson(RequestInfo revGeo, LocationType type, JSONObject root)
  {
    if (revGeo == null) {
      return;
    }
    String citycode = revGeo.getCitycode();
    String adcode = revGeo.getAdcode();
    if (citycode == null)
      citycode = "";
    if (adcode == null) {
      adcode = "";
    }
    if (LocationType.CDMA_LNGLAT == type)
    {
      adcode = adcode.split("\\|\\|\\|")[0];
    }
    if (!"".equals(citycode)) {
      if (citycode != null) {
        root.put("citycode", citycode);
      }
    }
    if (!"".equals(adcode))
      if (adcode != null)
        root.put("adcode", adcode);
  }

  /**
   * Writes the first cell, or zeros when the list is missing, under location. The values are
   * stored as Double and Integer, unlike the strings buildJsonLocation puts.
   */
  public static void putLocationJson(List<CellLocation2> celList, JSONObject root)
  {
    double ceny = 0.0D;
    double cenx = 0.0D;
    int radius = 0;
    if ((celList != null) && (celList.size() > 0)) {
      ceny = ((CellLocation2)celList.get(0)).getLatitude();
      cenx = ((CellLocation2)celList.get(0)).getLongitude();
      radius = ((CellLocation2)celList.get(0)).getRadius();
    }

    JSONObject location = new JSONObject();
    location.put("cenx", Double.valueOf(cenx));
    location.put("ceny", Double.valueOf(ceny));
    location.put("radius", Integer.valueOf(radius));
    root.put("location", location);
  }

  /**
   * Adds desc unless RequestInfo is null or desc equals "".
   */
  public static void putDescJson(RequestInfo revGeo, JSONObject root) {
    if (revGeo == null) {
      return;
    }
    if ("".equals(revGeo.getDesc())) {
      return;
    }
    root.put("desc", revGeo.getDesc());
  }

  /**
   * JSON counterpart of buildRevGeoXml, with the same skip rule and field choices. The province
   * and city keys are always present, empty when missing, and putPoiNamesJson adds poiname when
   * isAppend is set.
   */
  public static void putRevGeoJson(boolean isAppend, RequestInfo revGeo, JSONObject root)
  {
    if (revGeo == null) {
      return;
    }
    if (("".equals(revGeo.getCountry())) && ("".equals(revGeo.getProvince())) && ("".equals(revGeo.getCity())))
    {
      if (revGeo.getRoad() == null) {
        return;
      }
      if (("".equals(revGeo.getRoad().getName())) || ("".equals(revGeo.getRoad().getName())))
      {
        return;
      }
    }

    JSONObject revergeo = new JSONObject();

    if (!"".equals(revGeo.getCountry())) {
      revergeo.put("country", revGeo.getCountry());
    }
    if ((revGeo.getProvince() != null) && (!"".equals(revGeo.getProvince())))
      revergeo.put("province", revGeo.getProvince());
    else {
      revergeo.put("province", "");
    }
    if ((revGeo.getCity() != null) && (!"".equals(revGeo.getCity())))
      revergeo.put("city", revGeo.getCity());
    else {
      revergeo.put("city", "");
    }
    if ((revGeo.getDistrict() != null) && (!"".equals(revGeo.getDistrict()))) {
      revergeo.put("district", revGeo.getDistrict());
    }
    if ((revGeo.getRoad() != null) && (!"".equals(revGeo.getRoad().getName())))
      revergeo.put("road", revGeo.getRoad().getName());
    if ((revGeo.getStreet() != null) && (!"".equals(revGeo.getStreet())))
      revergeo.put("street", revGeo.getStreet());
    if ((revGeo.getNumber() != null) && (!"".equals(revGeo.getNumber())))
      revergeo.put("number", revGeo.getNumber());
    if ((revGeo.getAoiName() != null) && (!"".equals(revGeo.getAoiName())))
      revergeo.put("aoiname", revGeo.getAoiName());
    if (isAppend) {
      ArrayList<PoiInfo2> poi_list = revGeo.getPoiList();
      if (poi_list != null) {
        putPoiNamesJson(poi_list, revergeo);
      }
    }
    root.put("revergeo", revergeo);
  }

  /**
   * XML decoder. It fills the message by looking fields up by tag name in the text, then calls the
   * address, cell, context and control helpers. If the input already has text, that text is used
   * as is.
   */
  public CellMessage decodeXml(EncodedResult encodedMessage) throws UnsupportedEncodingException
  {
    CellMessage msg = new CellMessage();
    msg.setVersion(AndroidVersion.UNKNOWN);
    msg.setFormat(SerialFormat.XML);

    String xml = encodedMessage.getText();

    if (xml == null) {
      // Without text, triple DES is undone if flagged, otherwise the key-map cipher, and the
      // stored bytes are replaced. They are then decoded as UTF-8 above V41 or as GBK otherwise,
      // judged by the input version.
      if (encodedMessage.isTripleDes()) {
        byte[] newResponse = encodedMessage.getBytes();
        newResponse = TripleDesUtils.decryptBytes(newResponse);
        encodedMessage.setBytes(newResponse);
      } else if (encodedMessage.isCipher()) {
        String keyName = (String)getLogger().getKeyNames().get(encodedMessage.getVersion());
        byte[] newResponse = encodedMessage.getBytes();
        newResponse = CipherUtil.decrypt(newResponse, keyName.getBytes());
        encodedMessage.setBytes(newResponse);
      }

      String charset = encodedMessage.getVersion().getVersionNumber() > AndroidVersion.V41.getVersionNumber() ? "UTF-8" : "GBK";

      xml = new String(encodedMessage.getBytes(), charset);
    }

    // The version is the text between the quotes after "<Cell_Req Ver="; the extra increment skips
    // the opening quote, so Ver="2.0.0" yields 2.0.0. Without the tag, the version stays UNKNOWN.
    int verTagIndex = xml.indexOf("<Cell_Req Ver=");
    if (verTagIndex < 0) {
      msg.setVersion(AndroidVersion.UNKNOWN);
    } else {
      verTagIndex += "<Cell_Req Ver=".length();
      verTagIndex++;
      int closeQuoteIndex = xml.indexOf("\"", verTagIndex);
      if ((verTagIndex >= 0) && (closeQuoteIndex >= 0)) {
        String verStr = xml.substring(verTagIndex, closeQuoteIndex).trim();
        AndroidVersion version = AndroidVersion.fromVersionString(verStr);
        msg.setVersion(version);
      }
    }

    // Only a coord of "1" clears WGS84; a missing coord counts as WGS84.
    String coord = XmlTagExtractor.extractTagContent(xml, "coord");
    boolean isWgs84 = !"1".equals(coord);
    msg.setWgs84(isWgs84);
    String mcell = XmlTagExtractor.extractTagContent(xml, "mcell");
    msg.setMixCell(StringUtils2.isNotEmpty(mcell) ? mcell : null);

    String retype = XmlTagExtractor.extractTagContent(xml, "retype");
    LocationType locationType = LocationType.parseType(retype);
    msg.setLocationType(locationType);

    parseAddressXml(xml, msg);

    parseCellList(xml, msg);

    parseContextXml(xml, msg);

    parseControlXml(xml, msg);

    String floor = XmlTagExtractor.extractTagContent(xml, "flr");

    String pid = XmlTagExtractor.extractTagContent(xml, "pid");

    msg.setFloor(floor);
    msg.setPid(pid);

    // A time element only sets a flag; its value is not kept.
    String time = XmlTagExtractor.extractTagContent(xml, "time");
    if (StringUtils2.isNotEmpty(time)) {
      msg.getExtra().setHasTime(true);
    }

    // rdesc is read on success and failure alike; when the tag is absent, ErrorCode.parseCode
    // receives whatever the extractor returns.
    String errCode = XmlTagExtractor.extractTagContent(xml, "rdesc");
    ErrorCode errorCode = ErrorCode.parseCode(errCode);
    msg.setErrorCode(errorCode);

    String scenarioIdStr = XmlTagExtractor.extractTagContent(xml, "con_scenario");
    String algoCodeStr = XmlTagExtractor.extractTagContent(xml, "resubtype");
    if (StringUtils2.isNotEmpty(scenarioIdStr))
      msg.setConScenario(Short.parseShort(scenarioIdStr));
    AlgorithmType algo = AlgorithmType.fromString(algoCodeStr);
    msg.setSubType(algo);

    return msg;
  }

  /**
   * Each non-empty name overwrites the same poiname key, so only the last one remains in the JSON.
   */
  public static void putPoiNamesJson(ArrayList<PoiInfo2> poiList, JSONObject root) {
    if (poiList == null) {
      return;
    }
    for (PoiInfo2 poiInfo : poiList)
      if (!"".equals(poiInfo.getName()))
        root.put("poiname", poiInfo.getName());
  }

  /**
   * JSON counterpart of buildControlXml: eab, ctl and suc "1", plus spa only for exactly three
   * parts. A null or one-part control adds nothing.
   */
  public static void putControlJson(String control, JSONObject root)
  {
    if (control == null) {
      return;
    }
    String[] eles = control.split("\\*");
    if (eles.length >= 2) {
      JSONObject controlList = new JSONObject();
      controlList.put("eab", eles[0]);
      controlList.put("ctl", eles[1]);
      controlList.put("suc", "1");
      if (eles.length == 3) {
        controlList.put("spa", eles[2]);
      }
      root.put("control", controlList);
    }
  }

  public static void writeCellBytesFallbackUnused() {
  }

  /**
   * Builds a labelled control string from XML tags: eab 1, ctl 600 and suc 1 give
   * "eab:1*ctl:600*suc:1". spa adds "*spa:..." even when eab or ctl is missing. This differs from
   * the plain "eab*ctl" form parseControlJson and parseControlBinary produce, and the control flag
   * is left unchanged.
   */
  public static void parseControlXml(String xml, CellMessage msg)
  {
    StringBuilder controlBuf = new StringBuilder();
    String eab = XmlTagExtractor.extractTagContent(xml, "eab");
    String ctl = XmlTagExtractor.extractTagContent(xml, "ctl");
    String suc = XmlTagExtractor.extractTagContent(xml, "suc");
    String spa = XmlTagExtractor.extractTagContent(xml, "spa");
    if ((StringUtils2.isNotEmpty(eab)) && (StringUtils2.isNotEmpty(ctl))) {
      controlBuf.append("eab");
      controlBuf.append(":");
      controlBuf.append(eab);
      controlBuf.append('*');
      controlBuf.append("ctl");
      controlBuf.append(":");
      controlBuf.append(ctl);
      controlBuf.append("*");
      controlBuf.append("suc");
      controlBuf.append(":");
      controlBuf.append(suc);
    }
    if (StringUtils2.isNotEmpty(spa)) {
      controlBuf.append('*');
      controlBuf.append("spa");
      controlBuf.append(":");
      controlBuf.append(spa);
    }
    msg.setControl(controlBuf.toString());
  }

  /**
   * Drops the first nine and last three characters whenever "CDATA" occurs anywhere in the input,
   * matching a value wrapped as "<![CDATA[...]]>": "<![CDATA[Main Road]]>" becomes "Main Road".
   * Null and "" are returned unchanged.
   */
  public static String stripCdata(String input) {
    if ((input == null) || ("".equals(input))) {
      return input;
    }

    if (input.indexOf("CDATA") > -1) {
      return input.substring(9, input.length() - 3);
    }
    return input;
  }

  /**
   * Failure payload. Blacklisted messages get writeCompactBinary; the rest get a zero result byte
   * plus the error code as a short, the 3 bytes computeBufferSize reserves. The error code must be
   * non-null.
   */
  public static byte[] writeBinaryPayload(CellMessage message, ByteBuffer bb) {
    if (isBlacklisted(message)) {
      return writeCompactBinary(message, bb);
    }

    bb.put((byte)0);
    bb.putShort(message.getErrorCode().getCode());
    return bb.array();
  }

  /**
   * The first byte selects the layout: 0 is a failure followed by a short error code, 1 is a
   * located body parsed from offset 1, and any other value leaves the message untouched.
   */
  public static void parseBinaryResponse(byte[] entityContent, CellMessage msg) {
    byte b_result = BinaryUtils.byteAt(entityContent, 0);

    if (b_result == 0) {
      short errCode = BinaryUtils.readShort(entityContent, 1);
      msg.setLocationType(LocationType.FAILUR);
      msg.setErrorCode(ErrorCode.fromCode(errCode));
    }
    else if (b_result == 1)
      parseBinaryCell(entityContent, msg, 1);
  }

  /**
   * Reads the mixed-cell block: presence 1, two ints scaled by one million and a radius short. It
   * rebuilds them in writeBinaryBody's positional order, so 39500000, 116250000 and 50 give
   * "39.5,116.25,50", and sets the mix-cell flag.
   */
  public static int parseMixCellBinary(byte[] entityContent, CellMessage msg, int offset)
  {
    byte b_mcell = BinaryUtils.byteAt(entityContent, offset++);
    if (b_mcell == 1) {
      double latitude = BinaryUtils.readInt(entityContent, offset);
      Double ceny = Double.valueOf(latitude / 1000000.0D);
      offset += 4;
      double longitude = BinaryUtils.readInt(entityContent, offset);
      Double cenx = Double.valueOf(longitude / 1000000.0D);
      offset += 4;
      Short radius = BinaryUtils.readShort(entityContent, offset);
      offset += 2;
      String mixCell = ceny + "," + cenx + "," + radius;
      msg.setMixCell(mixCell);
      if (msg.getFlags() != null) {
        msg.getFlags().setMixCellEnabled(true);
      } else {
        FlagSet flag = new FlagSet();
        flag.setMixCellEnabled(true);
        msg.setFlags(flag);
      }
    }
    return offset;
  }

  /**
   * Rebuilds RequestInfo from XML the same way parseRevGeoJson does from JSON, after stripping
   * CDATA wrappers. The POI entry also takes "x,y" from poixy and the address from the url tag.
   */
  public static void parseAddressXml(String xml, CellMessage msg)
  {
    String citycode = XmlTagExtractor.extractTagContent(xml, "citycode");

    String adcode = XmlTagExtractor.extractTagContent(xml, "adcode");

    boolean isTagPresent1 = StringUtils2.isNotEmpty(citycode);
    boolean isTagPresent2 = StringUtils2.isNotEmpty(adcode);
    boolean hasRevGeo = false;
    RequestInfo revGeo = null;
    if (isTagPresent1 || isTagPresent2) {
      revGeo = new RequestInfo();
      revGeo.setCitycode(citycode);
      revGeo.setAdcode(adcode);
      hasRevGeo = true;
      msg.setHasRevGeo(true);
    }

    String desc = XmlTagExtractor.extractTagContent(xml, "desc");

    desc = stripCdata(desc);

    if (StringUtils2.isNotEmpty(desc)) {
      if (revGeo == null) {
        revGeo = new RequestInfo();
      }
      revGeo.setDesc(desc);
      hasRevGeo = true;
      msg.setHasDesc(true);
    }

    String country = XmlTagExtractor.extractTagContent(xml, "country");

    country = stripCdata(country);

    String province = XmlTagExtractor.extractTagContent(xml, "province");

    province = stripCdata(province);

    String city = null;
    // Searching for the literal "<city>" does not match "<citycode>", and extraction then starts
    // at that tag. A match at index 0 is treated as absent.
    int cityStartIndex = xml.indexOf("<city>");
    if (cityStartIndex > 0) {
      city = XmlTagExtractor.extractTagContent(xml.substring(cityStartIndex), "city");

      city = stripCdata(city);
    }

    String district = XmlTagExtractor.extractTagContent(xml, "district");

    district = stripCdata(district);

    String road = XmlTagExtractor.extractTagContent(xml, "road");

    road = stripCdata(road);

    String street = XmlTagExtractor.extractTagContent(xml, "street");

    street = stripCdata(street);

    String number = XmlTagExtractor.extractTagContent(xml, "number");

    number = stripCdata(number);

    String aoiname = XmlTagExtractor.extractTagContent(xml, "aoiname");

    aoiname = stripCdata(aoiname);

    String poiname = XmlTagExtractor.extractTagContent(xml, "poiname");

    poiname = stripCdata(poiname);

    String poixy = XmlTagExtractor.extractTagContent(xml, "poixy");

    String poiurl = XmlTagExtractor.extractTagContent(xml, "url");
    if ((StringUtils2.isNotEmpty(country)) || (StringUtils2.isNotEmpty(province)) || (StringUtils2.isNotEmpty(city)) || (StringUtils2.isNotEmpty(road)))
    {
      if (revGeo == null) {
        revGeo = new RequestInfo();
      }
      revGeo.setCountry(country);
      revGeo.setProvince(province);
      revGeo.setCity(city);
      revGeo.setDistrict(district);

      if (StringUtils2.isNotEmpty(road)) {
        RoadInfo roadinfo = new RoadInfo();
        roadinfo.setName(road);
        revGeo.setRoad(roadinfo);
      }
      revGeo.setStreet(street);
      revGeo.setNumber(number);
      revGeo.setAoiName(aoiname);

      ArrayList<PoiInfo2> poiInfoList = null;
      if ((StringUtils2.isNotEmpty(poiname)) || (StringUtils2.isNotEmpty(poixy)) || (StringUtils2.isNotEmpty(poiurl)))
      {
        poiInfoList = new ArrayList<PoiInfo2>();
        PoiInfo2 poiInfo = new PoiInfo2();
        poiInfo.setName(StringUtils2.isNotEmpty(poiname) ? poiname : "");

        if (StringUtils2.isNotEmpty(poixy)) {
          // poixy needs at least two comma-separated parts; otherwise x and y stay unset.
          String[] xyArr = poixy.split(",");
          if (xyArr.length >= 2) {
            String poix = xyArr[0];
            String poiy = xyArr[1];
            poiInfo.setX(poix);
            poiInfo.setY(poiy);
          }
        }
        poiInfo.setUrl(StringUtils2.isNotEmpty(poiurl) ? poiurl : "");

        poiInfoList.add(poiInfo);
      }
      revGeo.setPoiList(poiInfoList);
      msg.setHasDesc(true);
      hasRevGeo = true;
    }

    if (msg.getFlags() != null) {
      msg.getFlags().setRevGeoEnabled(hasRevGeo);
    } else {
      FlagSet flag = new FlagSet();
      flag.setRevGeoEnabled(hasRevGeo);
      msg.setFlags(flag);
    }
    msg.setRequestInfo(revGeo);
  }

  /**
   * Decodes bytes as UTF-8 and passes null through unchanged.
   */
  public static String decodeUtf8(byte[] bytes) throws UnsupportedEncodingException {
    if (bytes != null) {
      return new String(bytes, "UTF-8");
    }
    return null;
  }

  /**
   * Rebuilds "eab*ctl[*spa]" from the control object; suc is read and discarded. The control flag
   * is set whenever the key exists, even if the rebuilt string is empty.
   */
  public static void parseControlJson(JSONObject root, CellMessage msg)
  {
    if (root.containsKey("control")) {
      JSONObject control = root.getJSONObject("control");

      String eab = control.containsKey("eab") ? control.getString("eab") : null;

      String ctl = control.containsKey("ctl") ? control.getString("ctl") : null;

      if (control.containsKey("suc")) {
        control.getString("suc");
      }

      String spa = control.containsKey("spa") ? control.getString("spa") : null;

      StringBuilder controlBuf = new StringBuilder();
      if ((StringUtils2.isNotEmpty(eab)) && (StringUtils2.isNotEmpty(ctl))) {
        controlBuf.append(eab);
        controlBuf.append('*');
        controlBuf.append(ctl);
      }
      if (StringUtils2.isNotEmpty(spa)) {
        controlBuf.append('*');
        controlBuf.append(spa);
      }
      if (msg.getFlags() != null) {
        msg.getFlags().setControlEnabled(true);
      } else {
        FlagSet flags = new FlagSet();
        flags.setControlEnabled(true);
        msg.setFlags(flags);
      }
      msg.setControl(controlBuf.toString());
    }
  }

  /**
   * Decodes ctx and ctx1 with ByteArrayEncoder when present, and sets hasError only for err "1";
   * any other err value leaves the flag as it was.
   */
  public static void parseContextXml(String xml, CellMessage msg) {
    String encodedText2 = XmlTagExtractor.extractTagContent(xml, "ctx");

    String encodedText3 = XmlTagExtractor.extractTagContent(xml, "ctx1");
    byte[] ctx;
    if (StringUtils2.isNotEmpty(encodedText2)) {
      ctx = ByteArrayEncoder.getDecoder().decode(encodedText2);
      msg.setCtx(ctx);
    }

    if (StringUtils2.isNotEmpty(encodedText3)) {
      ctx = ByteArrayEncoder.getDecoder().decode(encodedText3);
      msg.setCtx1(ctx);
    }

    String err = XmlTagExtractor.extractTagContent(xml, "err");
    if ("1".equals(err))
      msg.setHasError(true);
  }

  /**
   * Holds the single shared codec, created when this holder class is first used; installLogger
   * configures that same instance.
   */
  public static class SingletonHolder
  {
    public static final CellResponseCodec INSTANCE = new CellResponseCodec();
    public static CellResponseCodec getInstance()
    {
      return INSTANCE;
    }
  }
}
