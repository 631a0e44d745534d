/*
 * Holds one device and location profile as mutable fields and works out the byte size of its
 * encoded form. handleMessage fills every instance field except versionByte from an
 * ApsRequestBean. computeSize then sums a byte count from those fields: GBK lengths for strings,
 * each nested object's own size method, and fixed one- or two-byte slots for absent optional
 * parts. A fresh profile has a non-null flagSet and networkConfig, Hardware category and Real
 * mode, and every string and other nested object starts out null.
 */
package unnamed;

import java.nio.charset.Charset;

public class DeviceProfile extends BaseConfig {
    /**
     * Starts as a fresh FlagSet; handleMessage replaces it with whatever the request header getter
     * returns.
     */
    public FlagSet flagSet = new FlagSet();

    /**
     * Every string in computeSize is measured in this charset, and Charset.forName throws at class
     * load if the platform lacks GBK.
     */
    public static Charset gbkCharset = Charset.forName("GBK");

    public boolean flagC = false;

    public boolean flagD = false;

    public boolean flagE = false;

    public boolean flagF = false;

    public boolean flagG = false;

    public String tagInfo = null;

    public boolean flagI = false;

    public String modelName = null;

    public String buildTag = null;

    public SerialFormat displayMode = SerialFormat.XML;

    public Language language = Language.CHINESE;

    public boolean flagN = false;

    /**
     * Defaults to 1 and has no setter, and handleMessage never assigns it, so it stays 1 unless
     * the public field is written directly.
     */
    public byte versionByte = 1;

    /**
     * computeSize calls getVersion() on this with no null check, so setting it to null makes
     * computeSize throw.
     */
    public StatusFlags networkConfig = new StatusFlags();

    public String versionCode = null;

    public String deviceKey = null;

    public String hostTag = null;

    public String address = null;

    public String cameraTag = null;

    public String hostName = null;

    public String regionCode = null;

    public String remarkTag = null;

    public String powerTag = null;

    public String signalTag = null;

    public SubRecord cameraInfo = null;

    public String userToken = null;

    public String bootTag = null;

    public String description = null;

    public String serialNumber = null;

    public NetworkType2 source = NetworkType2.Unknown;

    /**
     * The default Hardware category makes computeSize count the full 11-byte location block.
     */
    public DataSource category = DataSource.Hardware;

    public GpsMode mode = GpsMode.Real;

    public double latitude = 0.0;

    public double longitude = 0.0;

    public short channelIndex = 0;

    public CellSignalInfo gsmInfo = null;

    public NetworkInfoPacket cdmaInfo = null;

    public RecordList3 recordList = null;

    public String firmwareTag = null;

    public CellInfoList cellInfoList = null;

    public Frame frame = null;

    public RecordList signalInfo = null;

    public GeoPointList deviceInfo = null;

    public String extraTag = null;

    public GeoContext geoContext = null;

    public PacketList gpsInfo = null;

    public BytePayload bytePayload = null;

    /**
     * Null costs 2 bytes in computeSize, the same as an empty array; otherwise the cost is 2 plus
     * the array length.
     */
    public byte[] rawBytes = null;

