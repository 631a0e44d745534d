/*
 * A mutable message record, a subclass of BaseConfig, that handleMessage fills from an
 * ApsRequestBean and that getSerializedSize measures before encoding. Every field is public and
 * also reachable through plain getters and setters that store values without validation.
 * getSerializedSize sizes strings with the shared GBK charset and adds marker bytes for optional
 * nested records, so the total depends on which fields are null and on the value of kind.
 * getMessageType reports one fixed type constant to the base class, whatever the field values.
 */
package unnamed;

import java.nio.charset.Charset;

public class ConfigPayload extends BaseConfig {
   /**
    * Static and shared by every instance, so the GBK lookup happens once at class load, and all
    * string sizing in getSerializedSize uses the same charset.
    */
   public static Charset gbkCharset = Charset.forName("GBK");
   public FlagSet header;
   public boolean camera;
   public boolean gps;
   public boolean wifi;
   public boolean bluetooth;
   public boolean sensor;
   public String appKey;
   public boolean navi;
   public String userName;
   public String sessionId;
   public SerialFormat format;
   public Language language;
   public boolean audio;
   public byte version;
   public StatusFlags settings;
   public String deviceName;
   public String serialNumber;
   public String model;
   public String imei;
   public String brand;
   public String manufacturer;
   public String osVersion;
   public String androidId;
   public String macAddress;
   public String ssid;
   public SubRecord location;
   public String carrier;
   public String region;
   public String timezone;
   public NetworkType2 state;
   public DataSource kind;
   public GpsMode mode;
   public double latitude;
   public double longitude;
   public short level;
   public MessageHeader detail;
   public ProtocolPacketHeader extra;
   public RecordList3 option;
   public Frame result;
   public RecordList status;
   public GeoPointList report;
   public String tag;
   public byte[] payload;

   /**
    * Starts with every string and nested record null and every flag false. Only header and
    * settings get fresh objects, so getSerializedSize runs on a new instance without a null check
    * on settings.
    */
   public ConfigPayload() {
      this.header = new FlagSet();
      this.camera = false;
      this.gps = false;
      this.wifi = false;
      this.bluetooth = false;
      this.sensor = false;
      this.appKey = null;
      this.navi = false;
      this.userName = null;
      this.sessionId = null;
      // These defaults stand until handleMessage or a setter replaces them. With kind left at
      // DataSource.Hardware, getSerializedSize counts the full eleven-byte block described below.
      this.format = SerialFormat.XML;
      this.language = Language.CHINESE;
      this.audio = false;
      this.version = 1;
      this.settings = new StatusFlags();
      this.deviceName = null;
      this.serialNumber = null;
      this.model = null;
      this.imei = null;
      this.brand = null;
      this.manufacturer = null;
      this.osVersion = null;
      this.androidId = null;
      this.macAddress = null;
      this.ssid = null;
      this.location = null;
      this.carrier = null;
      this.region = null;
      this.timezone = null;
      this.state = NetworkType2.Unknown;
      this.kind = DataSource.Hardware;
      this.mode = GpsMode.Real;
      this.latitude = 0.0D;
      this.longitude = 0.0D;
      this.level = 0;
      this.detail = null;
      this.extra = null;
      this.option = null;
      this.result = null;
      this.status = null;
      this.report = null;
      this.tag = null;
      this.payload = null;
   }

   public String getUserName() {
      return this.userName;
   }

   public String getOsVersion() {
      return this.osVersion;
   }

   public String getTag() {
      return this.tag;
   }

   public short getLevel() {
      return this.level;
   }

   public StatusFlags getSettings() {
      return this.settings;
   }

   public SerialFormat getFormat() {
      return this.format;
   }

   public Language getLanguage() {
      return this.language;
   }

   public String getCarrier() {
      return this.carrier;
   }

   public String getImei() {
      return this.imei;
   }

   public SubRecord getLocation() {
      return this.location;
   }

   public String getDeviceName() {
      return this.deviceName;
   }

