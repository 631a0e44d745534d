/*
 * Mutable record of a POI message: name, address, identifiers, two coordinate pairs, a read flag,
 * creation time and user id. The fields use boxed types, so null marks a value that was never set.
 * The setters assign directly, and only poiName has a getter.
 */
package unnamed;

public class Send2carMsg {
    public Long msgId;

    public String poiName;

    public String address;

    public Double longitude;

    public Double latitude;

    public Integer hadRead;

    public String createTime;

    public String uid;

    /**
     * Kept apart from longitude and latitude; nothing here links the two pairs.
     */
    public Double navLon;

    public Double navLat;

    public String poiId;

    public String sourceId;

    public String poiType;

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getPoiName() {
        return this.poiName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setHadRead(Integer hadRead) {
        this.hadRead = hadRead;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNavLon(Double navLon) {
        this.navLon = navLon;
    }

    public void setNavLat(Double navLat) {
        this.navLat = navLat;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    @Override
    public String toString() {
        // Log text whose keys differ from the field names, such as msgid, nav_lon and poiID, so a
        // log search by field name will miss them. Unset boxed fields print as null.
        return "Send2carMsg{" +
                "msgid=" + msgId +
                ", poiname='" + poiName + '\'' +
                ", address='" + address + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", hadread=" + hadRead +
                ", createtime='" + createTime + '\'' +
                ", uid='" + uid + '\'' +
                ", nav_lon=" + navLon +
                ", nav_lat=" + navLat +
                ", poiID='" + poiId + '\'' +
                ", sourceid='" + sourceId + '\'' +
                ", poitype='" + poiType + '\'' +
                '}';
    }
}
