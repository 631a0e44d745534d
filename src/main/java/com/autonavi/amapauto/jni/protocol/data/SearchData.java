package com.autonavi.amapauto.jni.protocol.data;

/**
 * A search request as the engine's search takes it. searchCenter -1 means a search around a
 * position or by keyword; another value names the home or company to search around.
 */
public class SearchData {
    public int requestId;
    public int requestType;
    public int searchType;
    public String keyword;
    public String appname;
    public int dev;
    public int style;
    public String city;
    public double lat;
    public double lon;
    public double centerLat;
    public double centerLon;
    public double leftTopLat;
    public double leftTopLon;
    public double rightBottomLat;
    public double rightBottomLon;
    public int searchCenter = -1;
    public int radius;
    public int maxCount;
    public int sortOrder;
    public boolean isRecommend;
    public int needClassify;
    public int needSort;
    public int needRange;
    public int needCharge;
    public int needChildPoi;
    public String classify;
    public String sort;
    public String range;
    public String charge;
}
