/*
 * Converts navigation-engine data (search results, routes, guidance, frequent places) into
 * protocol model objects or JSON strings, and converts guidance models back into engine data.
 * Search results go through toSearchResultModelByType, which either builds an error model through
 * mapErrorCode or fills a SearchResultModel using one of two JSON writers. Both writers share
 * appendChildPoiList and appendSearchCategories, and appendCategoryItems writes the category tree
 * recursively. Route results become RouteInfoModel or RequestRouteResultModel, with each route
 * converted by toProtocolRouteInfo, and routeInfoModelToJson and routeResultToJson write routes as
 * JSON with the same core keys. All methods are static and share no state, so they need no call
 * order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.protocol.data.ChildPoiData;
import com.autonavi.amapauto.jni.protocol.data.CitysuggestionData;
import com.autonavi.amapauto.jni.protocol.data.EnteryData;
import com.autonavi.amapauto.jni.protocol.data.FrequentInfoData;
import com.autonavi.amapauto.jni.protocol.data.GuideInfoProtocolData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.PoiData;
import com.autonavi.amapauto.jni.protocol.data.RouteInfoData;
import com.autonavi.amapauto.jni.protocol.data.RouteResultData;
import com.autonavi.amapauto.jni.protocol.data.RouteViaCityInfo;
import com.autonavi.amapauto.jni.protocol.data.SearchCategoryData;
import com.autonavi.amapauto.jni.protocol.data.SearchCategoryItemData;
import com.autonavi.amapauto.jni.protocol.data.SearchResultData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.search.SearchResultModel;
import com.autonavi.amapauto.protocol.model.item.ProtocolCityInfo;
import com.autonavi.amapauto.protocol.model.item.ProtocolRouteInfo;
import com.autonavi.amapauto.protocol.model.item.ProtocolViaPOIInfo;
import com.autonavi.amapauto.protocol.model.service.GuideInfoModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RequestRouteResultModel;
import com.autonavi.amapauto.protocol.model.service.RouteInfoModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static converters and no fields, so calls share nothing and can run in any order;
 * each method builds a fresh model, list or JSONObject per call.
 */
public class ProtocolModelUtils {
    /**
     * Shortcut for the standard search format: it passes type 0, so toSearchResultModelByType uses
     * searchResultToJson rather than the along-way writer.
     */
    public static ProtocolBaseModel toSearchResultModel(SearchResultData searchResult) {
        return toSearchResultModelByType(searchResult, 0);
    }

    /**
     * Writes the along-way search format as an object with Count, a poi_info array and optional
     * categories. Unlike searchResultToJson, it writes coordinates as unrounded strings, and each
     * POI also gets flat entry coordinates from appendEntryInfo. A JSONException is logged and
     * turned into null, so callers must handle a null string.
     */
    public static String searchResultAlongWayToJson(SearchResultData searchResult) {
        List<PoiData> pois = searchResult.getPois();

        try {
            JSONObject result = new JSONObject();
            // An empty list is treated like null: the method returns null rather than an object
            // with Count 0.
            if (pois != null && pois.size() > 0) {
                result.put("Count", pois.size());
                JSONArray poiArray = new JSONArray();

                for(int i = 0; i < pois.size(); ++i) {
                    JSONObject poiObject = new JSONObject();
                    PoiData poiData = pois.get(i);
                    poiObject.put("Poiid", poiData.getPoiid());
                    poiObject.put("Poiname", poiData.name);
                    poiObject.put("poi_distance", poiData.distance);
                    poiObject.put("poi_addr", poiData.address);
                    // String.valueOf keeps the full double text, so 116.3974128 stays
                    // "116.3974128" with no rounding to six places.
                    poiObject.put("Longitude", String.valueOf(poiData.longitude));
                    poiObject.put("Latitude", String.valueOf(poiData.latitude));
                    // deepInfoToJson's result is attached only when it is non-null, so biz_ext is
                    // absent, not null, for POIs without deep info.
                    JSONObject deepInfo = SearchJsonUtils.deepInfoToJson(poiData.getPoideepinfo());
                    if (deepInfo != null) {
                        poiObject.put("biz_ext", deepInfo);
                    }

                    // Both helpers write into poiObject itself: child POIs as a nested
                    // childPoiList array, and the first entry point (or 0 and 0) as flat
                    // entry_longitude and entry_latitude fields.
                    appendChildPoiList(poiObject, poiData.getChildPoiList());
                    appendEntryInfo(poiObject, poiData);
                    poiArray.put(poiObject);
                }

                result.put("poi_info", poiArray);
                // Categories are added after poi_info and only when the list is non-empty;
                // otherwise the helper only logs.
                appendSearchCategories(result, searchResult.getCategoryDataList());
                return result.toString();
            } else {
                return null;
            }
        } catch (JSONException e) {
            Logger.log("ProtocolModelUtils", "JSONException searchByAlongWay={?}", new Object[]{e.getMessage()});
            return null;
        }
    }

