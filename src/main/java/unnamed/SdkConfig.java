/*
 * Holds every field of one outgoing request and copies them from an ApsRequestBean in
 * handleMessage. getSerializedSize predicts the encoded byte count. Strings are measured with the
 * GBK charset through StringCodec, and nested records report their own lengths. Most optional
 * records still reserve a fixed one- or two-byte marker when null, so the size depends on which
 * fields are set as well as on their contents. The size reflects whatever the fields hold at the
 * moment of the call. identity must be non-null then, because the count starts from
 * identity.getVersion(). The class reports itself to BaseConfig as message type V52.
 */
package unnamed;

import java.nio.charset.Charset;

public class SdkConfig extends BaseConfig {
    /**
     * Shared by all instances and used for every string term in getSerializedSize, so replacing it
     * changes every string size.
     */
    public static Charset GBK_CHARSET = Charset.forName("GBK");
    /**
     * Starts as an empty FlagSet and is replaced, not merged, by setSettings and handleMessage.
     */
    public FlagSet settings = new FlagSet();
    public boolean autoRefresh = false;
    public boolean reportEnabled = false;
    public boolean debugMode = false;
    public boolean secure = false;
    public boolean offline = false;
    public String apiKey = null;
    public boolean cacheEnabled = false;
    public String endpoint = null;
    public String channel = null;
    /**
     * Until handleMessage or a setter replaces them, the defaults are XML format, Chinese
     * language, protocol version 1, Unknown network, Hardware source and Real GPS mode.
     */
    public SerialFormat format = SerialFormat.XML;
    public Language language = Language.CHINESE;
    public boolean compressed = false;
    public byte protocolVersion = 1;
    /**
     * Created non-null because getSerializedSize dereferences it without a check; after
     * setIdentity(null) that call throws NullPointerException.
     */
    public StatusFlags identity = new StatusFlags();
    public String deviceId = null;
    public String sessionKey = null;
    public String authToken = null;
    public String routeKey = null;
    public String serialNo = null;
    public String imei = null;
    public String wifiMac = null;
    public String simCode = null;
    public String userAgent = null;
    public String brand = null;
    public SubRecord location = null;
    public String appVersion = null;
    public String model = null;
    public String osVersion = null;
    public String packageName = null;
    public String deviceName = null;
    public NetworkType2 networkType = NetworkType2.Unknown;
    /**
     * sourceType also changes the encoded size: Hardware adds 11 bytes, ThirdParty adds 10, and
     * any other value adds none.
     */
    public DataSource sourceType = DataSource.Hardware;
    public GpsMode mode = GpsMode.Real;
    public double latitude = 0d;
    public double longitude = 0d;
    public short zoomLevel = 0;
    public CellSignalInfo tripInfo = null;
    public NetworkInfoPacket geoInfo = null;
    public Anchor trafficInfo = null;
    public String adCode = null;
    public CellList2 stationInfo = null;
    public PacketBody cameraInfo = null;
    public RecordList laneInfo = null;
    public GeoPointList routeResult = null;
    public String buildingId = null;
    public GeoContext ruleInfo = null;
    public PacketList weatherInfo = null;
    public BytePayload fenceInfo = null;
    /**
     * Sized as a two-byte prefix plus the raw bytes; null and an empty array both cost exactly
     * those 2 bytes.
     */
    public byte[] imageData = null;
    public CellHistory cityInfo = null;
    public String parkingName = null;
    public GpsPointList extraInfo = null;

    public double getLatitude() {
        return this.latitude;
    }