   public GeoPointList getReport() {
      return this.report;
   }

   /**
    * Hands back the stored array reference itself, so a caller that writes into it changes this
    * payload and the length getSerializedSize sees.
    */
   public byte[] getPayload() {
      return this.payload;
   }

   public boolean getBluetooth() {
      return this.bluetooth;
   }

   public boolean getWifi() {
      return this.wifi;
   }

   public boolean getCamera() {
      return this.camera;
   }

   public boolean getSensor() {
      return this.sensor;
   }

   public boolean getGps() {
      return this.gps;
   }

   public boolean getAudio() {
      return this.audio;
   }

   public boolean getNavi() {
      return this.navi;
   }

   public void setHeader(FlagSet header) {
      this.header = header;
   }

   public void setWifi(boolean wifi) {
      this.wifi = wifi;
   }

   public void setCamera(boolean camera) {
      this.camera = camera;
   }

   public void setSensor(boolean sensor) {
      this.sensor = sensor;
   }

   public void setGps(boolean gps) {
      this.gps = gps;
   }

   public void setAudio(boolean audio) {
      this.audio = audio;
   }

   public void setNavi(boolean navi) {
      this.navi = navi;
   }

   public void setSerialNumber(String serialNumber) {
      this.serialNumber = serialNumber;
   }

   public void setBrand(String brand) {
      this.brand = brand;
   }

   public void setTimezone(String timezone) {
      this.timezone = timezone;
   }

   public void setManufacturer(String manufacturer) {
      this.manufacturer = manufacturer;
   }

   public void setUserName(String userName) {
      this.userName = userName;
   }

   public FlagSet getHeader() {
      return this.header;
   }

   public String getSessionId() {
      return this.sessionId;
   }

   public String getMacAddress() {
      return this.macAddress;
   }

   public void setImei(String imei) {
      this.imei = imei;
   }

   public void setDeviceName(String deviceName) {
      this.deviceName = deviceName;
   }

   public String getModel() {
      return this.model;
   }

   public double getLongitude() {
      return this.longitude;
   }

   public String getSerialNumber() {
      return this.serialNumber;
   }

   public double getLatitude() {
      return this.latitude;
   }

   public Frame getResult() {
      return this.result;
   }

   public String getBrand() {
      return this.brand;
   }

   public RecordList getStatus() {
      return this.status;
   }

   public String getTimezone() {
      return this.timezone;
   }

   public String getManufacturer() {
      return this.manufacturer;
   }

   public void setBluetooth(boolean bluetooth) {
      this.bluetooth = bluetooth;
   }

   public void setAndroidId(String androidId) {
      this.androidId = androidId;
   }

   public byte getVersion() {
      return this.version;
   }

   public String getAppKey() {
      return this.appKey;
   }

   public String getAndroidId() {
      return this.androidId;
   }

   public void setSsid(String ssid) {
      this.ssid = ssid;
   }

   public void setModel(String model) {
      this.model = model;
   }

   public String getRegion() {
      return this.region;
   }

   public GpsMode getMode() {
      return this.mode;
   }

   public DataSource getKind() {
      return this.kind;
   }

   public MessageHeader getDetail() {
      return this.detail;
   }

   public RecordList3 getOption() {
      return this.option;
   }

   public void setOsVersion(String osVersion) {
      this.osVersion = osVersion;
   }

   public void setTag(String tag) {
      this.tag = tag;
   }

   public void setCarrier(String carrier) {
      this.carrier = carrier;
   }

   public String getSsid() {
      return this.ssid;
   }

   public NetworkType2 getState() {
      return this.state;
   }

   public void setAppKey(String appKey) {
      this.appKey = appKey;
   }

   public void setLatitude(double latitude) {
      this.latitude = latitude;
   }

   public void setRegion(String region) {
      this.region = region;
   }

   public void setSessionId(String sessionId) {
      this.sessionId = sessionId;
   }

   public void setMacAddress(String macAddress) {
      this.macAddress = macAddress;
   }

