/*
 * Collects vehicle, device, location and radio data for one request. handleMessage fills it from
 * an ApsRequestBean, and getters read it back. getByteLength adds up the encoded size of every
 * field in a fixed order. It measures strings in GBK through StringCodec.encodedLength and gives
 * absent objects a fixed one- or two-byte placeholder, so the total depends on which fields are
 * null. getMessageType reports AndroidVersion.V51 for every instance.
 */
package unnamed;

import java.nio.charset.Charset;

public class VehicleInfo extends BaseConfig {
    public static Charset charset;

    static {
        // Static and shared by all instances. Every string length in getByteLength is measured in
        // this charset, so non-ASCII text is sized by its GBK bytes.
        VehicleInfo.charset = Charset.forName("GBK");
    }

    public FlagSet deviceInfo;
    public boolean alarmEnabled;
    public boolean routeEnabled;
    public boolean trafficEnabled;
    public boolean speedEnabled;
    public boolean cameraEnabled;
    public String imei;
    public boolean laneEnabled;
    public String vin;
    public String model;
    public SerialFormat dataFormat;
    public Language language;
    public boolean tollEnabled;
    public byte version;
    /**
     * getByteLength reads location first, through its getVersion() value, so it must not be null
     * when the size is computed.
     */
    public StatusFlags location;
    public String brand;
    public String series;
    public String engine;
    public String gearbox;
    public String tire;
    public String color;
    public String fuel;
    public String battery;
    public String mileage;
    public String signal;
    /**
     * Optional; when null, getByteLength counts one byte for it, and when present, one byte plus
     * its length.
     */
    public SubRecord gpsInfo;
    public String ecuId;
    public String partNo;
    public String serviceId;
    public String mac;
    public String ownerName;
    public NetworkType2 powerMode;
    public DataSource sensorType;
    public GpsMode mode;
    public double latitude;
    public double longitude;
    public short heading;
    public CellSignalInfo cellGsm;
    public NetworkInfoPacket cellCdma;
    public RecordList3 cellInfo;
    public String timestamp;
    public CellList2 cellSet;
    public Frame wifi;
    public RecordList bluetooth;
    public GeoPointList satellite;
    public String sim;
    public GeoContext sensorConfig;
    public PacketList network;
    public BytePayload ecu;
    /**
     * Kept by reference; getByteLength counts two bytes plus its length, so later changes to the
     * array's owner can change the computed size.
     */
    public byte[] payload;
    public CellHistory obd;
    public String tag;

    /**
     * The defaults are XML format, Chinese language, version 1, a hardware sensor source and real
     * GPS mode; every flag is false and most references are null. With these values, getByteLength
     * takes the hardware branches and gives each null section its placeholder size.
     */
    public VehicleInfo() {
        this.deviceInfo = new FlagSet();
        this.alarmEnabled = false;
        this.routeEnabled = false;
        this.trafficEnabled = false;
        this.speedEnabled = false;
        this.cameraEnabled = false;
        this.imei = null;
        this.laneEnabled = false;
        this.vin = null;
        this.model = null;
        this.dataFormat = SerialFormat.XML;
        this.language = Language.CHINESE;
        this.tollEnabled = false;
        // handleMessage never assigns version, so it stays 1 after a message is applied.
        this.version = 1;
        this.location = new StatusFlags();
        this.brand = null;
        this.series = null;
        this.engine = null;
        this.gearbox = null;
        this.tire = null;
        this.color = null;
        this.fuel = null;
        this.battery = null;
        this.mileage = null;
        this.signal = null;
        this.gpsInfo = null;
        this.ecuId = null;
        this.partNo = null;
        this.serviceId = null;
        this.mac = null;
        this.ownerName = null;
        this.powerMode = NetworkType2.Unknown;
        this.sensorType = DataSource.Hardware;
        this.mode = GpsMode.Real;
        this.latitude = 0.0;
        this.longitude = 0.0;
        this.heading = 0;
        this.cellGsm = null;
        this.cellCdma = null;
        this.cellInfo = null;
        this.timestamp = null;
        this.cellSet = null;
        this.wifi = null;
        this.bluetooth = null;
        this.satellite = null;
        this.sim = null;
        this.sensorConfig = null;
        this.network = null;
        this.ecu = null;
        this.payload = null;
        this.obd = null;
        this.tag = null;
    }

