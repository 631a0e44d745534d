package com.autonavi.amapauto.jni.protocol.data;

import java.util.List;

/**
 * The engine's reply to a search: the POIs found, suggested cities and result categories.
 * resultCode is the engine's search code, 1 for success.
 */
public class SearchResultData extends ALResponeData {
    public int searchMode;
    public List<PoiData> pois;
    public List<CitysuggestionData> cityList;
    public List<SearchCategoryData> categoryDataList;

    public int getSearchMode() {
        return this.searchMode;
    }

    public List<PoiData> getPois() {
        return this.pois;
    }

    public List<CitysuggestionData> getCityList() {
        return this.cityList;
    }

    public List<SearchCategoryData> getCategoryDataList() {
        return this.categoryDataList;
    }
}
