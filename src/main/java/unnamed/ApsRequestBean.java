/*
 * Holds the settings and data of one request as public, mutable fields, with getters and setters
 * for most of them, and is marked for fastjson under the type name "ApsRequestBean". Nothing is
 * checked on assignment. Most reference fields start null, header, extraHeaders, params and config
 * start as new empty objects, and the enum fields start at fixed defaults. The one method with
 * logic, createMessageHandler, reads version to choose a BaseConfig subclass, passes this bean to
 * that handler's handleMessage and returns the handler, so version and the other fields must be
 * set before it is called.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONType;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求包含的主体数据对象实体,包含了前期的请求配置参数等信息
 */
@JSONType(typeName = "ApsRequestBean")
public class ApsRequestBean {
    /**
     * Starts null, and createMessageHandler throws InvalidValueException unless this holds one of
     * the versions it tests.
     */
    public AndroidVersion version = null;
    /**
     * Created with the bean and has no setter, so it is only null if a caller writes null to the
     * public field; getHeader hands out this same object, so changes made through it change the
     * bean.
     */
    public FlagSet header = new FlagSet();
    /**
     * Only readable through the deprecated isLegacyMode; it has no setter, so it changes only by
     * writing the public field.
     */
    public boolean legacyMode = false;
    public boolean forceUpdate = false;
    public boolean secure = false;
    public boolean compressed = false;
    public boolean encrypted = false;
    /**
     * token, appKey and sessionId have getters but no setters, so they are filled by writing the
     * public fields directly, which fastjson can also do.
     */
    public String token = null;
    public boolean retry = false;
    public String appKey = null;
    public String sessionId = null;
    /**
     * Starts as an empty HashMap; getExtraHeaders returns this live map, so entries put through
     * the getter land in the bean, and no setter exists to replace it.
     */
    public Map<String, String> extraHeaders = new HashMap<String, String>();
    /**
     * XML and CHINESE apply to every bean that never assigns format or language, since neither
     * field has a setter.
     */
    public SerialFormat format = SerialFormat.XML;
    public Language language = Language.CHINESE;
    public boolean streaming = false;
    /**
     * Like extraHeaders, this is an empty live map returned by getParams, with no setter.
     */
    public Map<String, String> params = new HashMap<String, String>();
    /**
     * Starts as a new StatusFlags, but setConfig accepts any value, null included, so getConfig
     * can return null after such a call.
     */
    public StatusFlags config = new StatusFlags();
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
    public SubRecord sessionInfo = null;
    public String clientVersion = null;
    public String deviceToken = null;
    public String city = null;
    public String regionCode = null;
    public String serviceName = null;
    /**
     * deviceType, platform and mode start at Unknown, Hardware and Real; deviceType and platform
     * have setters, while mode is only read through getMode.
     */
    public NetworkType2 deviceType = NetworkType2.Unknown;
    public DataSource platform = DataSource.Hardware;
    public GpsMode mode = GpsMode.Real;
    /**
     * latitude and longitude default to 0 and have only getters, so a bean whose fields were never
     * written reports the point 0, 0.
     */
    public double latitude = 0D;
    public double longitude = 0D;
    public short flags = 0;
    public CellSignalInfo gps = null;
    public NetworkInfoPacket location = null;
    public Anchor sensor = null;
    public String taskId = null;
    public CellList route = null;
    public PacketBody body = null;
    public RecordList payload = null;
    public GeoPointList response = null;
    public String tag = null;
    public GeoContext context = null;
    public PacketList extra = null;
    public BytePayload session = null;
    /**
     * getRawData and setRawData pass the array reference itself, so later changes to the caller's
     * array show up in this bean.
     */
    public byte[] rawData = null;
    public CellHistory upload = null;
    public String encoding = null;
    public GpsPointList option = null;
    public String remark = null;
    /**
     * Getter only, as are streaming and retry; none of the three has a setter.
     */
    public boolean sync = false;

