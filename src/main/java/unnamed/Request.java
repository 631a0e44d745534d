package unnamed;

import java.nio.charset.Charset;

/**
 * The network location request in protocol version 4.5, filled from an ApsRequestBean and encoded
 * by RequestEncoder5: the client parameters, then the body in RequestEncoder5's order, sized by
 * getBodySize. Fields are named after the encoder's getters; the comments name the bean field.
 */
public class Request extends BaseConfig {
    public static Charset CHARSET = Charset.forName("UTF-8");

    /** bean.token */
    public String appIp = null;
    /** bean.sessionId */
    public String host = null;
    /** bean.appKey */
    public String osInfo = null;
    /** bean.header */
    public FlagSet rc = new FlagSet();
    /** bean.header, which the encoder sends in place of rc */
    public FlagSet rcOverride = new FlagSet();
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
    public byte magic = 1;
    /** bean.config */
    public StatusFlags command = new StatusFlags();
    /** bean.userId, signature, timestamp, region, channel, model, os, networkType, carrier, locale */
    public String deviceId = null;
    public String userName = null;
    public String userPhone = null;
    public String model = null;
    public String brand = null;
    public String carModel = null;
    public String userPhones = null;
    public String src = null;
    public String imei = null;
    public String vin = null;
    /** bean.sessionInfo */
    public SubRecord cellInfo = null;
    /** bean.clientVersion, deviceToken, serviceName */
    public String networkInfo = null;
    public String platform = null;
    public String extraInfo = null;
    /** bean.deviceType */
    public NetworkType2 category = NetworkType2.Unknown;
    /** bean.platform */
    public DataSource dataSource = DataSource.Hardware;
    /** bean.mode */
    public GpsMode hardwareSource = GpsMode.Real;
    public double lon = 0D;
    public double lat = 0D;
    /** bean.flags */
    public short direction = 0;
    /** bean.gps, location and sensor: the main GSM or CDMA cell and its neighbours */
    public CellSignalInfo packetA = null;
    public NetworkInfoPacket packetB = null;
    public Anchor packetC = null;
    /** bean.taskId: the network operator */
    public String tagX = null;
    /** bean.route */
    public CellList extraBlock = null;
    /** bean.body */
    public PacketBody optionA = null;
    /** bean.payload */
    public RecordList optionB = null;
    /** bean.response */
    public GeoPointList optionC = null;
    /** bean.tag */
    public String tail = null;
    /** bean.rawData */
    public byte[] rawBytes = null;


    @Override
    public AndroidVersion getMessageType() {
        return AndroidVersion.V45;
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
        rcOverride = bean.getHeader();
        acceptEncoding = bean.isEncrypted();
        responseCompressed = bean.isLegacyMode();
        etCompressed = bean.isForceUpdate();
        supportOmac = bean.isRetry();
        encrypted = bean.isSecure();
        quickFlag = bean.isStreaming();
        routeType = bean.getFormat();
        language = bean.getLanguage();
        command = bean.getConfig();
        deviceId = bean.getUserId();
        userName = bean.getSignature();
        userPhone = bean.getTimestamp();
        model = bean.getRegion();
        brand = bean.getChannel();
        carModel = bean.getModel();
        userPhones = bean.getOs();
        src = bean.getNetworkType();
        imei = bean.getCarrier();
        vin = bean.getLocale();
        cellInfo = bean.getSessionInfo();
        networkInfo = bean.getClientVersion();
        platform = bean.getDeviceToken();
        extraInfo = bean.getServiceName();
        category = bean.getDeviceType();
        dataSource = bean.getPlatform();
        hardwareSource = bean.getMode();
        lon = bean.getLongitude();
        lat = bean.getLatitude();
        direction = bean.getFlags();
        packetA = bean.getGps();
        packetB = bean.getLocation();
        packetC = bean.getSensor();
        tagX = bean.getTaskId();
        extraBlock = bean.getRoute();
        optionA = bean.getBody();
        optionB = bean.getPayload();
        optionC = bean.getResponse();
        tail = bean.getTag();
        rawBytes = bean.getRawData();
    }

