/*
 * Holds a device location report and computes how many bytes its encoded form takes. handleMessage
 * fills the fields from a request bean. The fields cover flags, device and app strings, a cell
 * block, a location section, wifi or gsm parts with sensor data, GPS and extra records, a remark
 * and a raw payload. computeSize adds a GBK length for each string and a fixed size for each
 * optional part, or a one- or two-byte placeholder when the part is absent. getMessageType reports
 * the V43 type to the base class.
 */
package unnamed;

import java.nio.charset.Charset;

public class LocationReport extends BaseConfig {
    /**
     * All string lengths in computeSize are measured in GBK, so a Chinese character usually counts
     * two bytes rather than the three it takes in UTF-8.
     */
    public static Charset CHARSET = Charset.forName("GBK");
    public FlagSet header = new FlagSet();
    public boolean hasSpeed = false;
    public boolean hasHeading = false;
    public boolean hasAltitude = false;
    public boolean hasAccuracy = false;
    public boolean hasBearing = false;
    public String deviceId = null;
    public boolean mock = false;
    public String imei = null;
    public String imsi = null;
    /**
     * Defaults that stay in effect when no setter or handleMessage call replaces them.
     */
    public SerialFormat format = SerialFormat.XML;
    public Language language = Language.CHINESE;
    public boolean encrypted = false;
    public byte version = 1;
    /**
     * computeSize starts from netInfo.getVersion() + 1, so netInfo must be non-null whenever the
     * size is computed, including after handleMessage sets it from the bean's config.
     */
    public StatusFlags netInfo = new StatusFlags();

    public String getImei() {
        return imei;
    }

    public String getModel() {
        return model;
    }

    public String getRemark() {
        return remark;
    }

    public short getSatellites() {
        return satellites;
    }

    public String appKey = null;
    public String userId = null;
    public String token = null;
    public String packageName = null;
    public String appVersion = null;
    public String osVersion = null;
    public String model = null;
    public String brand = null;
    public String manufacturer = null;
    public String serialNo = null;
    /**
     * Optional cell block; computeSize counts one length byte plus its getLength(), or only that
     * byte when null.
     */
    public SubRecord cellInfo = null;

    public StatusFlags getNetInfo() {
        return netInfo;
    }

    public SerialFormat getFormat() {
        return format;
    }

    public Language getLanguage() {
        return language;
    }

    public String networkType = null;
    public String carrier = null;
    public String address = null;
    public NetworkType2 source = NetworkType2.Unknown;
    /**
     * With the default Hardware provider, computeSize counts 1 extra byte plus 10 for two ints and
     * a short; ThirdParty counts just the 10, and any other provider counts neither.
     */
    public DataSource provider = DataSource.Hardware;
    public GpsMode coordSystem = GpsMode.Real;
    public double latitude = 0.0;
    public double longitude = 0.0;
    public short satellites = 0;
    /**
     * wifi and gsm are alternatives in computeSize: when wifi is set, gsm is not counted at all.
     */
    public MessageHeader wifi = null;
    public ProtocolPacketHeader gsm = null;
    /**
     * sensorInfo is only counted alongside wifi or gsm; with neither set it adds nothing, not even
     * its placeholder byte.
     */
    public RecordList3 sensorInfo = null;
    public Frame gpsInfo = null;
    public RecordList extraInfo = null;
    public String remark = null;
    /**
     * Raw bytes sized with a two-byte length prefix; null still costs the two prefix bytes.
     */
    public byte[] payload = null;


    public String getNetworkType() {
        return networkType;
    }

    public String getPackageName() {
        return packageName;
    }

    public SubRecord getCellInfo() {
        return cellInfo;
    }

    public String getAppKey() {
        return appKey;
    }

    public byte[] getPayload() {
        return payload;
    }

    public boolean getHasAccuracy() {
        return hasAccuracy;
    }

    public boolean getHasAltitude() {
        return hasAltitude;
    }

    public boolean getHasSpeed() {
        return hasSpeed;
    }

    public boolean getHasBearing() {
        return hasBearing;
    }