    public Frame getWifi() {
        return this.wifi;
    }

    public String getTire() {
        return this.tire;
    }

    public RecordList getBluetooth() {
        return this.bluetooth;
    }

    public String getOwnerName() {
        return this.ownerName;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public CellList2 getCellSet() {
        return this.cellSet;
    }

    public String getColor() {
        return this.color;
    }

    public String getVin() {
        return this.vin;
    }

    public String getFuel() {
        return this.fuel;
    }

    public String getSim() {
        return this.sim;
    }

    public short getHeading() {
        return this.heading;
    }

    public StatusFlags getLocation() {
        return this.location;
    }

    public SerialFormat getDataFormat() {
        return this.dataFormat;
    }

    public Language getLanguage() {
        return this.language;
    }

    public String getEcuId() {
        return this.ecuId;
    }

    public String getGearbox() {
        return this.gearbox;
    }

    public SubRecord getGpsInfo() {
        return this.gpsInfo;
    }

    public String getTag() {
        return this.tag;
    }

    public String getBrand() {
        return this.brand;
    }

    public GeoPointList getSatellite() {
        return this.satellite;
    }

    public byte[] getPayload() {
        return this.payload;
    }

    public String getServiceId() {
        return this.serviceId;
    }

    @Override
    public AndroidVersion getMessageType() {
        // Fixed for every instance and independent of the field values.
        return AndroidVersion.V51;
    }

    public boolean isSpeedEnabled() {
        return this.speedEnabled;
    }

    public boolean isTrafficEnabled() {
        return this.trafficEnabled;
    }

    public boolean isAlarmEnabled() {
        return this.alarmEnabled;
    }

    public boolean isCameraEnabled() {
        return this.cameraEnabled;
    }

    public boolean isTollEnabled() {
        return this.tollEnabled;
    }

    public boolean isLaneEnabled() {
        return this.laneEnabled;
    }

    public void setDeviceInfo(FlagSet info) {
        this.deviceInfo = info;
    }

    public void setTrafficEnabled(boolean v) {
        this.trafficEnabled = v;
    }

    public void setAlarmEnabled(boolean v) {
        this.alarmEnabled = v;
    }

    public void setCameraEnabled(boolean v) {
        this.cameraEnabled = v;
    }

    public void setRouteEnabled(boolean v) {
        this.routeEnabled = v;
    }

    public void setTollEnabled(boolean v) {
        this.tollEnabled = v;
    }

    public void setLaneEnabled(boolean v) {
        this.laneEnabled = v;
    }

    public void setEngine(String s) {
        this.engine = s;
    }

    public void setSeries(String s) {
        this.series = s;
    }

    public void setTire(String s) {
        this.tire = s;
    }

    public void setOwnerName(String s) {
        this.ownerName = s;
    }

    public void setTimestamp(String s) {
        this.timestamp = s;
    }

    public void setColor(String s) {
        this.color = s;
    }

    public boolean isRouteEnabled() {
        return this.routeEnabled;
    }

    public void setVin(String s) {
        this.vin = s;
    }

    public void setFuel(String s) {
        this.fuel = s;
    }

    public void setSim(String s) {
        this.sim = s;
    }

    public void setEcuId(String s) {
        this.ecuId = s;
    }

    public void setGearbox(String s) {
        this.gearbox = s;
    }

    public void setTag(String s) {
        this.tag = s;
    }

    public void setBrand(String s) {
        this.brand = s;
    }

    public void setServiceId(String s) {
        this.serviceId = s;
    }

    public void setDataFormat(SerialFormat format) {
        this.dataFormat = format;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setBattery(String s) {
        this.battery = s;
    }

    public void setImei(String s) {
        this.imei = s;
    }

    public void setPartNo(String s) {
        this.partNo = s;
    }

    public void setModel(String s) {
        this.model = s;
    }

    public void setMileage(String s) {
        this.mileage = s;
    }

    public void setSignal(String s) {
        this.signal = s;
    }

    public byte getVersion() {
        return this.version;
    }

    public String getMac() {
        return this.mac;
    }

    public String getImei() {
        return this.imei;
    }

    public String getBattery() {
        return this.battery;
    }

    public PacketList getNetwork() {
        return this.network;
    }

    public int getByteLength() {
        // The base size starts from the value location.getVersion() returns, plus one byte. It
        // then adds one GBK-encoded length per string field. gpsInfo costs 1 byte when null, or 1
        // plus its length, and two more single bytes close this part.
        int size = this.location.getVersion() + Byte.BYTES
                + StringCodec.encodedLength(this.brand, VehicleInfo.charset)
                + StringCodec.encodedLength(this.series, VehicleInfo.charset)
                + StringCodec.encodedLength(this.engine, VehicleInfo.charset)
                + StringCodec.encodedLength(this.gearbox, VehicleInfo.charset)
                + StringCodec.encodedLength(this.tire, VehicleInfo.charset)
                + StringCodec.encodedLength(this.color, VehicleInfo.charset)
                + StringCodec.encodedLength(this.fuel, VehicleInfo.charset)
                + StringCodec.encodedLength(this.battery, VehicleInfo.charset)
                + StringCodec.encodedLength(this.mileage, VehicleInfo.charset)
                + StringCodec.encodedLength(this.signal, VehicleInfo.charset)
                + ((this.gpsInfo == null) ? Byte.BYTES : (Byte.BYTES + this.gpsInfo.getLength()))
                + StringCodec.encodedLength(this.ecuId, VehicleInfo.charset)
                + StringCodec.encodedLength(this.partNo, VehicleInfo.charset)
                + StringCodec.encodedLength(this.serviceId, VehicleInfo.charset)
                + StringCodec.encodedLength(this.mac, VehicleInfo.charset)
                + StringCodec.encodedLength(this.ownerName, VehicleInfo.charset)
                + Byte.BYTES
                + Byte.BYTES;
        // Hardware adds 1 byte plus the 4+4+2 block below, ThirdParty adds only the 10-byte block,
        // and any other source, or null, adds neither. That gives 11, 10 or 0 bytes.
        if (this.sensorType == DataSource.Hardware) {
            size += Byte.BYTES;
        }
        if (this.sensorType == DataSource.Hardware || this.sensorType == DataSource.ThirdParty) {
            size = size + 4 + 4 + 2;
        }
        // size2 always includes one byte. The cell section then adds cellGsm's length when it is
        // set, otherwise cellCdma's, so GSM wins when both are set. Either way, cellInfo then adds
        // its own byte length or a 1-byte placeholder; with neither cell set, only that single
        // byte is added.
        int size2 = size + Byte.BYTES;
        if (this.cellGsm != null) {
            // size and size2 swap roles here: size holds the running total after the cell, and
            // size2 the total after cellInfo.
            size = size2 + this.cellGsm.getLength();
            if (this.cellInfo != null) {
                size2 = size + this.cellInfo.getByteLength();
            } else {
                size2 = size + Byte.BYTES;
            }
        } else if (this.cellCdma != null) {
            size = size2 + this.cellCdma.getLength();
            if (this.cellInfo != null) {
                size2 = size + this.cellInfo.getByteLength();
            } else {
                size2 = size + Byte.BYTES;
            }
        }
        // The timestamp length is added whether or not a cell was present.
        int size3 = size2 + StringCodec.encodedLength(this.timestamp, VehicleInfo.charset);
        int size4;
        if (this.cellSet != null) {
            // cellSet is sized with getLength() rather than a byteSize-style method, and costs 1
            // byte when null.
            size4 = size3 + this.cellSet.getLength();
        } else {
            size4 = size3 + Byte.BYTES;
        }
        int size5;
        if (this.wifi != null) {
            // Wifi adds its own leading byte on top of byteSize(), unlike the bluetooth and
            // satellite sections.
            size5 = size4 + Byte.BYTES + this.wifi.byteSize();
        } else {
            size5 = size4 + Byte.BYTES;
        }
        int size6;
        if (this.bluetooth != null) {
            // bluetooth and satellite add only their byteSize() when present and 1 byte when null,
            // with no extra leading byte.
            size6 = size5 + this.bluetooth.byteSize();
        } else {
            size6 = size5 + Byte.BYTES;
        }
        int size7;
        if (this.satellite != null) {
            size7 = size6 + this.satellite.byteSize();
        } else {
            size7 = size6 + Byte.BYTES;
        }
        // sim is followed by sensorConfig, network and ecu. Each of these three costs 2 bytes when
        // null and its own encoded size otherwise.
        size7 += StringCodec.encodedLength(this.sim, VehicleInfo.charset);
        if (this.sensorConfig != null) {
            size7 += this.sensorConfig.encodedLength();
        } else {
            size7 += Byte.BYTES + Byte.BYTES;
        }
        if (this.network != null) {
            size7 += this.network.getByteSize();
        } else {
            size7 += Byte.BYTES + Byte.BYTES;
        }
        if (this.ecu != null) {
            size7 += this.ecu.getSize();
        } else {
            size7 += Byte.BYTES + Byte.BYTES;
        }
        if (this.payload != null) {
            // payload always costs 2 bytes plus its contents: a 5-byte array adds 7, and null adds
            // 2.
            size7 = size7 + Byte.BYTES + Byte.BYTES + this.payload.length;
        } else {
            size7 = size7 + Byte.BYTES + Byte.BYTES;
        }
        if (this.obd != null) {
            // obd costs its encodedLength() when present and 1 byte when null.
            size7 += this.obd.encodedLength();
        } else {
            size7 += Byte.BYTES;
        }
        // The tag length and a fixed 8 bytes finish the total, whatever the other fields hold.
        return size7 + StringCodec.encodedLength(this.tag, VehicleInfo.charset) + Byte.BYTES * 8;
    }

    public NetworkInfoPacket getCellCdma() {
        return this.cellCdma;
    }

    public String getPartNo() {
        return this.partNo;
    }

    public GeoContext getSensorConfig() {
        return this.sensorConfig;
    }

    public BytePayload getEcu() {
        return this.ecu;
    }

    public GpsMode getMode() {
        return this.mode;
    }

    public DataSource getSensorType() {
        return this.sensorType;
    }

    public CellSignalInfo getCellGsm() {
        return this.cellGsm;
    }

    public RecordList3 getCellInfo() {
        return this.cellInfo;
    }

    public FlagSet getDeviceInfo() {
        return this.deviceInfo;
    }

    public CellHistory getObd() {
        return this.obd;
    }

    public String getModel() {
        return this.model;
    }

    public String getMileage() {
        return this.mileage;
    }

    public String getSignal() {
        return this.signal;
    }

    public NetworkType2 getPowerMode() {
        return this.powerMode;
    }

    public String getEngine() {
        return this.engine;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getSeries() {
        return this.series;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setSpeedEnabled(boolean v) {
        this.speedEnabled = v;
    }

    @Override
    public void handleMessage(ApsRequestBean message) {
        this.setSpeedEnabled(message.isCompressed());
        this.setTrafficEnabled(message.isSecure());
        this.setDeviceInfo(message.getHeader());
        this.setCameraEnabled(message.isEncrypted());
        this.setAlarmEnabled(message.isLegacyMode());
        this.setRouteEnabled(message.isForceUpdate());
        this.setImei(message.getToken());
        this.setLaneEnabled(message.isRetry());
        this.setVin(message.getAppKey());
        this.setModel(message.getSessionId());
        this.setLanguage(message.getLanguage());
        this.setDataFormat(message.getFormat());
        this.setTollEnabled(message.isStreaming());
        this.setMac(message.getRegionCode());
        this.setBattery(message.getNetworkType());
        this.setNetwork(message.getExtra());
        this.setCellCdma(message.getLocation());
        this.setPartNo(message.getDeviceToken());
        this.setSensorConfig(message.getContext());
        this.setEcu(message.getSession());
        this.setMode(message.getMode());
        // sensorType decides whether getByteLength adds 11, 10 or 0 bytes for the sensor block.
        this.setSensorType(message.getPlatform());
        // cellGsm and cellCdma decide which cell length getByteLength counts, with GSM taking
        // precedence.
        this.setCellGsm(message.getGps());
        // getSensor, getBody and getRoute are converted rather than stored, and a null source
        // leaves the matching field null instead of failing.
        this.setCellInfo(message.getSensor() != null ? message.getSensor().toRecordList() : null);
        this.setObd(message.getUpload());
        this.setMileage(message.getCarrier());
        this.setSignal(message.getLocale());
        this.setPowerMode(message.getDeviceType());
        this.setEngine(message.getTimestamp());
        this.setLongitude(message.getLongitude());
        this.setLatitude(message.getLatitude());
        this.setSeries(message.getSignature());
        this.setWifi((message.getBody() != null) ? message.getBody().toSummary() : null);
        this.setTire(message.getChannel());
        this.setBluetooth(message.getPayload());
        this.setOwnerName(message.getServiceName());
        this.setTimestamp(message.getTaskId());
        this.setCellSet((message.getRoute() != null) ? message.getRoute().toNewCells() : null);
        this.setColor(message.getModel());
        this.setFuel(message.getOs());
        this.setSim(message.getTag());
        this.setHeading(message.getFlags());
        // location also sets where getByteLength starts, through its getVersion() value.
        this.setLocation(message.getConfig());
        this.setEcuId(message.getClientVersion());
        this.setGearbox(message.getRegion());
        this.setGpsInfo(message.getSessionInfo());
        this.setBrand(message.getUserId());
        this.setSatellite(message.getResponse());
        this.setPayload(message.getRawData());
        this.setServiceId(message.getCity());
        this.setTag(message.getEncoding());
        // header and token are assigned a second time here; the values from these last two calls
        // are the ones kept.
        this.setDeviceInfo(message.getHeader());
        this.setImei(message.getToken());
    }

    public void setMac(String v) {
        this.mac = v;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * location must be non-null before getByteLength is called, because it is dereferenced there
     * without a check.
     */
    public void setLocation(StatusFlags location) {
        this.location = location;
    }

    public void setGpsInfo(SubRecord record) {
        this.gpsInfo = record;
    }

    public void setPowerMode(NetworkType2 mode) {
        this.powerMode = mode;
    }

    public void setHeading(short heading) {
        this.heading = heading;
    }

    public void setCellGsm(CellSignalInfo info) {
        this.cellGsm = info;
    }

    public void setCellCdma(NetworkInfoPacket info) {
        this.cellCdma = info;
    }

    /**
     * cellInfo is counted in getByteLength only when cellGsm or cellCdma is also set.
     */
    public void setCellInfo(RecordList3 info) {
        this.cellInfo = info;
    }

    public void setCellSet(CellList2 cells) {
        this.cellSet = cells;
    }

    public void setWifi(Frame frame) {
        this.wifi = frame;
    }

    public void setBluetooth(RecordList recordList) {
        this.bluetooth = recordList;
    }

    public void setSatellite(GeoPointList geopointList) {
        this.satellite = geopointList;
    }

    public void setSensorConfig(GeoContext context) {
        this.sensorConfig = context;
    }

    public void setNetwork(PacketList packetList) {
        this.network = packetList;
    }

    public void setEcu(BytePayload bytePayload) {
        this.ecu = bytePayload;
    }

    /**
     * The array is kept as given, and getByteLength counts its current length plus two bytes.
     */
    public void setPayload(byte[] array) {
        this.payload = array;
    }

    public void setObd(CellHistory info) {
        this.obd = info;
    }

    public void setMode(GpsMode mode) {
        this.mode = mode;
    }

    /**
     * A null source makes both sensor tests in getByteLength false, so no sensor bytes are added.
     */
    public void setSensorType(DataSource source) {
        this.sensorType = source;
    }
}
