package com.autonavi.iflytek.bean;

/**
 * The parameters of a voice POI search, as text: the keyword, the own position, the search centre
 * (latitude, longitude) and the search's options.
 */
public class ProviderPoi {
    public String keyword;
    public String myLatitude;
    public String myLongitude;
    public String dev;
    public String searchType;
    public String city;
    public String maxCount;
    public String range;
    public String latitude;
    public String longitude;
    public String sortOrder;
}
