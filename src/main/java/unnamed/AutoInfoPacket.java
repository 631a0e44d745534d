/*
 * Holds the fields of one outgoing message and reports its encoded length in bytes. handleMessage
 * fills the fields from an ApsRequestBean, turning nested location, GPS, sensor, body, route and
 * context objects into their packet forms through their own converters. getSize then sums a fixed
 * byte count for each field in a set order. Strings are measured in the shared GBK charset, and
 * absent optional parts still cost one or two bytes. Several accessors read or write a field whose
 * name differs from their own, so the field named in each body is the one that counts.
 */
package unnamed;

import java.nio.charset.Charset;

//数据包
public class AutoInfoPacket extends BaseConfig {
    /**
     * Shared by every instance; getSize passes it to Utf8Sizes.stringSize for each string field,
     * so changing it changes every string length.
     */
    public static Charset charset= Charset.forName("GBK");
    public FlagSet header = new FlagSet();
    /**
     * getSize reads none of these boolean flags by name; they are only set by handleMessage and
     * read back by their accessors.
     */
    public boolean flagC = false;
    public boolean flagD = false;
    public boolean flagE = false;
    public boolean flagF = false;
    public boolean flagG = false;
    public String deviceId = null;
    public boolean flagI = false;
    public String job = null;
    public String appName = null;
    /**
     * Defaults to XML; setFormat replaces it, and getVersionType returns it.
     */
    public SerialFormat format = SerialFormat.XML;
    public Language language = Language.CHINESE;
    public boolean flagN = false;
    public byte encodingType = 1;
    /**
     * The request's flags; getSize() counts them as two bytes.
     */
    public StatusFlags extra = new StatusFlags();
    public String query = null;
    public String model = null;
    public String region = null;
    public String continueText = null;
    public String carrierName = null;
    public String vendor = null;
    public String precision = null;
    public String extraText = null;
    public String timeZone = null;
    public String zone = null;
    /**
     * Counted as 1 byte when null, otherwise 1 plus carrier.getLength().
     */
    public SubRecord carrier = null;
    public String name = null;
    public String clientVersion = null;
    public String tagD = null;
    public NetworkType2 source = NetworkType2.Unknown;
    /**
     * Defaults to Hardware, which makes getSize add 11 bytes; ThirdParty adds 10 and any other
     * value adds none.
     */
    public DataSource protocolType = DataSource.Hardware;
    public GpsMode versionType = GpsMode.Real;
    public double scaleH = 0.0;
    public double scaleI = 0.0;
    public short shortValue = 0;
    /**
     * When set, getSize counts gsm followed by recordList3 (or 1 byte), and cdma is then not
     * counted at all.
     */
    public MessageHeader gsm = null;
    /**
     * Counted only when gsm is null; with both null, neither they nor recordList3 add anything.
     */
    public ProtocolPacketHeader cdma = null;
    public RecordList3 recordList3 = null;
    public String subject = null;
    public CellInfoList cellInfoList = null;
    public Frame frame = null;
    public RecordList sensor = null;
    /**
     * Written by setDeviceInfo; getSize counts its byteSize, or 1 byte when null.
     */
    public GeoPointList precisionText = null;
    public String session = null;
    public ContextPacket record = null;
    /**
     * Counted as a 2-byte slot plus its length, or just the 2 bytes when null.
     */
    public byte[] payload = null;

    public String getSubject() {
        return subject;
    }
    public CellInfoList getCellInfoList() {
        return this.cellInfoList;
    }
    public String getVendor() {
        return vendor;
    }
    public String getJob() {
        return job;
    }
    public String getPrecisionText() {
        // Returns the String field precision, which setPrecision stores.
        return precision;
    }
    public String getSession() {
        return session;
    }
    public short getShortValue() {
        return shortValue;
    }
    public StatusFlags getExtra() {
        return extra;
    }
    public SerialFormat getVersionType() {
        // Returns format, the SerialFormat that setFormat stores.
        return format;
    }
    public Language getLanguage() {
        return language;
    }
    public String getName() {
        return name;
    }