   // Encoded length in bytes; strings are measured in GBK.
   public int getSerializedSize() {
      // Starts at 1 for the leading byte, then the settings block, whose flags always take two
      // bytes.
      int size = 1 + 2;
      // Each string field is sized by Utf8Sizes.stringSize in GBK, so a non-ASCII character can
      // count as two bytes, not one.
      size += Utf8Sizes.stringSize(this.deviceName, gbkCharset);
      // Strings follow in a fixed order; if the encoder writes them in a different order, the
      // total still matches but the layout no longer does.
      size += Utf8Sizes.stringSize(this.serialNumber, gbkCharset);
      size += Utf8Sizes.stringSize(this.model, gbkCharset);
      size += Utf8Sizes.stringSize(this.imei, gbkCharset);
      size += Utf8Sizes.stringSize(this.brand, gbkCharset);
      size += Utf8Sizes.stringSize(this.manufacturer, gbkCharset);
      size += Utf8Sizes.stringSize(this.osVersion, gbkCharset);
      size += Utf8Sizes.stringSize(this.androidId, gbkCharset);
      size += Utf8Sizes.stringSize(this.macAddress, gbkCharset);
      size += Utf8Sizes.stringSize(this.ssid, gbkCharset);
      // A null location still costs one marker byte; a present one costs that byte plus its own
      // getLength(), so a 20-byte record adds 21.
      if (this.location == null) {
         ++size;
      } else {
         size += 1 + this.location.getLength();
      }

      size += Utf8Sizes.stringSize(this.carrier, gbkCharset);
      size += Utf8Sizes.stringSize(this.region, gbkCharset);
      size += Utf8Sizes.stringSize(this.timezone, gbkCharset);
      // Two one-byte slots are counted here for every value of every field.
      ++size;
      ++size;
      // This extra byte is counted only for DataSource.Hardware.
      if (this.kind == DataSource.Hardware) {
         ++size;
      }

      // Hardware and ThirdParty both add 4 + 4 + 2 = 10 bytes. Hardware also got the byte above,
      // so Hardware adds 11 in total, ThirdParty 10, and any other kind adds nothing here.
      if (this.kind == DataSource.Hardware || this.kind == DataSource.ThirdParty) {
         size += 4;
         size += 4;
         size += 2;
      }

      // One selector byte is always counted. Then detail wins over extra: if both are set, only
      // detail.getSize() counts. option is sized, or costs one byte when null, only when detail or
      // extra is present; with both null, option is not counted at all, even when it is set.
      ++size;
      if (this.detail != null) {
         size += this.detail.getSize();
         if (this.option != null) {
            size += this.option.getByteLength();
         } else {
            ++size;
         }
      } else if (this.extra != null) {
         size += this.extra.getSize();
         if (this.option != null) {
            size += this.option.getByteLength();
         } else {
            ++size;
         }
      }

      // result pays a leading byte plus byteSize(), or one byte when absent. status and report
      // below add only their own byteSize() with no extra byte, and one byte when null.
      if (this.result != null) {
         size += 1 + this.result.byteSize();
      } else {
         ++size;
      }

      if (this.status != null) {
         size += this.status.byteSize();
      } else {
         ++size;
      }

      if (this.report != null) {
         size += this.report.byteSize();
      } else {
         ++size;
      }

      size += Utf8Sizes.stringSize(this.tag, gbkCharset);
      // The payload always carries a two-byte length field, even when null. A 100-byte array adds
      // 102 and a null one adds 2, so an empty array and null give the same total.
      if (this.payload != null) {
         size += 2;
         size += this.payload.length;
      } else {
         size += 2;
      }

      // A fixed eight-byte tail closes every encoding, whatever the field values.
      size += 8;
      return size;
   }

   public ProtocolPacketHeader getExtra() {
      return this.extra;
   }

   public void setFormat(SerialFormat format) {
      this.format = format;
   }

   @Override
   public AndroidVersion getMessageType() {
      return AndroidVersion.V44;
   }