    public boolean getHasHeading() {
        return hasHeading;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean getMock() {
        return mock;
    }

    public FlagSet getHeader() {
        return header;
    }

    public String getToken() {
        return token;
    }

    public String getImsi() {
        return imsi;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getUserId() {
        return userId;
    }

    public double getLatitude() {
        return latitude;
    }

    public Frame getGpsInfo() {
        return gpsInfo;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public RecordList getExtraInfo() {
        return extraInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public byte getVersion() {
        return version;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getBrand() {
        return brand;
    }

    public String getCarrier() {
        return carrier;
    }

    public GpsMode getCoordSystem() {
        return coordSystem;
    }

    public DataSource getProvider() {
        return provider;
    }

    public MessageHeader getWifi() {
        return wifi;
    }

    public RecordList3 getSensorInfo() {
        return sensorInfo;
    }

    public void setHeader(FlagSet header) {
        this.header = header;
    }
    public void setHasAccuracy(boolean hasAccuracy) {
        this.hasAccuracy = hasAccuracy;
    }

    public void setHasAltitude(boolean hasAltitude) {
        this.hasAltitude = hasAltitude;
    }

    public void setHasSpeed(boolean hasSpeed) {
        this.hasSpeed = hasSpeed;
    }

    public void setHasBearing(boolean hasBearing) {
        this.hasBearing = hasBearing;
    }

    public void setHasHeading(boolean hasHeading) {
        this.hasHeading = hasHeading;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }
    public void setMock(boolean mock) {
        this.mock = mock;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
    public void setImei(String imei) {
        this.imei = imei;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
    public void setBrand(String brand) {
        this.brand = brand;
    }
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
    public void setToken(String token) {
        this.token = token;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setModel(String model) {
        this.model = model;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public NetworkType2 getSource() {
        return source;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Returns the byte length of the encoded report by summing each section in layout order.
     * Worked example for the tail: gpsInfo null adds 1, extraInfo null adds 1, a 5-byte payload
     * adds 2+5 = 7, and the trailer adds 8, giving 17 bytes plus the remark's encoded length.
     */
    public int computeSize() {
        int size = netInfo.getVersion() + 1;
        size += StringCodec.encodedLength(appKey, CHARSET);
        size += StringCodec.encodedLength(userId, CHARSET);
        size += StringCodec.encodedLength(token, CHARSET);
        size += StringCodec.encodedLength(packageName, CHARSET);
        size += StringCodec.encodedLength(appVersion, CHARSET);
        size += StringCodec.encodedLength(osVersion, CHARSET);
        size += StringCodec.encodedLength(model, CHARSET);
        size += StringCodec.encodedLength(brand, CHARSET);
        size += StringCodec.encodedLength(manufacturer, CHARSET);
        size += StringCodec.encodedLength(serialNo, CHARSET);
        // Parsed as null ? 1 : (1 + getLength()), so a record of length n costs n + 1 bytes.
        size += this.cellInfo == null?1:1 + this.cellInfo.getLength();
        size += StringCodec.encodedLength(networkType, CHARSET);
        size += StringCodec.encodedLength(carrier, CHARSET);
        size += StringCodec.encodedLength(address, CHARSET);
        // Two fixed one-byte fields follow the strings.
        ++size;
        ++size;
        if(this.provider == DataSource.Hardware) {
            ++size;
        }

        if(this.provider == DataSource.Hardware || this.provider == DataSource.ThirdParty) {
            size += 4;
            size += 4;
            size += 2;
        }

        // One byte always precedes the wifi/gsm section, whether or not either part is present.
        ++size;
        if(this.wifi != null) {
            size += this.wifi.getSize();
            if(this.sensorInfo != null) {
                size += this.sensorInfo.getByteLength();
            } else {
                ++size;
            }
        } else if(this.gsm != null) {
            size += this.gsm.getSize();
            if(this.sensorInfo != null) {
                size += this.sensorInfo.getByteLength();
            } else {
                ++size;
            }
        }

        // gpsInfo takes a presence byte plus its own size, or the presence byte alone.
        if(this.gpsInfo != null) {
            ++size;
            size += this.gpsInfo.byteSize();
        } else {
            ++size;
        }

        // extraInfo has no separate presence byte: its byteSize is used as is, and absence costs
        // one byte.
        if(this.extraInfo != null) {
            size += this.extraInfo.byteSize();
        } else {
            ++size;
        }

        size += StringCodec.encodedLength(remark, CHARSET);
        if(this.payload != null) {
            size += 2;
            size += this.payload.length;
        } else {
            size += 2;
        }

        // Fixed 8-byte trailer after the payload.
        size += 8;
        return size;
    }

    public ProtocolPacketHeader getGsm() {
        return gsm;
    }

    public void setFormat(SerialFormat format) {
        this.format = format;
    }

    /**
     * Tells the base class which message type this report is encoded as.
     */
    @Override
    public AndroidVersion getMessageType() {
        return AndroidVersion.V43;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public void setNetInfo(StatusFlags netInfo) {
        this.netInfo = netInfo;
    }
    public void setCellInfo(SubRecord cellInfo) {
        this.cellInfo = cellInfo;
    }

    public void setSource(NetworkType2 source) {
        this.source = source;
    }

    public void setProvider(DataSource provider) {
        this.provider = provider;
    }

    public void setCoordSystem(GpsMode coordSystem) {
        this.coordSystem = coordSystem;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSatellites(short satellites) {
        this.satellites = satellites;
    }

    public void setWifi(MessageHeader wifi) {
        this.wifi = wifi;
    }

    public void setGsm(ProtocolPacketHeader gsm) {
        this.gsm = gsm;
    }

    public void setSensorInfo(RecordList3 sensorInfo) {
        this.sensorInfo = sensorInfo;
    }

    public void setGpsInfo(Frame gpsInfo) {
        this.gpsInfo = gpsInfo;
    }

    public void setExtraInfo(RecordList extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }


    /**
     * Fills the report from the request bean. Many setters run twice, and the later call wins. For
     * example, netInfo ends up as getConfig(), header as getHeader(), brand as getNetworkType()
     * and payload as getRawData().
     */
    @Override
    public void handleMessage(ApsRequestBean apsBean) {
        // netInfo, networkType, packageName, cellInfo, appKey and payload are set only once, in
        // the closing lines, so they keep their previous values until the whole method has run.
        setHasAccuracy(apsBean.isCompressed());
        setHasAltitude(apsBean.isSecure());
        setHeader(apsBean.getHeader());
        setHasBearing(apsBean.isEncrypted());
        setHasSpeed(apsBean.isLegacyMode());
        setHasHeading(apsBean.isForceUpdate());
        setDeviceId(apsBean.getToken());
        setMock(apsBean.isRetry());
        setImei(apsBean.getAppKey());
        setImsi(apsBean.getSessionId());
        setLanguage(apsBean.getLanguage());
        setFormat(apsBean.getFormat());
        setEncrypted(apsBean.isStreaming());
        setBrand(apsBean.getNetworkType());
        // Guards against a null location before reading its packet info.
        setGsm(apsBean.getLocation() == null ? null : apsBean.getLocation().toPacketInfo());
        setCarrier(apsBean.getDeviceToken());
        setCoordSystem(apsBean.getMode());
        setProvider(apsBean.getPlatform());
        // Same null guard for the GPS and sensor sources: an absent source leaves the field null,
        // which computeSize then treats as an absent part.
        setWifi(apsBean.getGps() == null ? null : apsBean.getGps().toInfo());
        setSensorInfo(apsBean.getSensor() == null ? null : apsBean.getSensor().toRecordList());
        setHeader(apsBean.getHeader());
        setManufacturer(apsBean.getCarrier());
        setSerialNo(apsBean.getLocale());
        setSource(apsBean.getDeviceType());
        setToken(apsBean.getTimestamp());
        setLongitude(apsBean.getLongitude());
        setLatitude(apsBean.getLatitude());
        setUserId(apsBean.getSignature());
        // getBody() feeds gpsInfo; null here makes computeSize count a single byte for it.
        setGpsInfo(apsBean.getBody() != null ? apsBean.getBody().toSummary() : null);
        setAppVersion(apsBean.getChannel());
        setExtraInfo(apsBean.getPayload());
        setAddress(apsBean.getServiceName());
        setOsVersion(apsBean.getModel());
        setModel(apsBean.getOs());
        setRemark(apsBean.getTag());
        setSatellites(apsBean.getFlags());
        setHasAccuracy(apsBean.isCompressed());
        setHasAltitude(apsBean.isSecure());
        setHasHeading(apsBean.isForceUpdate());
        setNetInfo(apsBean.getConfig());
        setHasBearing(apsBean.isEncrypted());
        setFormat(apsBean.getFormat());
        setHasSpeed(apsBean.isLegacyMode());
        setLanguage(apsBean.getLanguage());
        setEncrypted(apsBean.isStreaming());
        setNetworkType(apsBean.getClientVersion());
        setPackageName(apsBean.getRegion());
        // cellInfo and payload are passed through without conversion; null values give the 1-byte
        // and 2-byte placeholder sizes in computeSize.
        setCellInfo(apsBean.getSessionInfo());
        setAppKey(apsBean.getUserId());
        setPayload(apsBean.getRawData());
    }
}