    /**
     * The exact size of the body RequestEncoder5 writes, CRC included; each part is counted under
     * the same conditions the encoder writes it.
     */
    public int getBodySize() {
        int size = 1 + 2;
        size += StringCodec.stringSize(deviceId, CHARSET);
        size += StringCodec.stringSize(userName, CHARSET);
        size += StringCodec.stringSize(userPhone, CHARSET);
        size += StringCodec.stringSize(model, CHARSET);
        size += StringCodec.stringSize(brand, CHARSET);
        size += StringCodec.stringSize(carModel, CHARSET);
        size += StringCodec.stringSize(userPhones, CHARSET);
        size += StringCodec.stringSize(src, CHARSET);
        size += StringCodec.stringSize(imei, CHARSET);
        size += StringCodec.stringSize(vin, CHARSET);
        // A code byte, then the cell info bytes when present.
        size += cellInfo == null ? 1 : 1 + cellInfo.getLength();
        size += StringCodec.stringSize(networkInfo, CHARSET);
        size += StringCodec.stringSize(platform, CHARSET);
        size += StringCodec.stringSize(extraInfo, CHARSET);
        // Category and data source bytes, the hardware source only for Hardware, and the
        // coordinates and direction (4 + 4 + 2) for Hardware and ThirdParty.
        size += 2;
        if (dataSource == DataSource.Hardware) {
            size++;
        }
        if (dataSource == DataSource.Hardware || dataSource == DataSource.ThirdParty) {
            size += 10;
        }
        // The option byte, then packet A winning over packet B, each followed by packet C or a 0
        // byte.
        size++;
        if (packetA != null || packetB != null) {
            size += packetA != null ? packetA.getLength() : packetB.getLength();
            size += packetC == null ? 1 : packetC.getLength();
        }
        size += StringCodec.stringSize(tagX, CHARSET);
        size += extraBlock == null ? 1 : extraBlock.getByteLength();
        size += optionA == null ? 1 : 1 + optionA.size();
        size += optionB == null ? 1 : optionB.byteSize();
        size += optionC == null ? 1 : optionC.byteSize();
        size += StringCodec.stringSize(tail, CHARSET);
        size += 2 + (rawBytes == null ? 0 : rawBytes.length);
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

    public FlagSet getRcOverride() {
        return rcOverride;
    }

    public boolean isAcceptEncoding() {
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

    public byte getMagic() {
        return magic;
    }

    public StatusFlags getCommand() {
        return command;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getModel() {
        return model;
    }

    public String getBrand() {
        return brand;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getUserPhones() {
        return userPhones;
    }

    public String getSrc() {
        return src;
    }

    public String getImei() {
        return imei;
    }

    public String getVin() {
        return vin;
    }

    public SubRecord getCellInfo() {
        return cellInfo;
    }

    public String getNetworkInfo() {
        return networkInfo;
    }

    public String getPlatform() {
        return platform;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public NetworkType2 getCategory() {
        return category;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public GpsMode getHardwareSource() {
        return hardwareSource;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public short getDirection() {
        return direction;
    }

    public CellSignalInfo getPacketA() {
        return packetA;
    }

    public NetworkInfoPacket getPacketB() {
        return packetB;
    }

    public Anchor getPacketC() {
        return packetC;
    }

    public String getTagX() {
        return tagX;
    }

    public CellList getExtraBlock() {
        return extraBlock;
    }

    public PacketBody getOptionA() {
        return optionA;
    }

    public RecordList getOptionB() {
        return optionB;
    }

    public GeoPointList getOptionC() {
        return optionC;
    }

    public String getTail() {
        return tail;
    }

    public byte[] getRawBytes() {
        return rawBytes;
    }
}