    public RecordList getSignalInfo() {
        return this.signalInfo;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getFirmwareTag() {
        return firmwareTag;
    }

    public CellInfoList getCellInfoList() {
        return cellInfoList;
    }

    public String getHostName() {
        return hostName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getExtraTag() {
        return extraTag;
    }

    public short getChannelIndex() {
        return channelIndex;
    }

    public StatusFlags getNetworkConfig() {
        return this.networkConfig;
    }

    public SerialFormat getDisplayMode() {
        return this.displayMode;
    }

    public Language getLanguage() {
        return this.language;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getAddress() {
        return this.address;
    }

    public SubRecord getCameraInfo() {
        return this.cameraInfo;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public GeoPointList getDeviceInfo() {
        return this.deviceInfo;
    }

    public byte[] getRawBytes() {
        return this.rawBytes;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean isFlagF() {
        return flagF;
    }

    public boolean isFlagE() {
        return flagE;
    }

    public boolean isFlagC() {
        return flagC;
    }

    public boolean isFlagG() {
        return flagG;
    }

    public boolean isFlagD() {
        return flagD;
    }

    public boolean isFlagN() {
        return flagN;
    }

    public boolean isFlagI() {
        return flagI;
    }

    public void setFlagSet(FlagSet flagSet) {
        this.flagSet = flagSet;
    }

    public void setFlagE(boolean flagE) {
        this.flagE = flagE;
    }

    public void setFlagC(boolean flagC) {
        this.flagC = flagC;
    }

    public void setFlagG(boolean flagG) {
        this.flagG = flagG;
    }

    public void setFlagD(boolean flagD) {
        this.flagD = flagD;
    }

    public void setFlagN(boolean flagN) {
        this.flagN = flagN;
    }

    public void setFlagI(boolean flagI) {
        this.flagI = flagI;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setCameraTag(String cameraTag) {
        this.cameraTag = cameraTag;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setFirmwareTag(String firmwareTag) {
        this.firmwareTag = firmwareTag;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public FlagSet getFlagSet() {
        return flagSet;
    }

    public String getBuildTag() {
        return buildTag;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getSignalTag() {
        return signalTag;
    }

    public NetworkType2 getSource() {
        return source;
    }

    public String getHostTag() {
        return hostTag;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public double getLatitude() {
        return latitude;
    }

    public Frame getFrame() {
        return this.frame;
    }

    public String getCameraTag() {
        return this.cameraTag;
    }

    public void setSignalTag(String signalTag) {
        this.signalTag = signalTag;
    }

    public void setHostTag(String hostTag) {
        this.hostTag = hostTag;
    }

    public byte getVersionByte() {
        return this.versionByte;
    }

    public String getTagInfo() {
        return tagInfo;
    }

    public String getRemarkTag() {
        return remarkTag;
    }

    public void setRemarkTag(String remarkTag) {
        this.remarkTag = remarkTag;
    }

    public void setFlagF(boolean flagF) {
        this.flagF = flagF;
    }

    public void setFrame(Frame frame) {
        this.frame = frame;
    }

    public void setSignalInfo(RecordList signalInfo) {
        this.signalInfo = signalInfo;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setChannelIndex(short channelIndex) {
        this.channelIndex = channelIndex;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public void setDisplayMode(SerialFormat displayMode) {
        this.displayMode = displayMode;
    }

    public void setNetworkConfig(StatusFlags networkConfig) {
        this.networkConfig = networkConfig;
    }

    public void setCameraInfo(SubRecord cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public void setSource(NetworkType2 source) {
        this.source = source;
    }

    public void setCategory(DataSource category) {
        this.category = category;
    }

    public void setMode(GpsMode mode) {
        this.mode = mode;
    }

    public void setGsmInfo(CellSignalInfo gsmInfo) {
        this.gsmInfo = gsmInfo;
    }

    public void setCdmaInfo(NetworkInfoPacket cdmaInfo) {
        this.cdmaInfo = cdmaInfo;
    }

    public void setRecordList(RecordList3 recordList) {
        this.recordList = recordList;
    }

    public void setCellInfoList(CellInfoList cellInfoList) {
        this.cellInfoList = cellInfoList;
    }

    public void setDeviceInfo(GeoPointList deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setGeoContext(GeoContext geoContext) {
        this.geoContext = geoContext;
    }

    public void setGpsInfo(PacketList gpsInfo) {
        this.gpsInfo = gpsInfo;
    }

    public void setBytePayload(BytePayload bytePayload) {
        this.bytePayload = bytePayload;
    }

    public void setRawBytes(byte[] rawBytes) {
        this.rawBytes = rawBytes;
    }

    public RecordList3 getRecordList() {
        return recordList;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBootTag(String bootTag) {
        this.bootTag = bootTag;
    }

    public void setBuildTag(String buildTag) {
        this.buildTag = buildTag;
    }

    public void setPowerTag(String powerTag) {
        this.powerTag = powerTag;
    }

    public void setTagInfo(String tagInfo) {
        this.tagInfo = tagInfo;
    }

    public void setExtraTag(String extraTag) {
        this.extraTag = extraTag;
    }

    public String getPowerTag() {
        return powerTag;
    }

    public GeoContext getGeoContext() {
        return geoContext;
    }

    public CellSignalInfo getGsmInfo() {
        return gsmInfo;
    }

    public DataSource getCategory() {
        return category;
    }

    public GpsMode getMode() {
        return mode;
    }

    public NetworkInfoPacket getCdmaInfo() {
        return cdmaInfo;
    }

    public String getBootTag() {
        return bootTag;
    }

    public PacketList getGpsInfo() {
        return gpsInfo;
    }

    public BytePayload getBytePayload() {
        return bytePayload;
    }

    /**
     * Every profile reports the same fixed message type, V48, whatever its field values.
     */
    @Override
    public AndroidVersion getMessageType() {
        return AndroidVersion.V48;
    }

    // Encoded length of this message in bytes.
    public int computeSize() {
        // Running total in bytes; each step below adds one field's share in a fixed sequence.
        int b = 0;
        // Whatever getVersion() returns is added as a byte count.
        b = b + this.networkConfig.getVersion();
        b = b + 1;
        // Each string adds what StringCodec.byteLength reports for it in GBK; how a null string is
        // sized is decided inside that method.
        b = b + StringCodec.byteLength(this.versionCode, DeviceProfile.gbkCharset);
        b = b + StringCodec.byteLength(this.deviceKey, DeviceProfile.gbkCharset);
        b = b + StringCodec.byteLength(this.hostTag, DeviceProfile.gbkCharset);
        b = b + StringCodec.byteLength(this.address, DeviceProfile.gbkCharset);
        b = b + StringCodec.byteLength(this.cameraTag, DeviceProfile.gbkCharset);
        b = b + StringCodec.byteLength(this.hostName, DeviceProfile.gbkCharset);
        b = b + StringCodec.byteLength(this.regionCode, DeviceProfile.gbkCharset);
        b = b + StringCodec.byteLength(this.remarkTag, DeviceProfile.gbkCharset);
        b = b + StringCodec.byteLength(this.powerTag, DeviceProfile.gbkCharset);
        b = b + StringCodec.byteLength(this.signalTag, DeviceProfile.gbkCharset);

        // The optional camera record always takes a 1-byte slot, plus its own length when present:
        // 1 when null, 21 for a 20-byte record.
        if (this.cameraInfo == null) {
            b = b + 1;
        } else {
            b = b + 1;
            b = b + this.cameraInfo.getLength();
        }

        b = b + StringCodec.byteLength(this.userToken, DeviceProfile.gbkCharset);
        b = b + StringCodec.byteLength(this.bootTag, DeviceProfile.gbkCharset);
        b = b + StringCodec.byteLength(this.description, DeviceProfile.gbkCharset);
        b = b + StringCodec.byteLength(this.serialNumber, DeviceProfile.gbkCharset);
        // Two fixed single-byte slots, counted whatever the field values are.
        b = b + 1;
        b = b + 1;

        // Category decides the location block: Hardware adds 1 + 4 + 4 + 2 = 11 bytes, ThirdParty
        // adds 4 + 4 + 2 = 10, and any other category adds nothing.
        if (this.category == DataSource.Hardware) {
            b = b + 1;
        }

        if (this.category == DataSource.Hardware || this.category == DataSource.ThirdParty) {
            b = b + 4;
            b = b + 4;
            b = b + 2;
        }

        // One byte always. gsmInfo takes precedence over cdmaInfo, and recordList (or 1 byte when
        // it is null) is counted only when one of the two is set, so with both null this section
        // is just the 1 byte.
        b = b + 1;
        if (this.gsmInfo != null) {
            b = b + this.gsmInfo.getLength();
            if (this.recordList != null) {
                b = b + this.recordList.getByteLength();
            } else {
                b = b + 1;
            }
        } else if (this.cdmaInfo != null) {
            b = b + this.cdmaInfo.getLength();
            if (this.recordList != null) {
                b = b + this.recordList.getByteLength();
            } else {
                b = b + 1;
            }
        }

        b = b + StringCodec.byteLength(this.firmwareTag, DeviceProfile.gbkCharset);
        // A null cellInfoList costs 1 byte; otherwise it costs its own encoded size.
        if (this.cellInfoList != null) {
            b = b + this.cellInfoList.getEncodedSize();
        } else {
            b = b + 1;
        }

        // Frame follows the camera pattern: 1 byte always, plus its byteSize when present.
        if (this.frame != null) {
            b = b + 1;
            b = b + this.frame.byteSize();
        } else {
            b = b + 1;
        }

        // signalInfo and deviceInfo each cost their own byteSize, or 1 byte when null.
        if (this.signalInfo != null) {
            b = b + this.signalInfo.byteSize();
        } else {
            b = b + 1;
        }

        if (this.deviceInfo != null) {
            b = b + this.deviceInfo.byteSize();
        } else {
            b = b + 1;
        }

        b = b + StringCodec.byteLength(this.extraTag, DeviceProfile.gbkCharset);

        // geoContext, gpsInfo and bytePayload each cost 2 bytes when null, or else their own size
        // with no extra byte.
        if (this.geoContext != null) {
            b = b + this.geoContext.encodedLength();
        } else {
            b = b + 2;
        }

        if (this.gpsInfo != null) {
            b = b + this.gpsInfo.getByteSize();
        } else {
            b = b + 2;
        }

        if (this.bytePayload != null) {
            b = b + this.bytePayload.getSize();
        } else {
            b = b + 2;
        }

        // rawBytes always takes a 2-byte slot, so a 5-byte array makes 7 in total and null makes
        // 2.
        if (this.rawBytes != null) {
            b = b + 2;
            b = b + this.rawBytes.length;
        } else {
            b = b + 2;
        }

        // A fixed 8-byte tail ends every count.
        b = b + 8;
        return b;
    }

    @Override
    public void handleMessage(ApsRequestBean params) {
        // Copies the request into this profile. Several setters run twice with the same getters:
        // the flags, language, format, gpsInfo and remarkTag.
        this.setFlagF(params.isCompressed());
        this.setFlagE(params.isSecure());
        this.setFlagSet(params.getHeader());
        this.setFlagG(params.isEncrypted());
        this.setFlagC(params.isLegacyMode());
        this.setFlagD(params.isForceUpdate());
        this.setTagInfo(params.getToken());
        this.setFlagI(params.isRetry());
        this.setModelName(params.getAppKey());
        this.setBuildTag(params.getSessionId());
        this.setLanguage(params.getLanguage());
        this.setDisplayMode(params.getFormat());
        this.setFlagN(params.isStreaming());
        this.setRemarkTag(params.getNetworkType());
        this.setGpsInfo(params.getExtra());
        this.setCdmaInfo(params.getLocation());
        this.setBootTag(params.getDeviceToken());
        this.setGeoContext(params.getContext());
        this.setBytePayload(params.getSession());
        this.setMode(params.getMode());
        this.setCategory(params.getPlatform());
        this.setGsmInfo(params.getGps());
        // Sensor, body and route are converted before they are stored; each yields null when its
        // source is null, and the converter is not called then.
        this.setRecordList(params.getSensor() == null ? null : params.getSensor().toRecordList());
        // The header is assigned a second time as well, reading the same getter as before.
        this.setFlagSet(params.getHeader());
        this.setPowerTag(params.getCarrier());
        this.setSignalTag(params.getLocale());
        this.setSource(params.getDeviceType());
        this.setHostTag(params.getTimestamp());
        this.setLongitude(params.getLongitude());
        this.setLatitude(params.getLatitude());
        this.setDeviceKey(params.getSignature());
        this.setFrame(params.getBody() == null ? null : params.getBody().toSummary());
        this.setCameraTag(params.getChannel());
        this.setSignalInfo(params.getPayload());
        this.setSerialNumber(params.getServiceName());
        this.setFirmwareTag(params.getTaskId());
        this.setCellInfoList(params.getRoute() != null ? params.getRoute().toLegacyCells() : null);
        this.setHostName(params.getModel());
        this.setRegionCode(params.getOs());
        this.setExtraTag(params.getTag());
        this.setChannelIndex(params.getFlags());
        this.setFlagF(params.isCompressed());
        this.setFlagE(params.isSecure());
        this.setFlagD(params.isForceUpdate());
        // networkConfig takes the request config here; if that is null, a later computeSize fails
        // at the getVersion() call.
        this.setNetworkConfig(params.getConfig());
        this.setFlagG(params.isEncrypted());
        this.setDisplayMode(params.getFormat());
        this.setFlagC(params.isLegacyMode());
        this.setLanguage(params.getLanguage());
        this.setFlagN(params.isStreaming());
        this.setUserToken(params.getClientVersion());
        this.setAddress(params.getRegion());
        this.setCameraInfo(params.getSessionInfo());
        this.setVersionCode(params.getUserId());
        this.setDeviceInfo(params.getResponse());
        this.setRawBytes(params.getRawData());
        this.setDescription(params.getCity());
        this.setGpsInfo(params.getExtra());
        this.setRemarkTag(params.getNetworkType());
    }

}
