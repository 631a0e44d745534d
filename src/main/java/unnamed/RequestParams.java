package unnamed;

import java.nio.charset.Charset;

/**
 * The network location request in protocol version 4.7, filled from an ApsRequestBean and encoded
 * by RequestEncoder7: the client parameters, then the body in RequestEncoder7's order, sized by
 * getBodySize. Fields are named after the encoder's getters; the comments name the bean field.
 */
public class RequestParams extends BaseConfig {
    public static Charset CHARSET = Charset.forName("GBK");

    /** bean.token */
    public String appIp = null;
    /** bean.sessionId */
    public String host = null;
    /** bean.appKey */
    public String osInfo = null;
    /** bean.header */
    public FlagSet rc = new FlagSet();
    /** bean.compressed */
    public boolean gzipped = false;
    /** bean.encrypted */
    public boolean acceptEncoding = false;
    /** bean.legacyMode */
    public boolean responseCompressed = false;
    /** bean.forceUpdate */
    public boolean etCompressed = false;
    /** bean.retry */
    public boolean supportOmac = false;
    /** bean.secure */
    public boolean encrypted = false;
    /** bean.streaming */
    public boolean quickFlag = false;
    public SerialFormat routeType = SerialFormat.XML;
    public Language language = Language.CHINESE;

    /** The body's leading format byte. */
    public byte protocolFlag = 1;
    /** bean.config */
    public StatusFlags requestType = new StatusFlags();
    /** bean.userId, signature, timestamp, region, channel, model, os, networkType, carrier, locale */
    public String product = null;
    public String productVersion = null;
    public String deviceModel = null;
    public String osVersion = null;
    public String deviceId = null;
    public String networkType = null;
    public String carrier = null;
    public String apsSessionId = null;
    public String subscriberId = null;
    public String macAddress = null;
    /** bean.sessionInfo */
    public SubRecord stationList = null;
    /** bean.clientVersion, deviceToken, city, serviceName */
    public String locale = null;
    public String timeZone = null;
    public String userId = null;
    public String clientTag = null;
    /** bean.deviceType */
    public NetworkType2 locationMode = NetworkType2.Unknown;
    /** bean.platform */
    public DataSource dataSource = DataSource.Hardware;
    /** bean.mode */
    public GpsMode hardwareType = GpsMode.Real;
    public double longitude = 0D;
    public double latitude = 0D;
    /** bean.flags */
    public short accuracy = 0;
    /** bean.gps, location and sensor: the main GSM or CDMA cell and its neighbours */
    public CellSignalInfo gsmCell = null;
    public NetworkInfoPacket cdmaCell = null;
    public Anchor neighborCells = null;
    /** bean.taskId: the network operator */
    public String connectedWifi = null;
    /** bean.route */
    public CellList wifiList = null;
    /** bean.body */
    public PacketBody bluetoothInfo = null;
    /** bean.payload */
    public RecordList sensorInfo = null;
    /** bean.response */
    public GeoPointList extraInfo = null;
    /** bean.tag */
    public String remark = null;
    /** bean.context */
    public GeoContext gpsPoints = null;
    /** bean.extra */
    public PacketList mapRegions = null;
    /** bean.rawData */
    public byte[] extraData = null;

    @Override
    public AndroidVersion getMessageType() {
        return AndroidVersion.V47;
    }

    public AndroidVersion getVersion() {
        return getMessageType();
    }

    @Override
    public void handleMessage(ApsRequestBean bean) {
        appIp = bean.getToken();
        host = bean.getSessionId();
        osInfo = bean.getAppKey();
        rc = bean.getHeader();
        gzipped = bean.isCompressed();
        acceptEncoding = bean.isEncrypted();
        responseCompressed = bean.isLegacyMode();
        etCompressed = bean.isForceUpdate();
        supportOmac = bean.isRetry();
        encrypted = bean.isSecure();
        quickFlag = bean.isStreaming();
        routeType = bean.getFormat();
        language = bean.getLanguage();
        requestType = bean.getConfig();
        product = bean.getUserId();
        productVersion = bean.getSignature();
        deviceModel = bean.getTimestamp();
        osVersion = bean.getRegion();
        deviceId = bean.getChannel();
        networkType = bean.getModel();
        carrier = bean.getOs();
        apsSessionId = bean.getNetworkType();
        subscriberId = bean.getCarrier();
        macAddress = bean.getLocale();
        stationList = bean.getSessionInfo();
        locale = bean.getClientVersion();
        timeZone = bean.getDeviceToken();
        userId = bean.getCity();
        clientTag = bean.getServiceName();
        locationMode = bean.getDeviceType();
        dataSource = bean.getPlatform();
        hardwareType = bean.getMode();
        longitude = bean.getLongitude();
        latitude = bean.getLatitude();
        accuracy = bean.getFlags();
        gsmCell = bean.getGps();
        cdmaCell = bean.getLocation();
        neighborCells = bean.getSensor();
        connectedWifi = bean.getTaskId();
        wifiList = bean.getRoute();
        bluetoothInfo = bean.getBody();
        sensorInfo = bean.getPayload();
        extraInfo = bean.getResponse();
        remark = bean.getTag();
        gpsPoints = bean.getContext();
        mapRegions = bean.getExtra();
        extraData = bean.getRawData();
    }

