/*
 * Holds the switches, device strings, position values and nested payload objects of one message
 * type in the BaseConfig family. handleMessage fills them in bulk from an ApsRequestBean, and
 * plain getters and setters read and replace them. encodedLength adds up the byte size each field
 * takes, sizing strings in GBK and counting a fixed placeholder for each nested payload that is
 * null. Its result therefore depends on which optional parts are set. The constructor leaves every
 * optional part null and every switch off, while header and location start as fresh objects.
 */
package unnamed;

import java.nio.charset.Charset;

public class ServiceConfig
        extends BaseConfig {

    /**
     * Charset that encodedLength uses to size every string field; changing it changes the counted
     * byte length of any string with multi-byte characters.
     */
    public static Charset CHARSET = Charset.forName("GBK");

    public String carrier;

    public byte version;

    public boolean useWifi;

    public boolean useGps;

    public boolean debug;

    public boolean useBluetooth;

    public boolean useCache;

    public boolean useSensor;

    public boolean useCell;

    public String appKey;

    public String token;

    public String sessionId;

    public SerialFormat format;

    public Language language;

    /**
     * Starts as a new StatusFlags in the constructor. encodedLength reads its version in its first
     * line, so it must not be null when sizing.
     */
    public StatusFlags location;

    public String tag;

    public String cityCode;

    public String deviceModel;

    public String appVersion;

    public String osVersion;

    public String sdkVersion;

    public String imei;

    public String brand;

    public String manufacturer;

    public String packageName;

    public String appName;

    public String serviceName;

    /**
     * encodedLength counts this as one byte when null, or as its own length plus one byte when
     * set.
     */
    public SubRecord cellInfo;

    public String wifiMac;

    public String macAddress;

    public String bluetoothName;

    public String bluetoothMac;

    public String networkType;

    public String simSerial;

    public NetworkType2 source;

    public DataSource category;

    public GpsMode mode;

    /**
     * 纬度
     */
    public double latitude;

    /**
     * 经度
     */
    public double longitude;

    public short altitude;

    /**
     * gsm and cdma are alternatives when sizing: if gsm is set, encodedLength ignores cdma.
     */
    public CellSignalInfo gsm;

    public NetworkInfoPacket cdma;

    /**
     * extra is counted only alongside gsm or cdma; with neither of those set it adds nothing, even
     * when present.
     */
    public Anchor extra;

    public CellList wifiList;

    public PacketBody gnssInfo;

    public RecordList sensorInfo;

    public GeoPointList deviceInfo;

    /**
     * Sized through GeoContext.encodedLength, which encodes and caches the context bytes on its
     * first call.
     */
    public GeoContext context;

    public PacketList gpsInfo;

    public BytePayload wifiInfo;

    /**
     * Always costs two bytes in encodedLength, plus its length when present.
     */
    public byte[] raw;

    public CellHistory alarmInfo;

    public GpsPointList statusInfo;

    public FlagSet header;

    /**
     * Starts with every switch off and every string and nested payload null. Format is XML,
     * language Chinese, version 1, source Unknown, category Hardware and mode Real. header and
     * location get fresh objects so encodedLength can read location at once.
     */
    public ServiceConfig() {
        super();
        this.header = new FlagSet();
        this.useCache = false;
        this.useWifi = false;
        this.useGps = false;
        this.useCell = false;
        this.useSensor = false;
        this.carrier = null;
        this.useBluetooth = false;
        this.appKey = null;
        this.token = null;
        this.format = SerialFormat.XML;
        this.language = Language.CHINESE;
        this.debug = false;
        this.version = 1;
        this.location = new StatusFlags();
        this.deviceModel = null;
        this.appVersion = null;
        this.osVersion = null;
        this.sdkVersion = null;
        this.imei = null;
        this.brand = null;
        this.manufacturer = null;
        this.packageName = null;
        this.appName = null;
        this.serviceName = null;
        this.cellInfo = null;
        this.wifiMac = null;
        this.macAddress = null;
        this.bluetoothName = null;
        this.bluetoothMac = null;
        this.simSerial = null;
        this.source = NetworkType2.Unknown;
        // Hardware is the default category, so a fresh instance is counted with the extra category
        // byte and the ten fixed bytes in encodedLength.
        this.category = DataSource.Hardware;
        this.mode = GpsMode.Real;
        this.latitude = 0.0D;
        this.longitude = 0.0D;
        this.altitude = 0;
        this.gsm = null;
        this.cdma = null;
        this.extra = null;
        this.networkType = null;
        this.wifiList = null;
        this.gnssInfo = null;
        this.sensorInfo = null;
        this.deviceInfo = null;
        this.cityCode = null;
        this.context = null;
        this.gpsInfo = null;
        this.wifiInfo = null;
        this.raw = null;
        this.alarmInfo = null;
        this.tag = null;
        this.statusInfo = null;
        this.sessionId = null;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public PacketBody getGnssInfo() {
        return this.gnssInfo;
    }

    public String getImei()
    {
        return imei;
    }

    public RecordList getSensorInfo()
    {
        return this.sensorInfo;
    }

    public String getSimSerial()
    {
        return simSerial;
    }

    public String getNetworkType()
    {
        return networkType;
    }

    public CellList getWifiList() {
        return this.wifiList;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public String getBrand()
    {
        return brand;
    }

    public String getAppKey(){
        return this.appKey;
    }

    public String getManufacturer()
    {
        return this.manufacturer;
    }

    public String getCityCode()
    {
        return this.cityCode;
    }

    public short getAltitude()
    {
        return altitude;
    }

    public StatusFlags getLocation() {
        return this.location;
    }

    public SerialFormat getFormat() {
        return this.format;
    }

    public Language getLanguage()
    {
        return this.language;
    }

    public String getWifiMac()
    {
        return wifiMac;
    }

    public String getSdkVersion()
    {
        return sdkVersion;
    }

    public SubRecord getCellInfo()
    {
        return this.cellInfo;
    }

    public String getTag(){
        return this.tag;
    }

    public String getDeviceModel()
    {
        return deviceModel;
    }

    public GeoPointList getDeviceInfo()
    {
        return this.deviceInfo;
    }

    public byte[] getRaw() {
        return this.raw;
    }

    public String getBluetoothName(){
        return this.bluetoothName;
    }

    public boolean isUseCell() {
        return useCell;
    }

    public boolean isUseGps() {
        return useGps;
    }

    public void setHeader(FlagSet header) {
        this.header = header;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public void setUseGps(boolean useGps){
        this.useGps = useGps;
    }

    public boolean isUseSensor() {
        return useSensor;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public boolean isUseWifi(){
        return this.useWifi;
    }

    public void setUseSensor(boolean useSensor) {
        this.useSensor = useSensor;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setUseWifi(boolean useWifi){
        this.useWifi = useWifi;
    }

    public boolean isUseBluetooth() {
        return useBluetooth;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setUseBluetooth(boolean useBluetooth) {
        this.useBluetooth = useBluetooth;
    }

    public void setOsVersion(String osVersion)
    {
        this.osVersion = osVersion;
    }

    public void setAppVersion(String appVersion)
    {
        this.appVersion = appVersion;
    }

    public void setImei(String imei)
    {
        this.imei = imei;
    }

    public void setSimSerial(String simSerial)
    {
        this.simSerial = simSerial;
    }

    public void setNetworkType(String networkType)
    {
        this.networkType = networkType;
    }

    public GpsMode getMode()
    {
        return mode;
    }

    public void setBrand(String brand)
    {
        this.brand = brand;
    }

    public void setAppKey(String appKey){
        this.appKey = appKey;
    }

    public void setManufacturer(String manufacturer)
    {
        this.manufacturer = manufacturer;
    }

    public FlagSet getHeader(){
        return this.header;
    }

    public void setWifiMac(String wifiMac)
    {
        this.wifiMac = wifiMac;
    }

    public void setSdkVersion(String sdkVersion)
    {
        this.sdkVersion = sdkVersion;
    }

    public String getToken(){
        return this.token;
    }

    public void setDeviceModel(String deviceModel)
    {
        this.deviceModel = deviceModel;
    }

    public String getServiceName() {
        return serviceName;
    }

    public NetworkType2 getSource() {
        return source;
    }

    public String getOsVersion()
    {
        return this.osVersion;
    }

    public double getLongitude()
    {
        return longitude;
    }

    public String getAppVersion()
    {
        return this.appVersion;
    }

    public void setUseCell(boolean useCell) {
        this.useCell = useCell;
    }

    public void setCarrier(String carrier){
        this.carrier = carrier;
    }

    public byte getVersion(){
        return this.version;
    }

    public void setMacAddress(String macAddress)
    {
        this.macAddress = macAddress;
    }

    public String getCarrier(){
        return this.carrier;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * 编码后的长度
     */
    public int encodedLength() {
        // Starts from location's version value plus one, then adds each part in turn. With a
        // location version of 1 it starts at 2.
        int len = location.getVersion() + 1;
        // StringCodec sizes each string field in GBK; what a null string adds is decided there.
        len += StringCodec.getEncodedLength(deviceModel, CHARSET);
        len += StringCodec.getEncodedLength(appVersion, CHARSET);
        len += StringCodec.getEncodedLength(osVersion, CHARSET);
        len += StringCodec.getEncodedLength(sdkVersion, CHARSET);
        len += StringCodec.getEncodedLength(imei, CHARSET);
        len += StringCodec.getEncodedLength(brand, CHARSET);
        len += StringCodec.getEncodedLength(manufacturer, CHARSET);
        len += StringCodec.getEncodedLength(packageName, CHARSET);
        len += StringCodec.getEncodedLength(appName, CHARSET);
        len += StringCodec.getEncodedLength(serviceName, CHARSET);
        // One byte is counted for cellInfo in either case, plus its length when present: a 12-byte
        // cellInfo adds 13.
        if (cellInfo == null){
            len += 1;
        }else{
            len += (1 + cellInfo.getLength());
        }
        len += StringCodec.getEncodedLength(wifiMac, CHARSET);
        len += StringCodec.getEncodedLength(macAddress, CHARSET);
        len += StringCodec.getEncodedLength(bluetoothName, CHARSET);
        len += StringCodec.getEncodedLength(bluetoothMac, CHARSET);
        len += StringCodec.getEncodedLength(simSerial, CHARSET);
        // These two single bytes are always counted, whatever the field values.
        len += 1;
        len += 1;
        // Hardware adds one more byte. Hardware and ThirdParty both add ten bytes, counted as two
        // 4-byte values and one 2-byte value, while any other category adds neither. A fresh
        // Hardware instance therefore gets 11 bytes here.
        if (category == DataSource.Hardware){
            len += 1;
        }
        if (category == DataSource.Hardware || category == DataSource.ThirdParty){
            len += 4;
            len += 4;
            len += 2;
        }
        // One further byte is always counted before the cell block.
        len += 1;
        // GSM 与 CDMA 基站信息二选一
        if (gsm != null){
            // gsm takes priority: cdma is sized only when gsm is null, and extra then adds its own
            // length or one byte. Example: a 20-byte gsm with no extra adds 21. With neither gsm
            // nor cdma set, nothing is added here.
            len += gsm.getLength();
            if (extra != null){
                len += extra.getLength();
            }else{
                len += 1;
            }
        }else if (cdma != null){
            // Same rule as the gsm branch, used only when gsm is null.
            len += cdma.getLength();
            if (extra != null){
                len += extra.getLength();
            }else{
                len += 1;
            }
        }

        len += StringCodec.getEncodedLength(networkType, CHARSET);
        if (wifiList != null){
            // wifiList reports its own byte length; a null list costs one byte.
            len += wifiList.getByteLength();
        }else{
            len += 1;
        }

        if (gnssInfo != null){
            // gnssInfo costs one byte plus whatever its size() returns; null costs only the one
            // byte.
            len += 1;
            len += gnssInfo.size();
        }else{
            len += 1;
        }

        if (sensorInfo != null){
            // sensorInfo and deviceInfo follow the same pattern: their own byte size, or one byte
            // when null.
            len += sensorInfo.byteSize();
        }else{
            len += 1;
        }

        if (deviceInfo != null){
            len += deviceInfo.byteSize();
        }else{
            len += 1;
        }

        len += StringCodec.getEncodedLength(cityCode, CHARSET);
        if (context != null){
            // A set context counts its encoded bytes plus its 2-byte length prefix. The call
            // encodes and caches the context, so later changes to it are not reflected here. A
            // null context counts 2, the same as a context whose encoding is empty.
            len += context.encodedLength();
        }else{
            len += 2;
        }

        if (gpsInfo != null){
            // gpsInfo and wifiInfo fall back to two bytes when null, not one.
            len += gpsInfo.getByteSize();
        }else{
            len += 2;
        }

        if (wifiInfo != null){
            len += wifiInfo.getSize();
        }else{
            len += 2;
        }

        if (raw!=null){
            // raw always costs two bytes, plus its length when set: 10 raw bytes add 12.
            len += 2;
            len += raw.length;
        }else{
            len += 2;
        }

        if (alarmInfo != null){
            // alarmInfo adds its own encodedLength, or one byte when null.
            len += alarmInfo.encodedLength();
        }else{
            len += 1;
        }

        len += StringCodec.getEncodedLength(tag, CHARSET);
        if (statusInfo != null){
            // statusInfo adds its serialized size, or one byte when null.
            len += statusInfo.getSerializedSize();
        }else{
            len += 1;
        }

        len += StringCodec.getEncodedLength(sessionId, CHARSET);
        // Eight fixed bytes close the count, whatever the fields hold.
        len += 8;
        return len;
    }

    public NetworkInfoPacket getCdma() {
        return this.cdma;
    }

    public String getMacAddress()
    {
        return macAddress;
    }

    public GeoContext getContext()
    {
        return this.context;
    }

    public BytePayload getWifiInfo() {
        return this.wifiInfo;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

    public DataSource getCategory() {
        return category;
    }

    public CellSignalInfo getGsm() {
        return this.gsm;
    }

    public Anchor getExtra() {
        return this.extra;
    }

    public void setCityCode(String cityCode)
    {
        this.cityCode = cityCode;
    }

    public GpsPointList getStatusInfo() {
        return this.statusInfo;
    }

    public CellHistory getAlarmInfo()
    {
        return alarmInfo;
    }

    public void setTag(String tag){
        this.tag = tag;
    }

    public String getAppName() {
        return appName;
    }

    public void setBluetoothName(String bluetoothName)
    {
        this.bluetoothName = bluetoothName;
    }

    public void setFormat(SerialFormat format) {
        this.format = format;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getBluetoothMac()
    {
        return this.bluetoothMac;
    }

    public void setToken(String token){
        this.token = token;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public PacketList getGpsInfo() {
        return this.gpsInfo;
    }

    public void setLanguage(Language language)
    {
        this.language = language;
    }

    @Override
    public AndroidVersion getMessageType() {
        // Fixed message type for this class, independent of any field value.
        return AndroidVersion.V53;
    }

    public void setLocation(StatusFlags location)
    {
        // Setting location to null makes encodedLength throw NullPointerException on its first
        // line.
        this.location = location;
    }

    public void setCellInfo(SubRecord cellInfo)
    {
        this.cellInfo = cellInfo;
    }

    public void setBluetoothMac(String bluetoothMac)
    {
        this.bluetoothMac = bluetoothMac;
    }

    public void setSource(NetworkType2 source) {
        this.source = source;
    }

    public void setCategory(DataSource category) {
        this.category = category;
    }

    public void setMode(GpsMode mode)
    {
        this.mode = mode;
    }

    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
    }

    public void setAltitude(short altitude)
    {
        this.altitude = altitude;
    }

    public void setGsm(CellSignalInfo gsm) {
        this.gsm = gsm;
    }

    public void setCdma(NetworkInfoPacket cdma){
        this.cdma = cdma;
    }

    public void setExtra(Anchor extra){
        this.extra = extra;
    }

    public void setWifiList(CellList wifiList)
    {
        this.wifiList = wifiList;
    }

    public void setGnssInfo(PacketBody gnssInfo)
    {
        this.gnssInfo = gnssInfo;
    }

    public void setSensorInfo(RecordList sensorInfo)
    {
        this.sensorInfo = sensorInfo;
    }

    public void setDeviceInfo(GeoPointList deviceInfo)
    {
        this.deviceInfo = deviceInfo;
    }

    public void setContext(GeoContext context)
    {
        this.context = context;
    }

    public void setGpsInfo(PacketList gpsInfo){
        this.gpsInfo = gpsInfo;
    }

    public void setWifiInfo(BytePayload wifiInfo)
    {
        this.wifiInfo = wifiInfo;
    }

    public void setRaw(byte[] raw)
    {
        this.raw = raw;
    }

    public void setAlarmInfo(CellHistory alarmInfo)
    {
        this.alarmInfo = alarmInfo;
    }

    public void setStatusInfo(GpsPointList statusInfo) {
        this.statusInfo = statusInfo;
    }

    @Override
    public void handleMessage(ApsRequestBean request) {
        // Copies values pair by pair from the request. The pairs do not follow matching names:
        // useCell comes from isCompressed, carrier from getToken and token from getSessionId.
        // Check each line against the request getter rather than the field name when changing one.
        this.setUseCell(request.isCompressed());
        this.setUseGps(request.isSecure());
        this.setHeader(request.getHeader());
        this.setUseSensor(request.isEncrypted());
        this.setUseCache(request.isLegacyMode());
        this.setUseWifi(request.isForceUpdate());
        this.setCarrier(request.getToken());
        this.setUseBluetooth(request.isRetry());
        this.setAppKey(request.getAppKey());
        this.setToken(request.getSessionId());
        this.setLanguage(request.getLanguage());
        this.setFormat(request.getFormat());
        this.setDebug(request.isStreaming());
        this.setBluetoothMac(request.getRegionCode());
        this.setPackageName(request.getNetworkType());
        // Nested payloads are taken as the request returns them; any null here switches that part
        // of encodedLength to its fixed placeholder size.
        this.setGpsInfo(request.getExtra());
        this.setCdma(request.getLocation());
        this.setMacAddress(request.getDeviceToken());
        this.setContext(request.getContext());
        this.setWifiInfo(request.getSession());
        this.setMode(request.getMode());
        this.setCategory(request.getPlatform());
        this.setGsm(request.getGps());
        this.setExtra(request.getSensor());
        this.setAlarmInfo(request.getUpload());
        this.setAppName(request.getCarrier());
        this.setServiceName(request.getLocale());
        this.setSource(request.getDeviceType());
        this.setOsVersion(request.getTimestamp());
        this.setLongitude(request.getLongitude());
        this.setLatitude(request.getLatitude());
        this.setAppVersion(request.getSignature());
        this.setGnssInfo(request.getBody());
        this.setImei(request.getChannel());
        this.setSensorInfo(request.getPayload());
        this.setSimSerial(request.getServiceName());
        this.setNetworkType(request.getTaskId());
        this.setWifiList(request.getRoute());
        this.setBrand(request.getModel());
        this.setManufacturer(request.getOs());
        this.setCityCode(request.getTag());
        this.setAltitude(request.getFlags());
        // location is replaced here too, so a null config leaves encodedLength unable to read its
        // version.
        this.setLocation(request.getConfig());
        this.setWifiMac(request.getClientVersion());
        this.setSdkVersion(request.getRegion());
        this.setCellInfo(request.getSessionInfo());
        this.setDeviceModel(request.getUserId());
        this.setDeviceInfo(request.getResponse());
        this.setRaw(request.getRawData());
        this.setBluetoothName(request.getCity());
        this.setTag(request.getEncoding());
        this.setStatusInfo(request.getOption());
        // Apart from version, every instance field is overwritten by this method, with null
        // wherever the request returns null, so values set earlier do not survive.
        this.setSessionId(request.getRemark());
    }
}