    public String getContinueText() {
        return continueText;
    }
    public SubRecord getCarrier() {
        return carrier;
    }
    public String getQuery() {
        return query;
    }
    /**
     * Returns the GeoPointList field precisionText; getPrecisionText() returns the String field
     * precision.
     */
    public GeoPointList getPrecision () {
        return precisionText;
    }
    public byte[] getPayload () {
        return payload;
    }

    public boolean isFlagF2() {
        // Returns flagF, the value setFlagF stores.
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

    public void setFlagF(boolean f) {
        this.flagF = f;
    }

    public void setExtraText(String v) {
        this.extraText = v;
    }

    public byte getEncodingType() {
        return encodingType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getExtraText() {
        return extraText;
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

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setRegion(String version) {
        this.region = version;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public DataSource getProtocolType() {
        return protocolType;
    }

    public void setModel(String version) {
        this.model = version;
    }

    public void setTagD(String tagD) {
        this.tagD = tagD;
    }

    public void setVersion(String version) {
        // Writes the vendor field, which getVendor returns and getSize counts.
        this.vendor = version;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAppName(){
        return appName;
    }

    public void setAppName(String name) {
        this.appName = name;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setClientVersion(String version) {
        this.clientVersion = version;
    }

    public void setPrecision(String v) {
        this.precision = v;
    }

    public void setSession(String sessionIdStr) {
        this.session = sessionIdStr;
    }

    public void setName(String closing) {
        this.name = closing;
    }

    public void setContinueText(String continueStr) {
        this.continueText = continueStr;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getTimeZone() {
        return this.timeZone;
    }

    public double getScaleI() {
        return this.scaleI;
    }

    public String getZone() {
        return this.zone;
    }
    public String getModel(){
        return model;
    }
    public Frame getFrame() {
        return this.frame;
    }

    public String getCarrierName() {
        return this.carrierName;
    }

    public RecordList getSensorInfo() {
        return this.sensor;
    }

    public String getTagD() {
        return tagD;
    }

    public String getRegion() {
        return this.region;
    }

    public double getScaleH() {
        return this.scaleH;
    }

    public FlagSet getHeader() {
        return this.header;
    }

    public String getClientVersionText() {
        return clientVersion;
    }

    public RecordList3 getRecordList3() {
        return this.recordList3;
    }

    public MessageHeader getGsmInfo() {
        return this.gsm;
    }

    public GpsMode getMode() {
        return this.versionType;
    }

    public NetworkType2 getSource() {
        return this.source;
    }

    public ProtocolPacketHeader getCdmaInfo() {
        return this.cdma;
    }

    public ContextPacket getRecord() {
        return record;
    }

    public void setHeader(FlagSet h) {
        this.header = h;
    }

    public void setDeviceId(String appKeyText) {
        this.deviceId = appKeyText;
    }

    public void setScaleH(double log) {
        this.scaleH = log;
    }

    public void setScaleI(double logi) {
        this.scaleI = logi;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setFormat(SerialFormat f){this.format = f;}

    public void setLanguage(Language language) {
        this.language = language;
    }

    public void setLocation(StatusFlags extraBytes) {
        // Replaces the flags object that getExtra returns.
        this.extra = extraBytes;
    }

    public void setCellInfo2(SubRecord carrier) {
        // Stores into carrier, the SubRecord that getSize sizes with getLength.
        this.carrier = carrier;
    }

    public void setSource(NetworkType2 source) {
        this.source = source;
    }

    public void setCategory(DataSource category) {
        // Writes protocolType, which decides how many fixed bytes getSize adds.
        this.protocolType = category;
    }

    public void setMode(GpsMode version) {
        this.versionType = version;
    }

    public void setShortValue(short value) {
        this.shortValue = value;
    }

    public void setGsmInfo(MessageHeader gsmInfo) {
        this.gsm = gsmInfo;
    }

    public void setCdmaInfo(ProtocolPacketHeader cdmaInfo) {
        this.cdma = cdmaInfo;
    }

    public void setRecordList3(RecordList3 record3List) {
        this.recordList3 = record3List;
    }

    public void setCellInfoList(CellInfoList cellInfoList) {
        this.cellInfoList = cellInfoList;
    }

    public void setFrame(Frame frame) {
        this.frame = frame;
    }

    public void setSensorInfo(RecordList sensor) {
        this.sensor = sensor;
    }

    public void setDeviceInfo(GeoPointList precision) {
        this.precisionText = precision;
    }

    public void setRecord(ContextPacket record) {
        this.record = record;
    }

    public void setPayload (byte[] payload) {
        this.payload = payload;
    }

    /**
     * Adds up a byte count field by field in a fixed order. Each string contributes
     * Utf8Sizes.stringSize under the GBK charset, and each optional object contributes its own
     * size, or a 1- or 2-byte minimum when null. The total reflects whatever the fields hold at
     * call time, normally after handleMessage.
     */
    public int getSize() {
        int result = 0;
        // A fixed 1-byte slot that no field controls.
        result += 1;
        result += 2;      //extra: two bytes of flags
        result += Utf8Sizes.stringSize(query, charset);             //query
        result += Utf8Sizes.stringSize(model, charset);             //model
        result += Utf8Sizes.stringSize(region, charset);            //region
        result += Utf8Sizes.stringSize(continueText, charset);      //continueText
        result += Utf8Sizes.stringSize(carrierName, charset);       //carrierName
        result += Utf8Sizes.stringSize(vendor, charset);            //vendor
        result += Utf8Sizes.stringSize(precision, charset);         //precision
        result += Utf8Sizes.stringSize(extraText, charset);         //extraText
        result += Utf8Sizes.stringSize(timeZone, charset);          //timeZone
        result += Utf8Sizes.stringSize(zone, charset);              //zone
        // A null carrier still takes 1 byte, so this slot is never dropped.
        if (carrier == null) {
            result += 1;
        }
        else {
            result += 1 + carrier.getLength();    //carrier
        }
        result += Utf8Sizes.stringSize(name, charset);              //name
        result += Utf8Sizes.stringSize(clientVersion, charset);     //clientVersion
        result += Utf8Sizes.stringSize(tagD, charset);              //tagD
        // Two more fixed 1-byte slots with no field behind them.
        result += 1;
        result += 1;
        // Example: Hardware counts 1 + 4 + 4 + 2 = 11 bytes across this and the next block,
        // ThirdParty only the 10 from the next block, and any other source 0.
        if (protocolType == DataSource.Hardware) {
            result += 1;
        }
        if (protocolType == DataSource.Hardware || protocolType == DataSource.ThirdParty) {
            result += 4;
            result += 4;
            result += 2;
        }
        // Another fixed byte, counted whatever gsm and cdma hold.
        result += 1;
        // gsm takes precedence: if both gsm and cdma are set, only gsm's size is added.
        // recordList3 is counted only inside one of these branches, so when both are null it adds
        // nothing.
        if(gsm!=null){
            result+=gsm.getSize();
            if(recordList3!=null){
                result+=recordList3.getByteLength();
            }
            else{
                result+=1;
            }
        }
        else if(cdma!=null){
            result+=cdma.getSize();
            if(recordList3!=null){
                result+=recordList3.getByteLength();
            }
            else{
                result+=1;
            }
        }


        result += Utf8Sizes.stringSize(subject, charset);           //subject

        if (cellInfoList != null) {
            result += cellInfoList.getEncodedSize();
        }
        else {
            result += 1;
        }
        // frame adds a 1-byte marker plus its byteSize, while sensor and precisionText below add
        // only their byteSize; each costs 1 byte when null.
        if (frame != null) {
            result += 1 + frame.byteSize();      //frame
        }
        else {
            result += 1;
        }
        if (sensor != null) {
            result += sensor.byteSize();    //sensor
        }
        else {
            result += 1;
        }
        if (precisionText != null) {
            result += precisionText.byteSize();    //precisionText
        }
        else {
            result += 1;
        }
        result += Utf8Sizes.stringSize(session, charset);          //session
        // A null record still reserves 2 bytes.
        if (record != null) {
            result += record.getSize();
        }
        else {
            result += 2;
        }
        // Example: a 5-byte payload counts 2 + 5 = 7; null counts 2, the same as an empty array.
        if (payload != null) {
            result += 2;
            result += payload.length;
        }
        else {
            result += 2;
        }
        // Two fixed 4-byte slots close the count.
        result += 4;
        result += 4;
        return result;
    }

    /**
     * Tags this packet as AndroidVersion.V46.
     */
    @Override
    public AndroidVersion getMessageType() {
        return AndroidVersion.V46;
    }

    /**
     * Copies each request value into a field, leaving a field null whenever the nested source
     * object is null. Each setter only stores its argument, so where a field is set more than once
     * here, the later call decides its value. Field names often differ from the getter that feeds
     * them; for example, getToken goes to deviceId and getRegion goes to vendor.
     */
    @Override
    public void handleMessage(ApsRequestBean param) {
        setFlagF(param.isCompressed());
        setFlagE(param.isSecure());
        setHeader(param.getHeader());
        setFlagG(param.isEncrypted());
        setFlagC(param.isLegacyMode());
        setFlagD(param.isForceUpdate());
        setDeviceId(param.getToken());
        setFlagI(param.isRetry());
        setJob(param.getAppKey());
        setAppName(param.getSessionId());
        setLanguage(param.getLanguage());
        setFormat(param.getFormat());
        setFlagN(param.isStreaming());
        setExtraText(param.getNetworkType());
        // The location feeds cdma, which getSize counts only when the GPS-derived gsm set below is
        // null.
        setCdmaInfo(param.getLocation() == null ? null : param.getLocation().toPacketInfo());
        setClientVersion(param.getDeviceToken());
        GeoContext geoContext = param.getContext();
        setRecord(geoContext == null ? null: param.getContext().toRecord());
        setMode(param.getMode());
        setCategory(param.getPlatform());
        setGsmInfo(param.getGps() == null ? null : param.getGps().toInfo());
        setRecordList3(param.getSensor() == null ? null : param.getSensor().toRecordList());
        setHeader(param.getHeader());
        setTimeZone(param.getCarrier());
        setZone(param.getLocale());
        setSource(param.getDeviceType());
        setRegion(param.getTimestamp());
        setScaleI(param.getLongitude());
        setScaleH(param.getLatitude());
        setModel(param.getSignature());
        setFrame(param.getBody() == null ? null : param.getBody().toSummary());
        setCarrierName(param.getChannel());
        setSensorInfo(param.getPayload());
        setTagD(param.getServiceName());
        setSubject(param.getClientVersion());
        setCellInfoList(param.getRoute() == null ? null : param.getRoute().toLegacyCells());
        setVersion(param.getRegion());
        setPrecision(param.getOs());
        setSession(param.getTag());
        setShortValue(param.getFlags());
        setFlagF(param.isCompressed());
        setFlagE(param.isSecure());
        setFlagD(param.isForceUpdate());
        setLocation(param.getConfig());
        setFlagG(param.isEncrypted());
        setFormat(param.getFormat());
        setFlagC(param.isLegacyMode());
        setLanguage(param.getLanguage());
        setFlagN(param.isStreaming());
        setName(param.getTaskId());
        setContinueText(param.getModel());
        setCellInfo2(param.getSessionInfo());
        setQuery(param.getUserId());
        setDeviceInfo(param.getResponse());
        setPayload(param.getRawData());
        setRecordList3(param.getSensor() == null ? null : param.getSensor().toRecordList());
        setScaleH(param.getLatitude());
    }
}
