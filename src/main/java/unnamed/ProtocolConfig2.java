/*
 * Holds the fields of one outgoing location request. handleMessage fills them from an
 * ApsRequestBean, and plain getters and setters expose them. getEncodedLength adds up the bytes
 * those fields take in a binary body: strings are measured in GBK, an absent part costs a marker
 * byte or two, and some fields are counted only for certain source types. getMessageType always
 * reports AndroidVersion.V42. The length reflects whatever the fields hold when it is called, so
 * it is only meaningful once they are filled.
 */
package unnamed;

import java.nio.charset.Charset;

public class ProtocolConfig2 extends BaseConfig {
    /**
     * A single GBK charset shared by all instances; every string in getEncodedLength is measured
     * with it.
     */
    public static Charset charset = Charset.forName("GBK");
    /**
     * setFlagSet replaces the whole object; handleMessage takes it from the request's getHeader.
     */
    public FlagSet flagSet = new FlagSet();
    public boolean legacyMode = false;
    public boolean debugMode = false;
    public boolean secure = false;
    public boolean locked = false;
    public boolean encrypted = false;
    public String token = null;
    public boolean retry = false;
    public String appKey = null;
    public String sessionId = null;
    /**
     * XML format and Chinese language are defaults only, until handleMessage copies the request's
     * values.
     */
    public SerialFormat format = SerialFormat.XML;
    public Language language = Language.CHINESE;
    public boolean streaming = false;
    /**
     * Starts at 1; this class has no setter for it.
     */
    public byte protocolVersion = 1;
    /**
     * getEncodedLength starts from this object's getVersion(), so it must not be null when the
     * length is computed. handleMessage replaces it with the request's getConfig().
     */
    public StatusFlags header = new StatusFlags();
    public String userId = null;
    public String signature = null;
    public String timestamp = null;
    public String region = null;
    public String channel = null;
    public String model = null;
    public String os = null;
    public String networkType = null;
    public String carrier = null;
    public String locale = null;
    public SubRecord extra = null;
    public String clientVersion = null;
    public String deviceToken = null;
    public String serviceName = null;
    /**
     * Defaults are Unknown, Hardware and Real; with the Hardware default, getEncodedLength counts
     * the extra source-dependent bytes.
     */
    public NetworkType2 deviceType = NetworkType2.Unknown;
    public DataSource sourceType = DataSource.Hardware;
    public GpsMode locationType = GpsMode.Real;
    /**
     * Set from the request; their values do not change getEncodedLength, only sourceType does.
     */
    public double latitude = 0.0d;
    public double longitude = 0.0d;
    public short flags = 0;
    /**
     * Optional sub-records. gps and cell are alternatives with gps taking precedence, and wifi is
     * counted only alongside one of them.
     */
    public MessageHeader gps = null;
    public ProtocolPacketHeader cell = null;
    public RecordList3 wifi = null;
    public Frame sensor = null;
    public RecordList2 camera = null;
    public String tag = null;
    public byte[] payload = null;

    public String getAppKey() {
        return this.appKey;
    }

    public String getOs() {
        return this.os;
    }

    public String getTag() {
        return this.tag;
    }

    public short getFlags() {
        return this.flags;
    }

    public StatusFlags getHeader() {
        return this.header;
    }

    public SerialFormat getFormat() {
        return this.format;
    }

    public Language getLanguage() {
        return this.language;
    }

    public String getClientVersion() {
        return this.clientVersion;
    }

    public String getRegion() {
        return this.region;
    }

    public SubRecord getExtra() {
        return this.extra;
    }

    public String getUserId() {
        return this.userId;
    }