    public RecordList getPayload() {
        return payload;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTaskId() {
        return taskId;
    }

    public CellList getRoute() {
        return route;
    }

    public String getRemark() {
        return remark;
    }

    public String getModel() {
        return model;
    }

    public String getAppKey() {
        return appKey;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getOs() {
        return os;
    }

    public String getTag() {
        return tag;
    }

    public short getFlags() {
        return flags;
    }

    public StatusFlags getConfig() {
        return config;
    }

    public SerialFormat getFormat() {
        return format;
    }

    public Language getLanguage() {
        return language;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getRegion() {
        return region;
    }

    public SubRecord getSessionInfo() {
        return sessionInfo;
    }

    public String getEncoding() {
        return encoding;
    }

    public String getUserId() {
        return userId;
    }

    public GeoPointList getResponse() {
        return response;
    }

    public byte[] getRawData() {
        return rawData;
    }

    public String getCity() {
        return city;
    }

    public AndroidVersion getVersion() {
        return version;
    }

    public boolean isSync() {
        return sync;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setVersion(AndroidVersion version) {
        this.version = version;
    }

    @Deprecated
    public boolean isLegacyMode() {
        return legacyMode;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public boolean isRetry() {
        return retry;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    // 按协议版本选择对应的消息处理器
    public BaseConfig createMessageHandler() {
        BaseConfig handler;
        // Versions are compared with ==, and the first matching branch wins; for example V49
        // builds a V49MessageHandler and V42 a ProtocolConfig2.
        if (version == AndroidVersion.V53) {
            handler = new ServiceConfig();
        } else if (version == AndroidVersion.V52) {
            handler = new SdkConfig();
        } else if (version == AndroidVersion.V51) {
            handler = new VehicleInfo();
        } else if (version == AndroidVersion.V50) {
            handler = new DeviceProfile2();
        } else if (version == AndroidVersion.V49) {
            handler = new V49MessageHandler();
        } else if (version == AndroidVersion.V48) {
            handler = new DeviceProfile();
        } else if (version == AndroidVersion.V47) {
            handler = new RequestParams();
        } else if (version == AndroidVersion.V46) {
            handler = new AutoInfoPacket();
        } else if (version == AndroidVersion.V45) {
            handler = new Request();
        } else if (version == AndroidVersion.V44) {
            handler = new ConfigPayload();
        } else if (version == AndroidVersion.V43) {
            handler = new LocationReport();
        } else if (version == AndroidVersion.V42) {
            handler = new ProtocolConfig2();
        } else if (version == AndroidVersion.V41) {
            handler = new V41MessageHandler();
        } else if (version == AndroidVersion.V40) {
            handler = new V40MessageHandler();
        } else if (version == AndroidVersion.V30) {
            // V30, V20 and V10 all build a DeviceLocationInfo, so those three versions get the
            // same handler class.
            handler = new DeviceLocationInfo();
        } else if (version == AndroidVersion.V20) {
            handler = new DeviceLocationInfo();
        } else if (version == AndroidVersion.V10) {
            handler = new DeviceLocationInfo();
        } else {
            // Reached when version is null or a value no branch tests; the exception carries the
            // field name and the value, and no handler is built.
            throw new InvalidValueException("ApsRequestBean.version", version);
        }

        // handleMessage receives this bean before the handler is returned, so the bean's fields
        // should be filled first; an exception from handleMessage reaches the caller and no
        // handler is returned.
        handler.handleMessage(this);
        return handler;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setServiceName(String serv) {
        this.serviceName = serv;
    }

    public DataSource getPlatform() {
        return platform;
    }

    public CellSignalInfo getGps() {
        return gps;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public FlagSet getHeader() {
        return header;
    }

    public void setClientVersion(String version) {
        this.clientVersion = version;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setUserId(String id) {
        this.userId = id;
    }

    public String getLocale() {
        return locale;
    }

    public NetworkType2 getDeviceType() {
        return deviceType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getSignature() {
        return signature;
    }

    public double getLatitude() {
        return latitude;
    }

    public PacketBody getBody() {
        return body;
    }

    public String getChannel() {
        return channel;
    }

    public void setCompressed(boolean isCompressed) {
        this.compressed = isCompressed;
    }

    public String getToken() {
        return token;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setCarrier(String carrierName) {
        this.carrier = carrierName;
    }

    public NetworkInfoPacket getLocation() {
        return location;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public GeoContext getContext() {
        return context;
    }

    public BytePayload getSession() {
        return session;
    }

    public GpsMode getMode() {
        return mode;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Anchor getSensor() {
        return sensor;
    }

    public Map<String, String> getExtraHeaders() {
        return extraHeaders;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public GpsPointList getOption() {
        return option;
    }

    public CellHistory getUpload() {
        return upload;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConfig(StatusFlags config) {
        this.config = config;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public PacketList getExtra() {
        return extra;
    }

    public void setSessionInfo(SubRecord sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setDeviceType(NetworkType2 deviceType) {
        this.deviceType = deviceType;
    }

    public void setPlatform(DataSource platform) {
        this.platform = platform;
    }

    public void setGps(CellSignalInfo gps) {
        this.gps = gps;
    }

    public void setLocation(NetworkInfoPacket location) {
        this.location = location;
    }

    public void setSensor(Anchor sensor) {
        this.sensor = sensor;
    }

    public void setRoute(CellList route) {
        this.route = route;
    }

    public void setBody(PacketBody body) {
        this.body = body;
    }

    public void setPayload(RecordList payload) {
        this.payload = payload;
    }

    public void setResponse(GeoPointList response) {
        this.response = response;
    }

    public void setContext(GeoContext context) {
        this.context = context;
    }

    public void setExtra(PacketList extra) {
        this.extra = extra;
    }

    public void setSession(BytePayload session) {
        this.session = session;
    }

    public void setRawData(byte[] rawData) {
        this.rawData = rawData;
    }

    public void setUpload(CellHistory upload) {
        this.upload = upload;
    }

    public void setOption(GpsPointList option) {
        this.option = option;
    }
}