    public PacketBody getCameraInfo() {
        return this.cameraInfo;
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    public RecordList getLaneInfo() {
        return this.laneInfo;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getAdCode() {
        return this.adCode;
    }

    public CellList2 getStationInfo() {
        return this.stationInfo;
    }

    public String getImei() {
        return this.imei;
    }

    public String getEndpoint() {
        return this.endpoint;
    }

    public String getWifiMac() {
        return this.wifiMac;
    }

    public String getBuildingId() {
        return this.buildingId;
    }

    public short getZoomLevel() {
        return this.zoomLevel;
    }

    public StatusFlags getIdentity() {
        return this.identity;
    }

    public SerialFormat getFormat() {
        return this.format;
    }

    public Language getLanguage() {
        return this.language;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getRouteKey() {
        return this.routeKey;
    }

    public SubRecord getLocation() {
        return this.location;
    }

    public String getParkingName() {
        return this.parkingName;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public GeoPointList getRouteResult() {
        return this.routeResult;
    }

    public byte[] getImageData() {
        return this.imageData;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public boolean isSecure() {
        return this.secure;
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }

    public boolean isAutoRefresh() {
        return this.autoRefresh;
    }

    public void setSettings(FlagSet flags) {
        this.settings = flags;
    }

    public boolean isOffline() {
        return this.offline;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isReportEnabled() {
        return this.reportEnabled;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public boolean isCompressed() {
        return this.compressed;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public Anchor getTrafficInfo() {
        return this.trafficInfo;
    }

    public FlagSet getSettings() {
        return this.settings;
    }

    public void setRouteKey(String routeKey) {
        this.routeKey = routeKey;
    }

    public CellHistory getCityInfo() {
        return this.cityInfo;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    public String getBrand() {
        return this.brand;
    }

    public NetworkType2 getNetworkType() {
        return this.networkType;
    }

    public String getAuthToken() {
        return this.authToken;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getSessionKey() {
        return this.sessionKey;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public byte getProtocolVersion() {
        return this.protocolVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getApiKey() {
        return this.apiKey;
    }

    public String getSimCode() {
        return this.simCode;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Adds up the encoded length field by field in a fixed order. With every optional record null
     * and sourceType Hardware, the non-string terms total 38 bytes: 1 after the identity version,
     * 1 location marker, two 1-byte slots, 11 for Hardware, 1 more slot, six 1-byte and four
     * 2-byte null markers, and the 8-byte trailer. identity.getVersion() and the 18 GBK string
     * sizes are added to that.
     */
    public int getSerializedSize() {
        // The identity's version value is used directly as a byte count, with one more byte added.
        int size = this.identity.getVersion() + 1;
        // Ten string fields in a row, each sized by StringCodec.stringSize with GBK_CHARSET; the
        // later string fields are sized the same way.
        size += StringCodec.stringSize(this.deviceId, GBK_CHARSET);
        size += StringCodec.stringSize(this.sessionKey, GBK_CHARSET);
        size += StringCodec.stringSize(this.authToken, GBK_CHARSET);
        size += StringCodec.stringSize(this.routeKey, GBK_CHARSET);
        size += StringCodec.stringSize(this.serialNo, GBK_CHARSET);
        size += StringCodec.stringSize(this.imei, GBK_CHARSET);
        size += StringCodec.stringSize(this.wifiMac, GBK_CHARSET);
        size += StringCodec.stringSize(this.simCode, GBK_CHARSET);
        size += StringCodec.stringSize(this.userAgent, GBK_CHARSET);
        size += StringCodec.stringSize(this.brand, GBK_CHARSET);

        // location
        size += 1;
        // The location slot always costs one byte, and the record's own getLength() is added only
        // when location is set.
        if (this.location != null) {
            size += this.location.getLength();
        }

        size += StringCodec.stringSize(this.appVersion, GBK_CHARSET);
        size += StringCodec.stringSize(this.model, GBK_CHARSET);
        size += StringCodec.stringSize(this.osVersion, GBK_CHARSET);
        size += StringCodec.stringSize(this.packageName, GBK_CHARSET);
        size += StringCodec.stringSize(this.deviceName, GBK_CHARSET);
        // Two further one-byte slots that do not depend on any field.
        size += 1;
        size += 1;

        // Hardware gets an extra byte that ThirdParty does not; both then add the 10 bytes (4 + 4
        // + 2) below, so Hardware totals 11.
        if (this.sourceType == DataSource.Hardware) {
            size += 1;
        }

        if (this.sourceType == DataSource.Hardware || this.sourceType == DataSource.ThirdParty) {
            size += 4 + 4 + 2;
        }

        // One more fixed byte, counted whatever the fields hold.
        size += 1;

        // tripInfo
        if (this.tripInfo != null) {
            // tripInfo takes precedence over geoInfo, so when both are set only tripInfo is
            // counted. trafficInfo is sized only when one of the two is present, with a 1-byte
            // placeholder if it is null. When both are null this block adds nothing, not even a
            // marker.
            size += this.tripInfo.getLength();

            // trafficInfo
            if (this.trafficInfo != null) {
                size += this.trafficInfo.getLength();
            } else {
                size += 1;
            }
        } else if (this.geoInfo != null) {
            // Reached only when tripInfo is null; trafficInfo follows the same rule as in the
            // branch above.
            size += this.geoInfo.getLength();

            if (this.trafficInfo != null) {
                size += this.trafficInfo.getLength();
            } else {
                size += 1;
            }
        }

        size += StringCodec.stringSize(this.adCode, GBK_CHARSET);

        // stationInfo
        if (this.stationInfo != null) {
            // stationInfo, laneInfo, routeResult, cityInfo and extraInfo each fall back to a
            // 1-byte marker when null.
            size += this.stationInfo.getLength();
        } else {
            size += 1;
        }

        // cameraInfo
        if (this.cameraInfo != null) {
            // Unlike the other records, cameraInfo gets a 1-byte header on top of its size().
            size += 1 + this.cameraInfo.size();
        } else {
            size += 1;
        }

        // laneInfo
        if (this.laneInfo != null) {
            size += this.laneInfo.byteSize();
        } else {
            size += 1;
        }

        // routeResult
        if (this.routeResult != null) {
            size += this.routeResult.byteSize();
        } else {
            size += 1;
        }

        size += StringCodec.stringSize(this.buildingId, GBK_CHARSET);

        // ruleInfo
        if (this.ruleInfo != null) {
            // ruleInfo, weatherInfo and fenceInfo use 2-byte markers when null, unlike the 1-byte
            // markers above.
            size += this.ruleInfo.encodedLength();
        } else {
            size += 2;
        }

        // weatherInfo
        if (this.weatherInfo != null) {
            size += this.weatherInfo.getByteSize();
        } else {
            size += 2;
        }

        // fenceInfo
        if (this.fenceInfo != null) {
            size += this.fenceInfo.getSize();
        } else {
            size += 2;
        }

        // imageData
        if (this.imageData != null) {
            // A present array costs its 2-byte prefix plus its length; for example, 300 bytes of
            // image data add 302.
            size += 2;
            size += this.imageData.length;
        } else {
            size += 2;
        }

        // cityInfo
        if (this.cityInfo != null) {
            size += this.cityInfo.encodedLength();
        } else {
            size += 1;
        }

        size += StringCodec.stringSize(this.parkingName, GBK_CHARSET);

        // extraInfo
        if (this.extraInfo == null) {
            size += 1;
        } else {
            // extraInfo is measured with getSerializedSize rather than a length getter.
            size += this.extraInfo.getSerializedSize();
        }

        // Fixed 8-byte trailer, added whatever the fields hold.
        size += 8;

        return size;
    }

    public NetworkInfoPacket getGeoInfo() {
        return this.geoInfo;
    }

    public String getModel() {
        return this.model;
    }

    public GeoContext getRuleInfo() {
        return this.ruleInfo;
    }

    public BytePayload getFenceInfo() {
        return this.fenceInfo;
    }

    public GpsMode getMode() {
        return this.mode;
    }

    public DataSource getSourceType() {
        return this.sourceType;
    }

    public CellSignalInfo getTripInfo() {
        return this.tripInfo;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public GpsPointList getExtraInfo() {
        return this.extraInfo;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setFormat(SerialFormat format) {
        this.format = format;
    }

    public void setLatitude(double latitude) {
        // Stored as given; unlike CellLocation2, no rounding is applied.
        this.latitude = latitude;
    }

    public void setSimCode(String simCode) {
        this.simCode = simCode;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public PacketList getWeatherInfo() {
        return this.weatherInfo;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    @Override
    public AndroidVersion getMessageType() {
        // A fixed tag, not derived from any field or from protocolVersion.
        return AndroidVersion.V52;
    }

    public void setIdentity(StatusFlags identity) {
        this.identity = identity;
    }

    public void setLocation(SubRecord location) {
        this.location = location;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setNetworkType(NetworkType2 networkType) {
        this.networkType = networkType;
    }

    public void setSourceType(DataSource sourceType) {
        this.sourceType = sourceType;
    }

    public void setMode(GpsMode mode) {
        this.mode = mode;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setZoomLevel(short zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    /**
     * Once tripInfo is set, getSerializedSize ignores geoInfo.
     */
    public void setTripInfo(CellSignalInfo tripInfo) {
        this.tripInfo = tripInfo;
    }

    /**
     * Counted in the size only while tripInfo is null.
     */
    public void setGeoInfo(NetworkInfoPacket geoInfo) {
        this.geoInfo = geoInfo;
    }

    /**
     * Counted in the size only while tripInfo or geoInfo is set.
     */
    public void setTrafficInfo(Anchor trafficInfo) {
        this.trafficInfo = trafficInfo;
    }

    public void setStationInfo(CellList2 stationInfo) {
        this.stationInfo = stationInfo;
    }

    public void setCameraInfo(PacketBody cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public void setLaneInfo(RecordList laneInfo) {
        this.laneInfo = laneInfo;
    }

    public void setRouteResult(GeoPointList routeResult) {
        this.routeResult = routeResult;
    }

    public void setRuleInfo(GeoContext ruleInfo) {
        this.ruleInfo = ruleInfo;
    }

    public void setWeatherInfo(PacketList weatherInfo) {
        this.weatherInfo = weatherInfo;
    }

    public void setFenceInfo(BytePayload fenceInfo) {
        this.fenceInfo = fenceInfo;
    }

    /**
     * The array is stored by reference, so later changes to its contents are seen here, though the
     * size depends only on its length.
     */
    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public void setCityInfo(CellHistory cityInfo) {
        this.cityInfo = cityInfo;
    }

    public void setExtraInfo(GpsPointList extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Overwrites every instance field except protocolVersion, so a second call replaces all of
     * them, including with nulls. Each field is paired with a request getter by this list, not by
     * name: secure takes isCompressed(), debugMode takes isSecure(), apiKey takes getToken(), and
     * so on. Check the line before relying on a name.
     */
    @Override
    public void handleMessage(ApsRequestBean request) {
        this.setSecure(request.isCompressed());
        this.setDebugMode(request.isSecure());
        this.setSettings(request.getHeader());
        this.setOffline(request.isEncrypted());
        this.setAutoRefresh(request.isLegacyMode());
        this.setReportEnabled(request.isForceUpdate());
        this.setApiKey(request.getToken());
        this.setCacheEnabled(request.isRetry());
        this.setEndpoint(request.getAppKey());
        this.setChannel(request.getSessionId());
        this.setLanguage(request.getLanguage());
        this.setFormat(request.getFormat());
        this.setCompressed(request.isStreaming());
        this.setPackageName(request.getRegionCode());
        this.setSimCode(request.getNetworkType());
        this.setWeatherInfo(request.getExtra());
        this.setGeoInfo(request.getLocation());
        this.setModel(request.getDeviceToken());
        this.setRuleInfo(request.getContext());
        this.setFenceInfo(request.getSession());
        this.setMode(request.getMode());
        this.setSourceType(request.getPlatform());
        this.setTripInfo(request.getGps());
        this.setTrafficInfo(request.getSensor());
        this.setCityInfo(request.getUpload());
        this.setUserAgent(request.getCarrier());
        this.setBrand(request.getLocale());
        this.setNetworkType(request.getDeviceType());
        this.setAuthToken(request.getTimestamp());
        this.setLongitude(request.getLongitude());
        this.setLatitude(request.getLatitude());
        this.setSessionKey(request.getSignature());
        this.setCameraInfo(request.getBody());
        this.setSerialNo(request.getChannel());
        this.setLaneInfo(request.getPayload());
        this.setDeviceName(request.getServiceName());
        this.setAdCode(request.getTaskId());
        // getRoute() is called twice, and toNewCells() runs only when the route is non-null; a
        // null route leaves stationInfo null, which costs a 1-byte marker in the size.
        this.setStationInfo(request.getRoute() == null ? null : request.getRoute().toNewCells());
        this.setImei(request.getModel());
        this.setWifiMac(request.getOs());
        this.setBuildingId(request.getTag());
        this.setZoomLevel(request.getFlags());
        // If getConfig() returns null, the next getSerializedSize call throws, because
        // identity.getVersion() is read without a check.
        this.setIdentity(request.getConfig());
        this.setAppVersion(request.getClientVersion());
        this.setRouteKey(request.getRegion());
        this.setLocation(request.getSessionInfo());
        this.setDeviceId(request.getUserId());
        this.setRouteResult(request.getResponse());
        this.setImageData(request.getRawData());
        this.setOsVersion(request.getCity());
        this.setParkingName(request.getEncoding());
        this.setExtraInfo(request.getOption());
    }
}