    /**
     * Writes the standard search format. A null searchResult yields "{}", a null POI list leaves
     * out Count and Pois, and city suggestions and categories are added only when present. Any
     * exception is caught and yields null, including one rethrown from the helpers through
     * sneakyThrow.
     */
    public static String searchResultToJson(SearchResultData searchResult) {
        JSONObject result = new JSONObject();

        try {
            if (searchResult != null) {
                List<PoiData> pois = searchResult.getPois();
                List<CitysuggestionData> cityList = searchResult.getCityList();
                // A non-null but empty list still writes Count 0 and an empty Pois array.
                if (pois != null) {
                    int count = pois.size();
                    result.put("Count", count);
                    JSONArray poiArray = new JSONArray();

                    for(int i = 0; i < count; ++i) {
                        JSONObject poiObject = new JSONObject();
                        PoiData poiData = pois.get(i);
                        poiObject.put("Poiid", poiData.getPoiid());
                        poiObject.put("Name", poiData.name);
                        poiObject.put("Address", poiData.address);
                        poiObject.put("Typecode", String.valueOf(poiData.poitype));
                        // setScale(6, 4) uses BigDecimal rounding mode 4 (ROUND_HALF_UP) to keep
                        // six decimals, so 39.9087242 becomes 39.908724 and 116.3974128 becomes
                        // 116.397413. new BigDecimal(double) throws NumberFormatException on NaN
                        // or infinity, which ends the whole method with null.
                        double latitude = (new BigDecimal(poiData.latitude)).setScale(6, 4).doubleValue();
                        poiObject.put("longitude", (new BigDecimal(poiData.longitude)).setScale(6, 4).doubleValue());
                        poiObject.put("Latitude", latitude);
                        // Unlike the along-way format, every entry point is listed here in an
                        // enteryList array, each rounded to six decimals, and the key is omitted
                        // when there are none.
                        List<EnteryData> enteryList = poiData.getEnteryList();
                        if (enteryList != null && enteryList.size() > 0) {
                            JSONArray entryArray = new JSONArray();

                            for(int j = 0; j < enteryList.size(); ++j) {
                                double entryLatitude = (new BigDecimal(enteryList.get(j).latitude)).setScale(6, 4).doubleValue();
                                double entryLongitude = (new BigDecimal(enteryList.get(j).longitude)).setScale(6, 4).doubleValue();
                                JSONObject entryObject = new JSONObject();
                                entryObject.put("entry_longitude", entryLongitude);
                                entryObject.put("entry_latitude", entryLatitude);
                                entryArray.put(entryObject);
                                // Logs once per entry, so a POI with many entry points produces as
                                // many log lines.
                                Logger.log("ProtocolModelUtils", "obejctToJson j = {?},entry_longitude = {?},entry_latitude = {?}", new Object[]{j, entryLongitude, entryLatitude});
                            }

                            poiObject.put("enteryList", entryArray);
                        }

                        poiObject.put("distance", poiData.distance);
                        poiObject.put("Tel", poiData.tel);
                        JSONObject deepInfo = SearchJsonUtils.deepInfoToJson(poiData.getPoideepinfo());
                        if (deepInfo != null) {
                            poiObject.put("biz_ext", deepInfo);
                        }

                        appendChildPoiList(poiObject, poiData.getChildPoiList());
                        poiArray.put(poiObject);
                    }

                    result.put("Pois", poiArray);
                }

                // Citysuggestion appears only when at least one city is suggested, and Citycount
                // equals the length of its array.
                if (cityList != null && cityList.size() > 0) {
                    JSONObject suggestion = new JSONObject();
                    int cityCount = cityList.size();
                    suggestion.put("Citycount", cityCount);
                    JSONArray cityArray = new JSONArray();

                    for(int i = 0; i < cityCount; ++i) {
                        JSONObject cityObject = new JSONObject();
                        CitysuggestionData cityData = cityList.get(i);
                        cityObject.put("Cityname", cityData.cityname);
                        cityObject.put("Citynum", cityData.citynum);
                        cityArray.put(cityObject);
                    }

                    suggestion.put("SuggestionCityDetail", cityArray);
                    result.put("Citysuggestion", suggestion);
                }

                // Runs only for a non-null searchResult, so a null input gives an empty object
                // with no categories key.
                appendSearchCategories(result, searchResult.getCategoryDataList());
            }

            return result.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a model from a JSON string made elsewhere. An empty or null string gives error 10020
     * whatever the code. Otherwise code 10000 gives a SearchResultModel, and any other code gives
     * a ProtocolErrorModel carrying that code unchanged. For example, ("", 10000) gives 10020 and
     * ("{...}", 5) gives error 5.
     */
    public static ProtocolBaseModel toSearchResultModelFromJson(String json, int code) {
        Object model = TextUtils.isEmpty(json) ? new ProtocolErrorModel(10020) : (10000 == code ? new SearchResultModel() : new ProtocolErrorModel(code));
        // The instanceof test excludes the empty-string case, where code may be 10000 but the
        // model is still an error model.
        if (10000 == code && model instanceof SearchResultModel) {
            JSONObject jsonObject = JsonHeader.parseJsonToJsonObj(json);
            // If parsing gives null, the success model is returned with poiResult left unset; a
            // missing or non-object poiResult key is stored as null.
            if (jsonObject != null) {
                JSONObject poiResult = jsonObject.optJSONObject("poiResult");
                ((SearchResultModel)model).setPoiResult(poiResult == null ? null : poiResult.toString());
            }
        }

        return (ProtocolBaseModel)model;
    }

    /**
     * Chooses the model by resultCode: 1 means success, any other value goes through mapErrorCode,
     * and a null result gives 10020. Type 3 selects the along-way JSON and every other type the
     * standard JSON. Either writer may return null, which is then stored as poiResult.
     */
    public static ProtocolBaseModel toSearchResultModelByType(SearchResultData searchResult, int type) {
        Object model = null;
        if (searchResult == null) {
            model = new ProtocolErrorModel(10020);
        } else if (1 == searchResult.resultCode) {
            SearchResultModel resultModel = new SearchResultModel();
            if (type == 3) {
                resultModel.setPoiResult(searchResultAlongWayToJson(searchResult));
            } else {
                resultModel.setPoiResult(searchResultToJson(searchResult));
            }

            model = resultModel;
        } else {
            model = new ProtocolErrorModel(mapErrorCode(searchResult.resultCode));
        }

        return (ProtocolBaseModel)model;
    }

    /**
     * Adds a childPoiList array with one object per child POI, using the same keys and six-decimal
     * rounding as searchResultToJson. A null or empty list only logs and leaves the object
     * unchanged. Any failure, checked or not, is rethrown unchanged through sneakyThrow, so a
     * JSONException reaches the caller even though the method declares none.
     */
    public static void appendChildPoiList(JSONObject jsonObject, List<ChildPoiData> childPoiList) {
        try {
            Logger.log("ProtocolModelUtils", "handleChildPoiList", new Object[0]);
            if (childPoiList != null && !childPoiList.isEmpty()) {
                Logger.log("ProtocolModelUtils", "handleChildPoiList childPoiData size:{?}", new Object[]{childPoiList.size()});
                JSONArray childArray = new JSONArray();

                for(ChildPoiData childPoi : childPoiList) {
                    JSONObject childObject = new JSONObject();
                    childObject.put("Poiid", childPoi.poiid);
                    childObject.put("Name", childPoi.name);
                    Logger.log("ProtocolModelUtils", "handleChildPoiList childPoiData data.name:{?}", new Object[]{childPoi.name});
                    childObject.put("Address", childPoi.address);
                    childObject.put("Typecode", String.valueOf(childPoi.poitype));
                    BigDecimal latitudeDecimal = new BigDecimal(childPoi.latitude);
                    BigDecimal longitudeDecimal = new BigDecimal(childPoi.longitude);
                    double latitude = latitudeDecimal.setScale(6, 4).doubleValue();
                    childObject.put("longitude", longitudeDecimal.setScale(6, 4).doubleValue());
                    childObject.put("Latitude", latitude);
                    List<EnteryData> enteryList = childPoi.getEnteryList();
                    if (enteryList != null && enteryList.size() > 0) {
                        JSONArray entryArray = new JSONArray();
                        // The while(true) loop is an index loop over all entries; when the index
                        // reaches the size it stores the array and exits, so enteryList is put
                        // only after every entry has been added.
                        int index = 0;

                        while(true) {
                            if (index >= enteryList.size()) {
                                childObject.put("enteryList", entryArray);
                                break;
                            }

                            double entryLatitude = (new BigDecimal(enteryList.get(index).latitude)).setScale(6, 4).doubleValue();
                            double entryLongitude = (new BigDecimal(enteryList.get(index).longitude)).setScale(6, 4).doubleValue();
                            JSONObject entryObject = new JSONObject();
                            entryObject.put("entry_longitude", entryLongitude);
                            entryObject.put("entry_latitude", entryLatitude);
                            entryArray.put(entryObject);
                            Logger.log("ProtocolModelUtils", "obejctToJson j = {?},entry_longitude = {?},entry_latitude = {?}", new Object[]{index, entryLongitude, entryLatitude});
                            ++index;
                        }
                    }

                    childObject.put("distance", childPoi.distance);
                    childObject.put("Tel", childPoi.tel);
                    JSONObject deepInfo = SearchJsonUtils.deepInfoToJson(childPoi.getPoideepinfo());
                    if (deepInfo != null) {
                        childObject.put("biz_ext", deepInfo);
                    }

                    childArray.put(childObject);
                }

                // Returning here skips the log line below, which is reached only when the list is
                // null or empty.
                jsonObject.put("childPoiList", childArray);
                return;
            }

            Logger.log("ProtocolModelUtils", "handleChildPoiList childPoiData is empty.", new Object[0]);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Adds a categories array of name, ctype, checkedvalue and nested items. A null or empty list
     * only logs and adds nothing, and failures are rethrown as they are through sneakyThrow.
     */
    public static void appendSearchCategories(JSONObject jsonObject, List<SearchCategoryData> categoryList) {
        try {
            if (categoryList != null && !categoryList.isEmpty()) {
                JSONArray categoryArray = new JSONArray();

                for(int i = 0; i < categoryList.size(); ++i) {
                    JSONObject categoryObject = new JSONObject();
                    SearchCategoryData category = categoryList.get(i);
                    categoryObject.put("name", category.name);
                    categoryObject.put("ctype", category.ctype);
                    categoryObject.put("checkedvalue", category.checkedvalue);
                    // Each category's item tree is written recursively under categoryItems by
                    // appendCategoryItems.
                    appendCategoryItems(categoryObject, category.itemDataList);
                    categoryArray.put(categoryObject);
                }

                jsonObject.put("categories", categoryArray);
                return;
            }

            Logger.log("ProtocolModelUtils", "handleSearchCategory() searchCategoryList is null", new Object[0]);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns null for null input. Otherwise it fills start, end, via and route data, each section
     * only when its source is present, so absent parts are never set on the model. The arrive
     * point comes only from the end POI's first entry.
     */
    public static RouteInfoModel toRouteInfoModel(RouteResultData routeResult) {
        if(routeResult == null)
            return null;

        RouteInfoModel model = new RouteInfoModel();
        List routeList = routeResult.getRouteList();
        // When the route list is null, setCount is never called.
        if(routeList != null)
            model.setCount(routeList.size());

        PoiData startPoi = routeResult.getStartPoi();
        if(startPoi != null) {
            model.setFromPoiName(startPoi.name);
            model.setFromPoiAddr(startPoi.address);
            model.setFromPoiLongitude(startPoi.longitude);
            model.setFromPoiLatitude(startPoi.latitude);
            model.setFromPoiType(String.valueOf(startPoi.poitype));
        }

        PoiData endPoi = routeResult.getEndPoi();
        if(endPoi != null) {
            model.setToPoiName(endPoi.name);
            model.setToPoiAddr(endPoi.address);
            model.setToPoiLatitude(endPoi.latitude);
            model.setToPoiLongitude(endPoi.longitude);
            model.setToPoiType(String.valueOf(endPoi.poitype));
            List enteryList = endPoi.getEnteryList();
            if(enteryList != null && enteryList.size() > 0) {
                // Only the first entry point is used as the arrive position; later entries are
                // ignored.
                model.setArrivePOILatitude(((EnteryData)enteryList.get(0)).latitude);
                model.setArrivePOILongitude(((EnteryData)enteryList.get(0)).longitude);
                model.setArrivePoiType(String.valueOf(((EnteryData)enteryList.get(0)).poiType));
            }
        }

        List midPois = routeResult.getMidPois();
        // An empty via list is treated like null, so neither midPoisNum nor viaPoiList is set.
        if(midPois != null && midPois.size() > 0) {
            model.setMidPoisNum(midPois.size());
            ArrayList viaList = new ArrayList();
            Iterator midIterator = midPois.iterator();

            while(midIterator.hasNext()) {
                PoiData midPoi = (PoiData)midIterator.next();
                ProtocolViaPOIInfo viaInfo = new ProtocolViaPOIInfo();
                viaInfo.setName(midPoi.name);
                viaInfo.setAddress(midPoi.address);
                viaInfo.setLatitude(midPoi.latitude);
                viaInfo.setLongitude(midPoi.longitude);
                viaInfo.setType(String.valueOf(midPoi.poitype));
                viaList.add(viaInfo);
            }

            model.setViaPoiList(viaList);
        }

        // routePreference is set before the size check, so a result with no routes still carries
        // its preference.
        List routeInfoList = routeResult.getRouteList();
        model.setRoutePreference(routeResult.getRoutePreference());
        if(routeInfoList != null && routeInfoList.size() > 0) {
            ArrayList<ProtocolRouteInfo> routeInfos = new ArrayList<>();

            ProtocolRouteInfo protocolRouteInfo;
            // The loop's update clause runs after the body, so each pass converts one route in the
            // body and then appends it. The output keeps the input order, with one element per
            // route.
            for(Iterator iterator = routeInfoList.iterator(); iterator.hasNext(); routeInfos.add(protocolRouteInfo)) {
                RouteInfoData routeInfoData = (RouteInfoData)iterator.next();
                protocolRouteInfo = toProtocolRouteInfo(routeInfoData);
            }

            model.setRouteInfoList(routeInfos);
        }

        return model;
    }

    /**
     * Writes flat entry_longitude and entry_latitude onto the object: the first entry's unrounded
     * coordinates when the POI has any entry, or else 0 and 0 as integers. A JSONException is
     * printed and swallowed, so the caller gets no signal of it.
     */
    public static void appendEntryInfo(JSONObject jsonObject, PoiData poiData) {
        try {
            if (poiData != null && poiData.getEnteryList() != null && poiData.getEnteryList().size() > 0) {
                List enteryList = poiData.getEnteryList();
                jsonObject.put("entry_longitude", ((EnteryData)enteryList.get(0)).longitude);
                jsonObject.put("entry_latitude", ((EnteryData)enteryList.get(0)).latitude);
            } else {
                jsonObject.put("entry_longitude", 0);
                jsonObject.put("entry_latitude", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a categoryItems array of name and value pairs and recurses into each item's own
     * itemDataList, so a tree three levels deep gives three nested categoryItems arrays. A null or
     * empty list adds no key, which also ends the recursion. Failures are rethrown as they are.
     */
    public static void appendCategoryItems(JSONObject jsonObject, List<SearchCategoryItemData> itemList) {
        try {
            if (itemList != null && !itemList.isEmpty()) {
                JSONArray itemArray = new JSONArray();

                for(int i = 0; i < itemList.size(); ++i) {
                    JSONObject itemObject = new JSONObject();
                    SearchCategoryItemData item = itemList.get(i);
                    itemObject.put("name", item.name);
                    itemObject.put("value", item.value);
                    appendCategoryItems(itemObject, item.itemDataList);
                    itemArray.put(itemObject);
                }

                jsonObject.put("categoryItems", itemArray);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Copies the guidance data into a fresh GuideInfoModel field by field and returns null for
     * null input. The turn icon bitmap and its size are copied only when the bitmap exists and is
     * not recycled; otherwise the model gets no icon and no size.
     */
    public static GuideInfoModel toGuideInfoModel(GuideInfoProtocolData data) {
        if (data == null) {
            return null;
        } else {
            GuideInfoModel model = new GuideInfoModel();
            model.setCameraDist(data.getCameraDist());
            model.setCameraIndex(data.getCameraIndex());
            model.setCameraSpeed(data.getCameraSpeed());
            model.setCameraType(data.getCameraType());
            model.setSapaDist(data.getSapaDist());
            model.setSapaName(data.getSapaName());
            model.setSapaNum(data.getSapaNum());
            model.setSapaType(data.getSapaType());
            model.setCarDirection(data.getCarDirection());
            model.setCarLatitude(data.getCarLatitude());
            model.setCarLongitude(data.getCarLongitude());
            model.setCurPointNum(data.getCurPointNum());
            model.setCurRoadName(data.getCurRoadName());
            model.setCurSegNum(data.getCurSegNum());
            model.setCurSpeed(data.getCurSpeed());
            model.setIcon(data.getIcon());
            // The same icon value is set twice, once through setIcon and once through setNewIcon.
            model.setNewIcon(data.getIcon());
            model.setLimitedSpeed(data.getLimitedSpeed());
            model.setNextRoadName(data.getNextRoadName());
            model.setType(data.getType());
            model.setRouteRemainDis(data.getRouteRemainDis());
            model.setRouteRemainTime(data.getRouteRemainTime());
            model.setSegRemainTime(data.getSegRemainTime());
            model.setSegRemainDis(data.getSegRemainDis());
            model.setRoundAboutNum(data.getRoundAboutNum());
            model.setRoundAllNum(data.getRoundAllNum());
            model.setTrafficLightNum(data.getTrafficLightNum());
            model.setRouteAllDis(data.getRouteAllDis());
            model.setRouteAllTime(data.getRouteAllTime());
            model.setRoadType(data.getRoadType());
            model.setNextSapaDist(data.getNextSapaDist());
            model.setNextSapaType(data.getNextSapaType());
            model.setNextSapaName(data.getNextSapaName());
            model.setNextSapaDistAuto(data.getNextSapaDistAuto());
            model.setExitNameInfo(data.getExitNameInfo());
            model.setExitDirectionInfo(data.getExitDirectionInfo());
            model.setSegAssistantAction(data.getSegAssistantAction());
            model.setRouteRemainTimeAuto(data.getRouteRemainTimeAuto());
            model.setRouteRemainDistanceAuto(data.getRouteRemainDistanceAuto());
            model.setSapaDistAuto(data.getSapaDistAuto());
            model.setSegRemainDisAuto(data.getSegRemainDisAuto());
            model.setRoundaboutOutAngle(data.getRoundaboutOutAngle());
            model.setNextSegRemainDis(data.getNextSegRemainDis());
            model.setNextSegRemainTime(data.getNextSegRemainTime());
            model.setEtaText(data.getEtaText());
            model.setNextRoadProgressPercent(data.getNextRoadProgressPrecent());
            model.setNextNextRoadName(data.getNextNextRoadName());
            model.setEtaText(data.getEtaText());
            Bitmap turnIconBitmap = data.getTurnIconBitmap();
            // Width goes to setTurnIconWeight and height to setTurnIconHeight, both read from the
            // same bitmap that is then stored.
            if (turnIconBitmap != null && !turnIconBitmap.isRecycled()) {
                model.setTurnIconWeight(turnIconBitmap.getWidth());
                model.setTurnIconHeight(turnIconBitmap.getHeight());
                model.setTurnIcon(turnIconBitmap);
            }

            model.setCameraPenalty(data.isCameraPenalty());
            model.setNextRoadNOAOrNot(data.isNextRoadNOAOrNot());
            model.setNewCamera(data.isNewCamera());
            model.setCameraID(data.getCameraID());
            model.setEndPOIName(data.getEndPOIName());
            model.setEndPOIAddr(data.getEndPOIAddr());
            model.setEndPOIType(data.getEndPOIType());
            model.setArrivePOIType(data.getArrivePOIType());
            model.setEndPOILatitude(data.getEndPOILatitude());
            model.setEndPOILongitude(data.getEndPOILongitude());
            model.setArrivePOILatitude(data.getArrivePOILatitude());
            model.setArrivePOILongitude(data.getArrivePOILongitude());
            model.setViaPOItime(data.getViaPOItime());
            model.setViaPOIdistance(data.getViaPOIdistance());
            model.setEndPOICityName(data.getEndPOICityName());
            model.setEndPOIDistrictName(data.getEndPOIDistrictName());
            model.setViaPOIArrivalTime(data.getViaPOIArrivalTime());
            model.setNextNextTurnIcon(data.getNextNextTurnIcon());
            model.setAddIcon(data.getAddIcon());
            model.setNextNextAddIcon(data.getNextNextAddIcon());
            model.setNextSegRemainDisAuto(data.getNextSegRemainDisAuto());
            model.setRouteRemainTrafficLightNum(data.getRouteRemainTrafficLightNum());
            return model;
        }
    }

    /**
     * Returns null when the input or its route list is null. Otherwise count and route infos
     * always come from the route list, and start, end and via data are added when present. Each
     * route is converted by toProtocolRouteInfo in list order.
     */
    public static RequestRouteResultModel toRequestRouteResultModel(RouteResultData routeResult) {
        Object result = null;
        if(routeResult != null && routeResult.getRouteList() != null) {
            List routeList = routeResult.getRouteList();
            RequestRouteResultModel model = new RequestRouteResultModel();
            model.setCount(routeList.size());
            ArrayList<ProtocolRouteInfo> routeInfos = new ArrayList<>();

            ProtocolRouteInfo protocolRouteInfo;
            for(Iterator iterator = routeList.iterator(); iterator.hasNext(); routeInfos.add(protocolRouteInfo)) {
                RouteInfoData routeInfoData = (RouteInfoData)iterator.next();
                protocolRouteInfo = toProtocolRouteInfo(routeInfoData);
            }

            if(routeResult != null) {
                PoiData startPoi = routeResult.getStartPoi();
                if(startPoi != null) {
                    model.setFromPoiName(startPoi.name);
                    model.setFromPoiAddr(startPoi.address);
                    model.setFromPoiLongitude(startPoi.longitude);
                    model.setFromPoiLatitude(startPoi.latitude);
                }

                PoiData endPoi = routeResult.getEndPoi();
                if(endPoi != null) {
                    model.setToPoiName(endPoi.name);
                    model.setToPoiAddr(endPoi.address);
                    model.setToPoiLatitude(endPoi.latitude);
                    model.setToPoiLongitude(endPoi.longitude);
                }

                List midPois = routeResult.getMidPois();
                // An empty via list sets neither midPoisNum nor the via JSON.
                if(midPois != null && midPois.size() > 0) {
                    model.setMidPoisNum(midPois.size());
                    ArrayList viaList = new ArrayList();
                    StringBuffer viaBuffer = new StringBuffer();
                    Iterator midIterator = midPois.iterator();

                    while(midIterator.hasNext()) {
                        PoiData midPoi = (PoiData)midIterator.next();
                        ProtocolViaPOIInfo viaInfo = new ProtocolViaPOIInfo();
                        viaInfo.setName(midPoi.name);
                        viaInfo.setAddress(midPoi.address);
                        viaInfo.setLatitude(midPoi.latitude);
                        viaInfo.setLongitude(midPoi.longitude);
                        viaList.add(viaInfo);
                        // Each via POI's JSON text is appended right after the previous one, with
                        // no comma or enclosing array, so two via points give a string of the form
                        // {...}{...}.
                        viaBuffer.append(viaInfo.toJsonObject().toString());
                    }

                    model.setJson(viaBuffer.toString());
                }
            }

            model.setRouteInfos(routeInfos);
            result = model;
        }

        return (RequestRouteResultModel) result;
    }

    /**
     * Does the reverse of toGuideInfoModel: copies model fields into a new GuideInfoProtocolData,
     * or returns null for null input. The turn icon bitmap, its size and newIcon are not copied,
     * so a round trip through both methods drops them.
     */
    public static GuideInfoProtocolData toGuideInfoProtocolData(GuideInfoModel model) {
        if (model == null) {
            return null;
        } else {
            GuideInfoProtocolData data = new GuideInfoProtocolData();
            data.setCameraDist(model.getCameraDist());
            data.setCameraIndex(model.getCameraIndex());
            data.setCameraSpeed(model.getCameraSpeed());
            data.setCameraType(model.getCameraType());
            data.setSapaDist(model.getSapaDist());
            data.setSapaName(model.getSapaName());
            data.setSapaNum(model.getSapaNum());
            data.setSapaType(model.getSapaType());
            data.setCarDirection(model.getCarDirection());
            data.setCarLatitude(model.getCarLatitude());
            data.setCarLongitude(model.getCarLongitude());
            data.setCurPointNum(model.getCurPointNum());
            data.setCurRoadName(model.getCurRoadName());
            data.setCurSegNum(model.getCurSegNum());
            data.setCurSpeed(model.getCurSpeed());
            data.setIcon(model.getIcon());
            data.setLimitedSpeed(model.getLimitedSpeed());
            data.setNextRoadName(model.getNextRoadName());
            data.setType(model.getType());
            data.setRouteRemainDis(model.getRouteRemainDis());
            data.setRouteRemainTime(model.getRouteRemainTime());
            data.setSegRemainTime(model.getSegRemainTime());
            data.setSegRemainDis(model.getSegRemainDis());
            data.setRoundAboutNum(model.getRoundAboutNum());
            data.setRoundAllNum(model.getRoundAllNum());
            data.setTrafficLightNum(model.getTrafficLightNum());
            data.setRouteAllDis(model.getRouteAllDis());
            data.setRouteAllTime(model.getRouteAllTime());
            data.setRoadType(model.getRoadType());
            data.setNextNextRoadName(model.getNextNextRoadName());
            data.setEtaText(model.getEtaText());
            data.setNextSapaDist(model.getNextSapaDist());
            data.setNextSapaType(model.getNextSapaType());
            data.setNextSapaName(model.getNextSapaName());
            data.setNextSapaDistAuto(model.getNextSapaDistAuto());
            data.setExitNameInfo(model.getExitNameInfo());
            data.setExitDirectionInfo(model.getExitDirectionInfo());
            data.setSegAssistantAction(model.getSegAssistantAction());
            data.setRouteRemainTimeAuto(model.getRouteRemainTimeAuto());
            data.setRouteRemainDistanceAuto(model.getRouteRemainDistanceAuto());
            data.setSapaDistAuto(model.getSapaDistAuto());
            data.setSegRemainDisAuto(model.getSegRemainDisAuto());
            data.setRoundaboutOutAngle(model.getRoundaboutOutAngle());
            data.setNextSegRemainDis(model.getNextSegRemainDis());
            data.setNextSegRemainTime(model.getNextSegRemainTime());
            data.setNextRoadProgressPrecent(model.getNextRoadProgressPercent());
            data.setCameraPenalty(model.getCameraPenalty());
            data.setNextRoadNOAOrNot(model.getNextRoadNOAOrNot());
            data.setNewCamera(model.getNewCamera());
            data.setCameraID(model.getCameraID());
            data.setEndPOIName(model.getEndPOIName());
            data.setEndPOIAddr(model.getEndPOIAddr());
            data.setEndPOIType(model.getEndPOIType());
            data.setArrivePOIType(model.getArrivePOIType());
            data.setEndPOILatitude(model.getEndPOILatitude());
            data.setEndPOILongitude(model.getEndPOILongitude());
            data.setArrivePOILatitude(model.getArrivePOILatitude());
            data.setArrivePOILongitude(model.getArrivePOILongitude());
            data.setViaPOItime(model.getViaPOItime());
            data.setViaPOIdistance(model.getViaPOIdistance());
            data.setEndPOICityName(model.getEndPOICityName());
            data.setEndPOIDistrictName(model.getEndPOIDistrictName());
            data.setViaPOIArrivalTime(model.getViaPOIArrivalTime());
            data.setNextNextTurnIcon(model.getNextNextTurnIcon());
            data.setAddIcon(model.getAddIcon());
            data.setNextNextAddIcon(model.getNextNextAddIcon());
            data.setNextSegRemainDisAuto(model.getNextSegRemainDisAuto());
            data.setRouteRemainTrafficLightNum(model.getRouteRemainTrafficLightNum());
            return data;
        }
    }

    /**
     * Converts one route; routeInfo must not be null, since its fields are read directly. distance
     * is widened to double. Via cities keep only their names, and viaCityNumbers and the city list
     * are set only when getRouteViaCityInfos is non-null; for example, two cities give
     * viaCityNumbers 2.
     */
    public static ProtocolRouteInfo toProtocolRouteInfo(RouteInfoData routeInfo) {
        ProtocolRouteInfo info = new ProtocolRouteInfo();
        info.setDistance((double)routeInfo.distance);
        info.setDistanceAuto(routeInfo.totalDistanceDes);
        info.setMethod(routeInfo.labelText);
        info.setRoutePreference(routeInfo.routePreference);
        info.setTime(routeInfo.time);
        info.setTimeAuto(routeInfo.totalTimeDes);
        info.setTolls(routeInfo.tolls);
        info.setOddNum(routeInfo.oddNum);
        info.setTotalOddDistance(routeInfo.totalOddDistance);
        info.setTrafficLights(routeInfo.trafficLights);
        info.setTmcSize(routeInfo.getTmcSize());
        info.setTmcSegments(routeInfo.getTmcInfosJson());
        info.setViaPoiTime(routeInfo.viaPOItime);
        info.setViaPoiDistance(routeInfo.viaPOIdistance);
        ArrayList cityList = new ArrayList();
        if(routeInfo.getRouteViaCityInfos() != null) {
            Iterator cityIterator = routeInfo.getRouteViaCityInfos().iterator();

            while(cityIterator.hasNext()) {
                RouteViaCityInfo viaCity = (RouteViaCityInfo)cityIterator.next();
                cityList.add(new ProtocolCityInfo(viaCity.viaCityName));
            }

            info.setViaCityNumbers(cityList.size());
            info.setProtocolCityInfos(cityList);
        }

        return info;
    }

    /**
     * Writes Count and a Pois array, each element built by poiDataToJson. A null input or a null
     * POI list gives "{}", and any exception gives null.
     */
    public static String frequentInfoToJson(FrequentInfoData frequentInfo) {
        JSONObject result = new JSONObject();

        try {
            if (frequentInfo != null) {
                List<PoiData> pois = frequentInfo.getPois();
                if (pois != null) {
                    int count = pois.size();
                    result.put("Count", count);
                    JSONArray poiArray = new JSONArray();

                    for(int i = 0; i < count; ++i) {
                        new JSONObject();
                        poiArray.put(poiDataToJson(pois.get(i)));
                    }

                    result.put("Pois", poiArray);
                }
            }

            return result.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds one POI object for the frequent-places format and returns null only for a null POI.
     * Coordinates and the first entry point are rounded half-up to six decimals. Typecode and
     * extra_poitype both carry poitype as a number, while the poitype key carries homecopType. An
     * exception is logged, and the object is still returned with whatever keys were put before the
     * failure.
     */
    public static JSONObject poiDataToJson(PoiData poiData) {
        Logger.log("ProtocolModelUtils", "[parsePoiDataToJson] start", new Object[0]);
        JSONObject result = new JSONObject();

        try {
            if (poiData != null) {
                result.put("poiId", poiData.getPoiid());
                result.put("poiName", poiData.name);
                result.put("address", poiData.address);
                result.put("Typecode", poiData.poitype);
                double latitude = (new BigDecimal(poiData.latitude)).setScale(6, 4).doubleValue();
                result.put("longitude", (new BigDecimal(poiData.longitude)).setScale(6, 4).doubleValue());
                result.put("latitude", latitude);
                result.put("poitype", poiData.homecopType);
                result.put("extra_poitype", poiData.poitype);
                List<EnteryData> enteryList = poiData.getEnteryList();
                // Only the first entry point is written. Both keys are left out when there is
                // none, rather than set to 0 as appendEntryInfo does.
                if (enteryList != null && enteryList.size() > 0) {
                    double entryLatitude = (new BigDecimal(enteryList.get(0).latitude)).setScale(6, 4).doubleValue();
                    double entryLongitude = (new BigDecimal(enteryList.get(0).longitude)).setScale(6, 4).doubleValue();
                    result.put("entry_longitude", entryLongitude);
                    result.put("entry_latitude", entryLatitude);
                }

                result.put("Distance", poiData.distance);
                result.put("Time", poiData.time);
                result.put("Tel", poiData.tel);
            } else {
                Logger.log("ProtocolModelUtils", "[parsePoiDataToJson]poiData == null", new Object[0]);
                return null;
            }
        } catch (Exception e) {
            Logger.logThrowable("ProtocolModelUtils", "Exception", e, new Object[0]);
        }

        Logger.log("ProtocolModelUtils", "[parsePoiDataToJson] end json:{?}", new Object[]{result.toString()});
        return result;
    }

    /**
     * Serializes a RouteInfoModel, and a null model gives "{}". Any exception is swallowed
     * silently, so the result holds only the keys written before the failure. Start, end and via
     * coordinates become strings through String.valueOf, while the arrive coordinates stay
     * numbers.
     */
    public static String routeInfoModelToJson(RouteInfoModel model) {
        JSONObject result = new JSONObject();
        if (model != null) {
            try {
                result.put("FromPoiName", model.getFromPoiName());
                result.put("FromPoiAddr", model.getFromPoiAddr());
                result.put("FromPoiLongitude", String.valueOf(model.getFromPoiLongitude()));
                result.put("FromPoiLatitude", String.valueOf(model.getFromPoiLatitude()));
                result.put("FromPoiType", model.getFromPoiType());
                result.put("ToPoiName", model.getToPoiName());
                result.put("ToPoiAddr", model.getToPoiAddr());
                result.put("ToPoiLongitude", String.valueOf(model.getToPoiLongitude()));
                result.put("ToPoiLatitude", String.valueOf(model.getToPoiLatitude()));
                result.put("ToPoiType", model.getToPoiType());
                result.put("endPoiid", model.getEndPoiId());
                result.put("ArrivePoiLatitude", model.getArrivePOILatitude());
                result.put("ArrivePoiLongitude", model.getArrivePOILongitude());
                result.put("ArrivePoiType", model.getArrivePoiType());
                List list = model.getViaPoiList();
                if (list != null) {
                    result.put("midPoisNum", list.size());
                    JSONArray midPoiArray = new JSONArray();

                    for(ProtocolViaPOIInfo viaInfo : (List<ProtocolViaPOIInfo>)list) {
                        if (viaInfo != null) {
                            JSONObject midPoiObject = new JSONObject();
                            midPoiObject.put("MidPoiName", viaInfo.getName());
                            midPoiObject.put("MidPoiAddr", viaInfo.getAddress());
                            midPoiObject.put("MidPoiLongitude", String.valueOf(viaInfo.getLongitude()));
                            midPoiObject.put("MidPoiLatitude", String.valueOf(viaInfo.getLatitude()));
                            midPoiObject.put("MidPoiType", viaInfo.getType());
                            midPoiObject.put("viaPoiid", viaInfo.getPoiId());
                            midPoiObject.put("viaEntryLongitude", viaInfo.getEntryLongitude());
                            midPoiObject.put("viaEntryLatitude", viaInfo.getEntryLatitude());
                            midPoiArray.put(midPoiObject);
                        }
                    }

                    result.put("midPoiArray", midPoiArray);
                } else {
                    // A null via list writes midPoisNum 0 and no midPoiArray key; an empty list
                    // writes 0 and an empty array.
                    result.put("midPoisNum", 0);
                }

                list = model.getRouteInfoList();
                if (list != null) {
                    int pathNum = list.size();
                    result.put("pathNum", pathNum);
                    JSONArray pathArray = new JSONArray();

                    // Each path writes streetNamesSize as the street count, or 0 when the list is
                    // null, and always writes streetNames as an array, which is empty in that
                    // case.
                    for(int i = 0; i < pathNum; ++i) {
                        ProtocolRouteInfo routeInfo = (ProtocolRouteInfo)list.get(i);
                        JSONObject pathObject = new JSONObject();
                        List streetNames = routeInfo.getStreetNames();
                        JSONArray streetArray = new JSONArray();
                        if (streetNames != null) {
                            for(String streetName : (List<String>)streetNames) {
                                streetArray.put(streetName);
                            }

                            pathObject.put("streetNamesSize", streetNames.size());
                        } else {
                            pathObject.put("streetNamesSize", 0);
                        }

                        pathObject.put("method", routeInfo.getMethod());
                        pathObject.put("streetNames", streetArray);
                        pathObject.put("ditance", routeInfo.getDistance());
                        pathObject.put("time", routeInfo.getTime());
                        pathObject.put("oddNum", routeInfo.getOddNum());
                        pathObject.put("totalOddDistance", routeInfo.getTotalOddDistance());
                        pathObject.put("distance_AUTO", routeInfo.getDistanceAuto());
                        pathObject.put("time_AUTO", routeInfo.getTimeAuto());
                        pathObject.put("viaPOItime", routeInfo.getViaPoiTime());
                        pathObject.put("viaPOIdistance", routeInfo.getViaPoiDistance());
                        pathArray.put(pathObject);
                    }

                    result.put("path_info", pathArray);
                }
            } catch (Exception e) {
            }
        }

        return result.toString();
    }

    /**
     * Writes the same core route layout directly from RouteResultData, without the endPoiid,
     * viaPoiid and via entry fields of routeInfoModelToJson. Type codes go through
     * formatSixDigits. Any exception, including a NullPointerException from a null argument, is
     * logged and the partly built object is returned, so a null input gives "{}".
     */
    public static String routeResultToJson(RouteResultData routeResultData) {
        JSONObject jsonObject = new JSONObject();
        try {
            PoiData startPoi = routeResultData.getStartPoi();
            if (startPoi != null) {
                jsonObject.put("FromPoiName", startPoi.name);
                jsonObject.put("FromPoiAddr", startPoi.address);
                jsonObject.put("FromPoiLongitude", String.valueOf(startPoi.longitude));
                jsonObject.put("FromPoiLatitude", String.valueOf(startPoi.latitude));
                // poitype is zero-padded to six characters, so 50100 becomes "050100".
                jsonObject.put("FromPoiType", formatSixDigits(startPoi.poitype));
            }
            PoiData endPoi = routeResultData.getEndPoi();
            if (endPoi != null) {
                jsonObject.put("ToPoiName", endPoi.name);
                jsonObject.put("ToPoiAddr", endPoi.address);
                jsonObject.put("ToPoiLongitude", String.valueOf(endPoi.longitude));
                jsonObject.put("ToPoiLatitude", String.valueOf(endPoi.latitude));
                jsonObject.put("ToPoiType", formatSixDigits(endPoi.poitype));
                java.util.List<EnteryData> enteryDateList = endPoi.getEnteryList();
                if (enteryDateList != null && enteryDateList.size() > 0) {
                    // Arrive coordinates are numeric and unrounded, and come only from the end
                    // POI's first entry.
                    jsonObject.put("ArrivePoiLatitude", enteryDateList.get(0).latitude);
                    jsonObject.put("ArrivePoiLongitude", enteryDateList.get(0).longitude);
                    jsonObject.put("ArrivePoiType", formatSixDigits(enteryDateList.get(0).poiType));
                }
            }
            java.util.List<PoiData> midPois = routeResultData.getMidPois();
            // A null via list writes only midPoisNum 0, while an empty list also writes an empty
            // midPoiArray.
            if (midPois != null) {
                jsonObject.put("midPoisNum", midPois.size());
                JSONArray midPoiArray = new JSONArray();
                for (PoiData midPoi : midPois) {
                    if (midPoi != null) {
                        JSONObject midPoiObj = new JSONObject();
                        midPoiObj.put("MidPoiName", midPoi.name);
                        midPoiObj.put("MidPoiAddr", midPoi.address);
                        midPoiObj.put("MidPoiLongitude", String.valueOf(midPoi.longitude));
                        midPoiObj.put("MidPoiLatitude", String.valueOf(midPoi.latitude));
                        midPoiObj.put("MidPoiType", formatSixDigits(midPoi.poitype));
                        midPoiArray.put(midPoiObj);
                    }
                }
                jsonObject.put("midPoiArray", midPoiArray);
            } else {
                jsonObject.put("midPoisNum", 0);
            }
            java.util.List<RouteInfoData> resultList = routeResultData.getRouteList();
            // A null route list leaves out both pathNum and path_info.
            if (resultList != null) {
                int length = resultList.size();
                jsonObject.put("pathNum", length);
                JSONArray resultInfoArray = new JSONArray();
                for (int j = 0; j < length; j++) {
                    RouteInfoData routeInfoData = resultList.get(j);
                    JSONObject resultInfoObj = new JSONObject();
                    java.util.List<String> streetNames = routeInfoData.getStreetNames();
                    JSONArray streetArray = new JSONArray();
                    if (streetNames != null) {
                        for (String streetName : streetNames) {
                            streetArray.put(streetName);
                        }
                        resultInfoObj.put("streetNamesSize", streetNames.size());
                    } else {
                        resultInfoObj.put("streetNamesSize", 0);
                    }
                    resultInfoObj.put("method", routeInfoData.labelText);
                    resultInfoObj.put("streetNames", streetArray);
                    resultInfoObj.put("ditance", routeInfoData.distance);
                    resultInfoObj.put("time", routeInfoData.time);
                    resultInfoObj.put("oddNum", routeInfoData.oddNum);
                    resultInfoObj.put("totalOddDistance", routeInfoData.totalOddDistance);
                    String distanceAuto = routeInfoData.totalDistanceDes;
                    String timeAuto = routeInfoData.totalTimeDes;
                    resultInfoObj.put("distance_AUTO", distanceAuto);
                    resultInfoObj.put("time_AUTO", timeAuto);
                    resultInfoObj.put("viaPOItime", routeInfoData.viaPOItime);
                    resultInfoObj.put("viaPOIdistance", routeInfoData.viaPOIdistance);
                    resultInfoArray.put(resultInfoObj);
                }
                jsonObject.put("path_info", resultInfoArray);
            }
        } catch (Exception e) {
            Logger.log("ProtocolModelUtils", "sendRouteResult = " + e.toString(), new Object[0]);
        }
        return jsonObject.toString();
    }

    /**
     * Zero-pads an int to at least six characters: 1 gives "000001", 1234567 stays "1234567", and
     * -5 gives "-00005" because the sign counts toward the width.
     */
    public static String formatSixDigits(int value) {
        return String.format("%06d", new Object[]{value});
    }

    /**
     * Maps an engine result code to a protocol error code: 3 to 10001, 5 to 10004, 8 to 10019, 9
     * to 10005, 10 to 10006, 11 to 10025, 12 to 10026 and 13 to 10009. Codes 4 and 14 break
     * without assigning and keep the initial 10023. Every other code, including 1, becomes 10020.
     */
    public static int mapErrorCode(int resultCode) {
        int errorCode = 10023;
        switch(resultCode) {
            case 3:
                errorCode = 10001;
                break;
            case 4:
            case 14:
                break;
            case 5:
                errorCode = 10004;
                break;
            case 8:
                errorCode = 10019;
                break;
            case 9:
                errorCode = 10005;
                break;
            case 10:
                errorCode = 10006;
                break;
            case 11:
                errorCode = 10025;
                break;
            case 12:
                errorCode = 10026;
                break;
            case 13:
                errorCode = 10009;
                break;
            default:
                errorCode = 10020;
                break;
        }

        return errorCode;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails and the throwable leaves
        // unchanged. The RuntimeException return type exists only so callers can write throw
        // sneakyThrow(e); the method never returns normally.
        throw (T) thrown;
    }
}
