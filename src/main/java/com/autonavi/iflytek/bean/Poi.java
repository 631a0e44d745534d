package com.autonavi.iflytek.bean;

/**
 * A POI as the voice assistant exchanges it, every coordinate as text. navilat and navilon are the
 * point a route goes to (the entrance), which voice search shows and navigation uses.
 */
public class Poi {
    private String name;
    private String address;
    private String latitude;
    private String longitude;
    private String navilat;
    private String navilon;
    private String telephone;
    private String phone;
    private int distance;
    private String spCode;
    private String area;
    private String province;
    private String city;
    private String cityCode;
    private String street;
    private int matchLevel;
    private String category;
    private String poi;
    private String poiid;
    private String poitype;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getNavilat() {
        return navilat;
    }

    public void setNavilat(String navilat) {
        this.navilat = navilat;
    }

    public String getNavilon() {
        return navilon;
    }

    public void setNavilon(String navilon) {
        this.navilon = navilon;
    }

    public String getEntryLatitude() {
        return navilat;
    }

    public String getEntryLongitude() {
        return navilon;
    }

    public void setDisplayLatitude(String displayLatitude) {
        this.navilat = displayLatitude;
    }

    public void setDisplayLongitude(String displayLongitude) {
        this.navilon = displayLongitude;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTel(String tel) {
        this.telephone = tel;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getSpCode() {
        return spCode;
    }

    public void setSpCode(String spCode) {
        this.spCode = spCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public int getMatchLevel() {
        return matchLevel;
    }

    public void setMatchLevel(int matchLevel) {
        this.matchLevel = matchLevel;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public String getPoiid() {
        return poiid;
    }

    public void setPoiid(String poiid) {
        this.poiid = poiid;
    }

    public String getPoiId() {
        return poiid;
    }

    public void setPoiId(String poiId) {
        this.poiid = poiId;
    }

    public String getPoitype() {
        return poitype;
    }

    public void setPoitype(String poitype) {
        this.poitype = poitype;
    }

    public void setPoiType(String poiType) {
        this.poitype = poiType;
    }

    public String getTypeCode() {
        return poitype;
    }

    public void setTypeCode(String typeCode) {
        this.poitype = typeCode;
    }
}