    /**
     * The exact size of the body RequestEncoder7 writes, CRC included; each part is counted under
     * the same conditions the encoder writes it.
     */
    public int getBodySize() {
        int size = 1 + 2;
        size += StringCodec.stringSize(product, CHARSET);
        size += StringCodec.stringSize(productVersion, CHARSET);
        size += StringCodec.stringSize(deviceModel, CHARSET);
        size += StringCodec.stringSize(osVersion, CHARSET);
        size += StringCodec.stringSize(deviceId, CHARSET);
        size += StringCodec.stringSize(networkType, CHARSET);
        size += StringCodec.stringSize(carrier, CHARSET);
        size += StringCodec.stringSize(apsSessionId, CHARSET);
        size += StringCodec.stringSize(subscriberId, CHARSET);
        size += StringCodec.stringSize(macAddress, CHARSET);
        // A length byte, then the station bytes when present.
        size += stationList == null ? 1 : 1 + stationList.getLength();
        size += StringCodec.stringSize(locale, CHARSET);
        size += StringCodec.stringSize(timeZone, CHARSET);
        size += StringCodec.stringSize(userId, CHARSET);
        size += StringCodec.stringSize(clientTag, CHARSET);
        // Location mode and data source bytes, the hardware type only for Hardware, and the
        // coordinates and accuracy (4 + 4 + 2) for Hardware and ThirdParty.
        size += 2;
        if (dataSource == DataSource.Hardware) {
            size++;
        }
        if (dataSource == DataSource.Hardware || dataSource == DataSource.ThirdParty) {
            size += 10;
        }
        // The request-type byte, then a GSM cell winning over a CDMA cell, each followed by the
        // neighbours or a 0 byte.
        size++;
        if (gsmCell != null || cdmaCell != null) {
            size += gsmCell != null ? gsmCell.getLength() : cdmaCell.getLength();
            size += neighborCells == null ? 1 : neighborCells.getLength();
        }
        size += StringCodec.stringSize(connectedWifi, CHARSET);
        size += wifiList == null ? 1 : wifiList.getByteLength();
        size += bluetoothInfo == null ? 1 : 1 + bluetoothInfo.size();
        size += sensorInfo == null ? 1 : sensorInfo.byteSize();
        size += extraInfo == null ? 1 : extraInfo.byteSize();
        size += StringCodec.stringSize(remark, CHARSET);
        size += gpsPoints == null ? 2 : gpsPoints.encodedLength();
        size += mapRegions == null ? 2 : mapRegions.getByteSize();
        size += 2 + (extraData == null ? 0 : extraData.length);
        // The trailing CRC32 value.
        size += 8;
        return size;
    }

    public String getAppIp() {
        return appIp;
    }

    public String getHost() {
        return host;
    }

    public String getOsInfo() {
        return osInfo;
    }

    public FlagSet getRc() {
        return rc;
    }

    public boolean isGzipped() {
        return gzipped;
    }

    public boolean getAcceptEncoding() {
        return acceptEncoding;
    }

    public boolean isResponseCompressed() {
        return responseCompressed;
    }

    public boolean isEtCompressed() {
        return etCompressed;
    }

    public boolean isSupportOmac() {
        return supportOmac;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean getQuickFlag() {
        return quickFlag;
    }

    public SerialFormat getRouteType() {
        return routeType;
    }

    public Language getLanguage() {
        return language;
    }

    public byte getProtocolFlag() {
        return protocolFlag;
    }

    public StatusFlags getRequestType() {
        return requestType;
    }

    public String getProduct() {
        return product;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getApsSessionId() {
        return apsSessionId;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public SubRecord getStationList() {
        return stationList;
    }

    public String getLocale() {
        return locale;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getUserId() {
        return userId;
    }

    public String getClientTag() {
        return clientTag;
    }

    public NetworkType2 getLocationMode() {
        return locationMode;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public GpsMode getHardwareType() {
        return hardwareType;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public short getAccuracy() {
        return accuracy;
    }

    public CellSignalInfo getGsmCell() {
        return gsmCell;
    }

    public NetworkInfoPacket getCdmaCell() {
        return cdmaCell;
    }

    public Anchor getNeighborCells() {
        return neighborCells;
    }

    public String getConnectedWifi() {
        return connectedWifi;
    }

    public CellList getWifiList() {
        return wifiList;
    }

    public PacketBody getBluetoothInfo() {
        return bluetoothInfo;
    }

    public RecordList getSensorInfo() {
        return sensorInfo;
    }

    public GeoPointList getExtraInfo() {
        return extraInfo;
    }

    public String getRemark() {
        return remark;
    }

    public GeoContext getGpsPoints() {
        return gpsPoints;
    }

    public PacketList getMapRegions() {
        return mapRegions;
    }

    public byte[] getExtraData() {
        return extraData;
    }

    /**
     * One name and value of a form-encoded HTTP body.
     */
    public static class NameValue {
        public String name;
        public String value;

        public NameValue(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