    public byte[] getPayload() {
        return this.payload;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public boolean isSecure() {
        return this.secure;
    }

    public boolean isLegacyMode() {
        return this.legacyMode;
    }

    public boolean isEncrypted() {
        return this.encrypted;
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }

    public boolean isStreaming() {
        return this.streaming;
    }

    public boolean isRetry() {
        return this.retry;
    }

    public void setFlagSet(FlagSet flagSet) {
        this.flagSet = flagSet;
    }

    public void setSecure(boolean z) {
        this.secure = z;
    }

    public void setLegacyMode(boolean z) {
        this.legacyMode = z;
    }

    public void setEncrypted(boolean z) {
        this.encrypted = z;
    }

    public void setDebugMode(boolean z) {
        this.debugMode = z;
    }

    public void setStreaming(boolean z) {
        this.streaming = z;
    }

    public void setRetry(boolean z) {
        this.retry = z;
    }

    public void setSignature(String str) {
        this.signature = str;
    }

    public void setChannel(String str) {
        this.channel = str;
    }

    public void setServiceName(String str) {
        this.serviceName = str;
    }

    public void setModel(String str) {
        this.model = str;
    }

    public void setAppKey(String str) {
        this.appKey = str;
    }

    public FlagSet getFlagSet() {
        return this.flagSet;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getCarrier() {
        return this.carrier;
    }

    public void setRegion(String str) {
        this.region = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getSignature() {
        return this.signature;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public Frame getSensor() {
        return this.sensor;
    }

    public String getChannel() {
        return this.channel;
    }

    public RecordList2 getCamera() {
        return this.camera;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public String getModel() {
        return this.model;
    }

    public void setLocked(boolean z) {
        this.locked = z;
    }

    public void setNetworkType(String str) {
        this.networkType = str;
    }

    public byte getProtocolVersion() {
        return this.protocolVersion;
    }

    public String getToken() {
        return this.token;
    }

    public String getNetworkType() {
        return this.networkType;
    }

    public void setLocale(String str) {
        this.locale = str;
    }

    public void setTimestamp(String str) {
        this.timestamp = str;
    }

    public String getDeviceToken() {
        return this.deviceToken;
    }

    public GpsMode getLocationType() {
        return this.locationType;
    }

    public DataSource getSourceType() {
        return this.sourceType;
    }

    public MessageHeader getGps() {
        return this.gps;
    }

    public RecordList3 getWifi() {
        return this.wifi;
    }

    public void setOs(String str) {
        this.os = str;
    }

    public void setTag(String str) {
        this.tag = str;
    }

    public void setClientVersion(String str) {
        this.clientVersion = str;
    }

    public String getLocale() {
        return this.locale;
    }

    public NetworkType2 getDeviceType() {
        return this.deviceType;
    }

    public void setToken(String str) {
        this.token = str;
    }

    public void setLatitude(double d) {
        this.latitude = d;
    }

    public void setDeviceToken(String str) {
        this.deviceToken = str;
    }

    public void setSessionId(String str) {
        this.sessionId = str;
    }

    public void setCarrier(String str) {
        this.carrier = str;
    }

    public int getEncodedLength() {
        // Seeds the total with header.getVersion() plus 1, then adds the first string.
        // StringCodec.encodedLength is called for every string field whether or not it is null.
        int length = this.header.getVersion() + 1 + StringCodec.encodedLength(this.userId, charset);
        length += StringCodec.encodedLength(this.signature, charset);
        length += StringCodec.encodedLength(this.timestamp, charset);
        length += StringCodec.encodedLength(this.region, charset);
        length += StringCodec.encodedLength(this.channel, charset);
        length += StringCodec.encodedLength(this.model, charset);
        length += StringCodec.encodedLength(this.os, charset);
        length += StringCodec.encodedLength(this.networkType, charset);
        length += StringCodec.encodedLength(this.carrier, charset);
        length += StringCodec.encodedLength(this.locale, charset);
        // extra costs one byte when null, otherwise its getLength() plus one.
        length = this.extra == null ? length + 1 : length + (this.extra.getLength() + 1);
        // After clientVersion, deviceToken and serviceName, two single bytes are added, this one
        // and the one on the next line, before the source-dependent part.
        length = (((length + StringCodec.encodedLength(this.clientVersion, charset)) + StringCodec.encodedLength(this.deviceToken, charset)) + StringCodec.encodedLength(this.serviceName, charset)) + 1;
        int i = length + 1;
        // A Hardware source adds one byte here, and Hardware or ThirdParty then add 4+4+2. So
        // Hardware adds 11, ThirdParty 10 and any other source 0. Example: a running total of 50
        // becomes 61 for Hardware and 60 for ThirdParty.
        if (this.sourceType == DataSource.Hardware) {
            i++;
        }
        if (this.sourceType == DataSource.Hardware || this.sourceType == DataSource.ThirdParty) {
            i += 4;
            i = (i + 4) + 2;
        }
        // One more byte, then the location part. gps is checked before cell; whichever is present
        // adds its size plus wifi's byte length, or 1 when wifi is null. With neither present,
        // nothing is added.
        length = i + 1;
        int partLength;
        if (this.gps != null) {
            length += this.gps.getSize();
            if (this.wifi != null) {
                partLength = this.wifi.getByteLength();
            } else {
                partLength = 1;
            }
            length += partLength;
        } else if (this.cell != null) {
            length += this.cell.getSize();
            if (this.wifi != null) {
                partLength = this.wifi.getByteLength();
            } else {
                partLength = 1;
            }
            length += partLength;
        }
        // sensor adds 1 plus its byteSize, or just 1 when null.
        if (this.sensor != null) {
            length++;
            length += this.sensor.byteSize();
        } else {
            length++;
        }
        // Unlike sensor, camera adds only its byteSize with no extra byte, or 1 when null.
        if (this.camera != null) {
            partLength = this.camera.byteSize();
        } else {
            partLength = 1;
        }
        length = (length + partLength) + StringCodec.encodedLength(this.tag, charset);
        // payload counts a 2-byte length plus its bytes, or the 2 bytes alone when null; for
        // example, a 300-byte payload adds 302.
        if (this.payload != null) {
            length += 2;
            length += this.payload.length;
        } else {
            length += 2;
        }
        // Eight trailing bytes close the total.
        return length + 8;
    }

    public ProtocolPacketHeader getCell() {
        return this.cell;
    }

    public void setFormat(SerialFormat serialFormat) {
        this.format = serialFormat;
    }

    @Override
    public AndroidVersion getMessageType() {
        // A fixed value, independent of the fields.
        return AndroidVersion.V42;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public void setHeader(StatusFlags statusFlags) {
        this.header = statusFlags;
    }

    public void setExtra(SubRecord subRecord) {
        this.extra = subRecord;
    }

    public void setDeviceType(NetworkType2 networkType2) {
        this.deviceType = networkType2;
    }

    public void setSourceType(DataSource dataSource) {
        this.sourceType = dataSource;
    }

    public void setLocationType(GpsMode gpsMode) {
        this.locationType = gpsMode;
    }

    public void setLongitude(double d) {
        this.longitude = d;
    }

    public void setFlags(short s) {
        this.flags = s;
    }

    public void setGps(MessageHeader msg) {
        this.gps = msg;
    }

    public void setCell(ProtocolPacketHeader phdr) {
        this.cell = phdr;
    }

    public void setWifi(RecordList3 records) {
        this.wifi = records;
    }

    public void setSensor(Frame frame) {
        this.sensor = frame;
    }

    public void setCamera(RecordList2 records) {
        this.camera = records;
    }

    public void setPayload(byte[] data) {
        this.payload = data;
    }

    /**
     * Copies the request into this config through the setters and converts nested request objects
     * into their record types. Several fields are set more than once; the later assignment is the
     * one that stays.
     */
    @Override
    public void handleMessage(ApsRequestBean dd) {
        // locked follows the request's compressed flag and debugMode its force-update flag, not
        // getters of the same name.
        setLocked(dd.isCompressed());
        setSecure(dd.isSecure());
        setFlagSet(dd.getHeader());
        setEncrypted(dd.isEncrypted());
        setLegacyMode(dd.isLegacyMode());
        setDebugMode(dd.isForceUpdate());
        setToken(dd.getToken());
        setRetry(dd.isRetry());
        setAppKey(dd.getAppKey());
        setSessionId(dd.getSessionId());
        setLanguage(dd.getLanguage());
        setFormat(dd.getFormat());
        setStreaming(dd.isStreaming());
        setNetworkType(dd.getNetworkType());
        NetworkInfoPacket location = dd.getLocation();
        RecordList2 recordList2 = null;
        // A nested object is converted only when present; a null request part leaves the matching
        // field null, and getEncodedLength then counts that part as absent.
        setCell(location == null ? null : dd.getLocation().toPacketInfo());
        setDeviceToken(dd.getDeviceToken());
        setLocationType(dd.getMode());
        setSourceType(dd.getPlatform());
        setGps(dd.getGps() == null ? null : dd.getGps().toInfo());
        // wifi is built from the request's sensor object and sensor from its body, so field names
        // differ between the two types.
        setWifi(dd.getSensor() == null ? null : dd.getSensor().toRecordList());
        setFlagSet(dd.getHeader());
        setCarrier(dd.getCarrier());
        setLocale(dd.getLocale());
        setDeviceType(dd.getDeviceType());
        setTimestamp(dd.getTimestamp());
        setLongitude(dd.getLongitude());
        setLatitude(dd.getLatitude());
        setSignature(dd.getSignature());
        setSensor(dd.getBody() == null ? null : dd.getBody().toSummary());
        setChannel(dd.getChannel());
        // camera comes from the gyro records of the request payload, while the raw bytes go to
        // payload separately.
        setCamera(dd.getPayload() != null ? dd.getPayload().toGyroRecords() : recordList2);
        setServiceName(dd.getServiceName());
        setModel(dd.getModel());
        setOs(dd.getOs());
        setTag(dd.getTag());
        setFlags(dd.getFlags());
        setLocked(dd.isCompressed());
        setSecure(dd.isSecure());
        setDebugMode(dd.isForceUpdate());
        // header takes getConfig(), the value getEncodedLength reads first; a null here makes that
        // call throw NullPointerException.
        setHeader(dd.getConfig());
        setEncrypted(dd.isEncrypted());
        setFormat(dd.getFormat());
        setLegacyMode(dd.isLegacyMode());
        setLanguage(dd.getLanguage());
        setStreaming(dd.isStreaming());
        setClientVersion(dd.getClientVersion());
        setRegion(dd.getRegion());
        setExtra(dd.getSessionInfo());
        setUserId(dd.getUserId());
        setPayload(dd.getRawData());
        // cell is rebuilt from the location captured at the start of the method.
        setCell(location == null ? null : location.toPacketInfo());
        setNetworkType(dd.getNetworkType());
    }
}