   public void setLanguage(Language language) {
      this.language = language;
   }

   public void setSettings(StatusFlags settings) {
      this.settings = settings;
   }

   public void setLocation(SubRecord location) {
      this.location = location;
   }

   public void setState(NetworkType2 state) {
      this.state = state;
   }

   public void setKind(DataSource kind) {
      this.kind = kind;
   }

   public void setMode(GpsMode mode) {
      this.mode = mode;
   }

   public void setLongitude(double longitude) {
      this.longitude = longitude;
   }

   public void setLevel(short level) {
      this.level = level;
   }

   public void setDetail(MessageHeader detail) {
      this.detail = detail;
   }

   public void setExtra(ProtocolPacketHeader extra) {
      this.extra = extra;
   }

   public void setOption(RecordList3 option) {
      this.option = option;
   }

   public void setResult(Frame result) {
      this.result = result;
   }

   public void setStatus(RecordList status) {
      this.status = status;
   }

   public void setReport(GeoPointList report) {
      this.report = report;
   }

   public void setPayload(byte[] payload) {
      this.payload = payload;
   }

   @Override
   public void handleMessage(ApsRequestBean source) {
      this.setBluetooth(source.isCompressed());
      this.setWifi(source.isSecure());
      this.setHeader(source.getHeader());
      this.setSensor(source.isEncrypted());
      this.setCamera(source.isLegacyMode());
      this.setGps(source.isForceUpdate());
      this.setAppKey(source.getToken());
      this.setNavi(source.isRetry());
      this.setUserName(source.getAppKey());
      this.setSessionId(source.getSessionId());
      this.setLanguage(source.getLanguage());
      this.setFormat(source.getFormat());
      this.setAudio(source.isStreaming());
      this.setAndroidId(source.getNetworkType());
      // Location, gps, sensor and body are converted only when present. A null source member
      // leaves the field null, which getSerializedSize then counts as a one-byte marker.
      this.setExtra(source.getLocation() == null ? null : source.getLocation().toPacketInfo());
      this.setRegion(source.getDeviceToken());
      this.setMode(source.getMode());
      this.setKind(source.getPlatform());
      this.setDetail(source.getGps() == null ? null : source.getGps().toInfo());
      this.setOption(source.getSensor() == null ? null : source.getSensor().toRecordList());
      this.setHeader(source.getHeader());
      this.setMacAddress(source.getCarrier());
      this.setSsid(source.getLocale());
      this.setState(source.getDeviceType());
      this.setModel(source.getTimestamp());
      this.setLongitude(source.getLongitude());
      this.setLatitude(source.getLatitude());
      this.setSerialNumber(source.getSignature());
      this.setResult(source.getBody() != null ? source.getBody().toSummary() : null);
      this.setBrand(source.getChannel());
      // status and report take the source objects directly, with no conversion and no copy made
      // here, so they are shared with the source bean.
      this.setStatus(source.getPayload());
      this.setTimezone(source.getServiceName());
      this.setManufacturer(source.getModel());
      this.setOsVersion(source.getOs());
      this.setTag(source.getTag());
      this.setLevel(source.getFlags());
      this.setBluetooth(source.isCompressed());
      this.setWifi(source.isSecure());
      this.setGps(source.isForceUpdate());
      this.setSettings(source.getConfig());
      this.setSensor(source.isEncrypted());
      this.setFormat(source.getFormat());
      this.setCamera(source.isLegacyMode());
      this.setLanguage(source.getLanguage());
      this.setAudio(source.isStreaming());
      this.setCarrier(source.getClientVersion());
      this.setImei(source.getRegion());
      this.setLocation(source.getSessionInfo());
      this.setDeviceName(source.getUserId());
      this.setReport(source.getResponse());
      this.setPayload(source.getRawData());
      this.setExtra(source.getLocation() == null ? null : source.getLocation().toPacketInfo());
      this.setLatitude(source.getLatitude());
   }
}
