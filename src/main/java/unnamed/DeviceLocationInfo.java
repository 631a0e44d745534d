/*
 * Holds one device's location request: identifier strings, network type, GPS coordinates with a
 * precision, serving and neighbouring cell data, a main Wi-Fi plus neighbouring Wi-Fi records, and
 * a raw upload payload. All fields are public, each has a matching setter, and each starts as
 * null, zero or a default enum value. handleMessage fills them from an ApsRequestBean, converting
 * the sensor and body sub-objects when present, and getMessageType returns whatever type was last
 * stored. toString renders each field as a "name:value" line, joining nested record fields with
 * "|" and writing "null" for absent parts.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Iterator;

public class DeviceLocationInfo extends BaseConfig {
    // looks up the GBK charset once when the class is loaded
    static {
        Charset.forName("GBK");
    }

    /**
     * Returned by getMessageType; stays UNKNOWN until setType or handleMessage stores another
     * value.
     */
    public AndroidVersion type = AndroidVersion.UNKNOWN;
    public String src = null;
    public String license = null;
    public String key = null;
    /**
     * ip
     */
    public String serverIp = null;
    public String phoneNum = null;
    /**
     * IMEI码是国际移动设备识别码（International Mobile Equipment Identity）的缩写
     */
    public String imeiId = null;
    /**
     * 国际移动用户识别码
     */
    public String imsi = null;
    public SubRecord smac = null;
    public String netType = null;
    public NetworkType2 infType = NetworkType2.Unknown;
    public DataSource gpsType = DataSource.Hardware;

    /**
     * 经度
     */
    public double longitude = 0;
    /**
     * 纬度
     */
    public double latitude = 0;
    /**
     * A short; the default 0 prints as "precision:0".
     */
    public short precision = 0;
    /**
     * gsm, cdma, gsmNbCells, mainWifi and nbWifis are the nested records whose fields toString
     * expands with "|" separators.
     */
    public CellSignalInfo gsm = null;
    public NetworkInfoPacket cdma = null;
    /**
     * 附近基站
     */
    public RecordList3 gsmNbCells = null;
    public Frame mainWifi = null;
    public RecordList nbWifis = null;
    /**
     * Raw payload; toString prints only its length, never the bytes.
     */
    public byte[] upContent = null;

    public DeviceLocationInfo() {
        // header, format and language defaults are created but not kept
        new FlagSet();
        SerialFormat format = SerialFormat.XML;
        Language language = Language.CHINESE;
    }

    public void setType(AndroidVersion type) {
        this.type = type;
    }

    @Override
    public AndroidVersion getMessageType() {
        return this.type;
    }

    public void setImeiId(String imeiId) {
        this.imeiId = imeiId;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    @Override
    public String toString() {
        // Sections appear in a fixed order, each followed by "\n"; the two list sections also end
        // every element with "\n", so a non-empty list is followed by a blank line, and the text
        // has no trailing newline after the upContent section.
        StringBuilder s = new StringBuilder();
        // Unset string fields print as "null" through StringBuilder.append.
        s.append("src:").append(src).append("\n");
        s.append("license:").append(license).append("\n");
        s.append("key:").append(key).append("\n");
        s.append("serverIp:").append(serverIp).append("\n");
        s.append("phoneNum:").append(phoneNum).append("\n");
        s.append("imeiId:").append(imeiId).append("\n");
        s.append("imsi:").append(imsi).append("\n");
        s.append("smac:").append(smac).append("\n");
        s.append("netType:").append(netType).append("\n");
        s.append("infType:").append(infType).append("\n");
        s.append("gpsType:").append(gpsType).append("\n");
        // Coordinates print as doubles, so unset ones show 0.0.
        s.append("longitude:").append(longitude).append("\n");
        s.append("latitude:").append(latitude).append("\n");
        s.append("precision:").append(precision).append("\n");
        s.append("gsm:");
        // Prints lac, cid, mnc, time and signal as returned, then the radio type cast to int, six
        // values joined by "|"; a null gsm gives "gsm:null".
        if (gsm != null) {
            // Joins the cell fields with "|", e.g. mcc 460, mnc 0, lac 4113, cell 7, age 3,
            // signal -71.0 gives "460|0|4113|7|3|-71"; the signal is cast to int, so any fraction
            // is dropped.
            s.append("" + gsm.getLac() + ("|" + gsm.getCid()) + ("|" + gsm.getMnc()) + ("|" + gsm
                    .getTime()) + ("|" + gsm.getSignal()) +
                    ("|" + (int) gsm.getRadioType()));
        } else {
            s.append("null");
        }
        s.append("\n");
        s.append("cdma:");
        // Seven values joined by "|"; only getType is cast to int.
        if (cdma != null) {
            s.append("" + cdma.getPacketLength() + ("|" + cdma.getCommandType()) + ("|" + cdma.getSourceId()) + (
                    "|" + cdma.getTargetId()) + ("|" + cdma.getTimestamp()) +
                    ("|" + cdma.getSequenceNo()) + "|" + (int) cdma.getType());
        } else {
            s.append("null");
        }
        s.append("\n");
        s.append("gsmNbCells:");
        // An empty list leaves the line as a bare "gsmNbCells:", distinct from "gsmNbCells:null"
        // for a missing one.
        if (this.gsmNbCells != null) {
            // Every element is cast to RecordList3.Record; any other element type throws
            // ClassCastException.
            Iterator iterator = gsmNbCells.iterator();

            while(iterator.hasNext()) {
                RecordList3.Record cell = (RecordList3.Record)iterator.next();
                // Each neighbour cell line is type|value|flag, with the flag cast to int.
                s.append("" + cell.getType() + ("|" + cell.getValue()) + ("|" + (int) cell.getFlag()));
                s.append("\n");
            }
        } else {
            s.append("null");
        }

        s.append("\n");
        s.append("mainWifi:");
        // Three values bssid|ssid|rssi, with rssi cast to int.
        if (this.mainWifi != null) {
            s.append("" + this.mainWifi.getBssid() + ("|" + this.mainWifi.getSsid()) +
                    ("|" + (int) this.mainWifi.getRssi()));
        } else {
            s.append("null");
        }

        s.append("\n");
        s.append("nbWifis:");
        if (this.nbWifis != null) {
            Iterator iterator = this.nbWifis.iterator();

            while(iterator.hasNext()) {
                // Every element is cast to RecordList.Record; level and frequency are cast to
                // int before printing.
                RecordList.Record wifi = (RecordList.Record)iterator.next();
                // Each Wi-Fi line has five values: payload, text, kind and extra cast to int, then
                // lengthSize().
                s.append("" + wifi.getPayload() + ("|" + wifi.getText()) + ("|" + (int) wifi.getKind()) +
                        ("|" + (int) wifi.getExtra()) + ("|" + wifi.lengthSize()));
                s.append("\n");
            }
        } else {
            s.append("null");
        }
        s.append("\n");
        s.append("upContent:");
        // Only the array length is printed, e.g. a 256-byte payload gives "upContent:256" and an
        // empty array gives "upContent:0".
        if (upContent != null) {
            s.append("" + upContent.length);
        } else {
            s.append("null");
        }
        return s.toString();
    }

    public void setSmac(SubRecord smac) {
        this.smac = smac;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setInfType(NetworkType2 infType) {
        this.infType = infType;
    }

    public void setGpsType(DataSource gpsType) {
        this.gpsType = gpsType;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setPrecision(short precision) {
        this.precision = precision;
    }

    public void setGsm(CellSignalInfo gsm) {
        this.gsm = gsm;
    }

    public void setCdma(NetworkInfoPacket cdma) {
        this.cdma = cdma;
    }

    public void setGsmNbCells(RecordList3 gsmNbCells) {
        this.gsmNbCells = gsmNbCells;
    }

    public void setMainWifi(Frame mainWifi) {
        this.mainWifi = mainWifi;
    }

    public void setNbWifis(RecordList nbWifis) {
        this.nbWifis = nbWifis;
    }

    public void setUpContent(byte[] upContent) {
        this.upContent = upContent;
    }
    /**
     * Copies the request's values through the setters one after another, storing getter results as
     * returned; a null message throws NullPointerException at the first call.
     */
    @Override
    public void handleMessage(ApsRequestBean message) {
        setDebug(message.isCompressed());
        setVerbose(message.isSecure());
        setConfig(message.getHeader());
        setSecure(message.isEncrypted());
        setCacheEnabled(message.isLegacyMode());
        setOffline(message.isForceUpdate());
        setTag(message.getToken());
        setCompressed(message.isRetry());
        setMode(message.getAppKey());
        setName(message.getSessionId());
        setLanguage(message.getLanguage());
        setFormat(message.getFormat());
        setRetry(message.isStreaming());
        setType(message.getVersion());
        setEnabled(message.isSync());
        setCdma(message.getLocation());
        setGpsType(message.getPlatform());
        setGsm(message.getGps());
        // A null sensor leaves gsmNbCells null; otherwise its toRecordList result is stored.
        setGsmNbCells(message.getSensor() == null ? null : message.getSensor().toRecordList());
        setImeiId(message.getCarrier());
        setImsi(message.getLocale());
        setInfType(message.getDeviceType());
        setKey(message.getTimestamp());
        // Latitude takes getLatitude and longitude takes getLongitude; swapping either line
        // changes which coordinate lands where.
        setLatitude(message.getLatitude());
        setLongitude(message.getLongitude());
        setLicense(message.getSignature());
        setNbWifis(message.getPayload());
        setSmac(message.getSessionInfo());
        setNetType(message.getServiceName());
        setPhoneNum(message.getOs());
        setPrecision(message.getFlags());
        setServerIp(message.getRegion());
        // Likewise a null body gives a null mainWifi instead of calling toSummary.
        setMainWifi(message.getBody() != null ? message.getBody().toSummary() : null);
        setSrc(message.getUserId());
        setUpContent(message.getRawData());
        setUpContent(message.getRawData());
        setLongitude(message.getLongitude());
    }

    public void setFormat(SerialFormat fmt){
    }

    public void setTag(String token){

    }

    public void setLanguage(Language language){

    }

    public void setConfig(FlagSet cfg){

    }

    public void setEnabled(boolean sync){

    }

    public void setName(String name){

    }

    public void setDebug(boolean flag){
    }

    public void setVerbose(boolean flag){

    }

    public void setCacheEnabled(boolean mode){

    }

    public void setSecure(boolean flag){

    }

    public void setOffline(boolean flag){

    }

    public void setRetry(boolean flag){

    }

    public void setCompressed(boolean compressed){

    }

    public void setMode(String appKey){

    }
}
