/*
 * Turns voice-assistant requests into map actions and reports the outcome back to the voice side.
 * Each handler parses its JSON or text argument, checks a per-feature flag on mVRFunctionSwitch,
 * and then calls mapController (AmapSchemaHelper) or poiSearcher (PoiSearchHelper). Results and
 * errors go to NavigationService.naviListener as (requestCode, resultCode, text); in the code
 * shown, 0 means success, and -1, -4, -6 and -7 report failures. Text searches share state through
 * the searchPoiBean field: isGranted or isAllowed fills it, and startSearchPoi and isCityOrArea
 * then read it. A client has to be built, which runs init, before any handler is called; startUp
 * builds one and registers it with ProviderHolder.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapautoclone.R;
import com.autonavi.iflytek.bean.Poi;
import com.autonavi.iflytek.bean.ProviderPoi;
import com.iflytek.navigationservice.NavigationService;

import java.util.List;

/**
 * The handlers override NaviVoiceAdapter methods, and several call the super version first. Most
 * of them return false when their feature flag is off or the input does not parse. They return
 * true when the request was carried out or when an error was already sent through returnIfly.
 */
public class NaviVoiceClient extends NaviVoiceAdapter {

    /**
     * The handler is bound to the main looper of the given context. It is created before init,
     * because isGranted later posts its search and its empty-input reply to this handler.
     */
    public NaviVoiceClient(Context context) {
        Logger.log("NaviVoice", " NaviVoiceClient(Context context)");
        Logger.log("", " [VoiceRecognition] NaviVoiceClient NaviVoiceClient");
        mHandler = new Handler(context.getMainLooper());
        init(context);
    }

    /**
     * Registers one ResultCallback on JniContext and fetches the three helper singletons. The
     * fields mapController, poiSearcher and mVRFunctionSwitch are first set here. Each handler
     * dereferences them without a null check, so init must finish before any request arrives.
     * Calling init again registers a new callback and initializes the helpers again.
     */
    public final void init(final Context context) {
        Logger.log("NaviVoice", " init(Context context)");
        Logger.log("", " [VoiceRecognition] NaviVoiceClient init");
        Singleton.getInstance();
        // The callback sends session events to VoiceWakeupManager and sends progress to the
        // listener. It captures this client, so the last client built receives the events.
        JniContext.getInstance().setProtocolListener(new ResultCallback() {
            @Override
            public void onCancel() {
                VoiceWakeupManager.getInstance().stopWakeup();
            }

            @Override
            public void onError(int requestCode, int resultCode, String promp) {
                returnResult(-4, promp);
            }

            @Override
            public void onProgress(int requestCode, int resultCode) {
                try {
                    Logger.log("TAG_ADAPTER", "navivoice returnShareState");
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient init AmapAutoAdapter.getInstance().setVoiceCallback returnShareState requestCode = {?} resultCode = {?}", Integer.valueOf(requestCode), Integer.valueOf(resultCode));
                    NavigationService.naviListener.onNaviState(requestCode, resultCode);
                } catch (RemoteException e) {
                    Logger.log("TAG_ADAPTER", "navivoice returnShareState e = " + e.toString());
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient init AmapAutoAdapter.getInstance().setVoiceCallback returnShareState RemoteException = {?}", e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                VoiceWakeupManager.getInstance().registerReceiver(JniContext.getInstance().getContext(), naviOperaListener);
            }

            @Override
            public void onEmpty() {
                VoiceWakeupManager.getInstance().releaseWakeup();
            }

            @Override
            public void onResult(List<String> results, boolean isEnd) {
                VoiceWakeupManager.getInstance().startWakeup(results);
            }
        });
        // noOpContext receives the constructor's context, so the map controller is tied to the
        // same context as the handler.
        mapController = AmapSchemaHelper.getInstance();
        mapController.noOpContext(context);
        poiSearcher = PoiSearchHelper.getInstance();
        poiSearcher.initialize(context);
        mVRFunctionSwitch = VrFunctionSwitch.getInstance();
    }

    /**
     * Each call builds a fresh client, and the constructor re-registers the JNI callback. The new
     * client then replaces whatever provider ProviderHolder held before.
     */
    public static void startUp(Context context) {
        Logger.log("NaviVoice", " NaviVoice startUp");
        Logger.log("", " [VoiceRecognition] NaviVoiceClient startUp");
        NaviVoiceClient naviVoice = new NaviVoiceClient(context);
        ProviderHolder.getInstance().setProvider(naviVoice);
    }

    @Override
    public boolean checkPermission(String navigationDestinationLocation, int routeNaviMode, int navi_type) {
        Logger.log("TAG_ADAPTER", "NaviVoice navigate parameters:" + navigationDestinationLocation + " route_type:" + routeNaviMode);
        Logger.log("", " [VoiceRecognition] NaviVoiceClient generalNavigate parameters = {?} route_type = {?} coord_type = {?}", navigationDestinationLocation, Integer.valueOf(routeNaviMode), Integer.valueOf(navi_type));
        // The mode is mapped before the JSON is parsed, so the mapping also runs for requests that
        // then fail.
        int routeNaviType = getRouteNaviType(routeNaviMode);
        Poi endPoi = JsonUtil.toPoi(navigationDestinationLocation);
        if (endPoi == null) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient generalNavigate poi == null");
            return false;
        }
        String endLongitude = endPoi.getLongitude();
        String endLatitude = endPoi.getLatitude();
        Logger.log("TAG_ADAPTER", "NaviVoiceendLatitude: " + endLatitude + " endLongitude:" + endLongitude + " endPoi.getName():" + endPoi.getName() + routeNaviType);
        Logger.log("", " [VoiceRecognition] NaviVoiceClient generalNavigate endLatitude = {?} endLongitude = {?} getName = {?} routeNaviType = {?}", endLatitude, endLongitude, endPoi.getName(), Integer.valueOf(routeNaviType));
        // Besides the end coordinates and name, the POI id, type code, city code and entry
        // coordinates are passed through as the Poi returns them, including any null values.
        mapController.startRouteNavigation(endLatitude, endLongitude, endPoi.getName(), routeNaviType, endPoi.getPoiId(), endPoi.getTypeCode(), endPoi.getCityCode(), endPoi.getEntryLatitude(), endPoi.getEntryLongitude());
        return true;
    }

    /**
     * Translates the caller's route mode into the value that the map calls expect. For example, 5
     * becomes 20 and 7 becomes 2. Any value outside 3 to 7, negative ones included, falls to 0.
     */
    public final int getRouteNaviType(int route_type) {
        int routeNaviType;
        Logger.log("", " [VoiceRecognition] NaviVoiceClient getRouteNaviType route_type = {?}", Integer.valueOf(route_type));
        switch (route_type) {
            case 3:
                routeNaviType = 4;
                break;
            case 4:
                routeNaviType = 1;
                break;
            case 5:
                routeNaviType = 20;
                break;
            case 6:
                routeNaviType = 3;
                break;
            case 7:
                routeNaviType = 2;
                break;
            default:
                routeNaviType = 0;
                break;
        }
        return routeNaviType;
    }

    @Override
    public void setMode(int requestCode) {
        super.setMode(requestCode);
        Logger.log("", " [VoiceRecognition] NaviVoiceClient onGetMapShareState requestCode = {?}", Integer.valueOf(requestCode));
        if (mVRFunctionSwitch.shareByMap) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient onGetMapShareState mVRFunctionSwitch.shareByMap");
            mapController.shareState(String.valueOf(requestCode));
        }
    }

    /**
     * The return value tells whether the action was issued: true only when the showMyPosition flag
     * allowed the call to mapController.
     */
    public boolean showMyPosition() {
        Logger.log("", " [VoiceRecognition] NaviVoiceClient showMyPosition");
        if (mVRFunctionSwitch.showMyPosition) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient showMyPosition mVRFunctionSwitch.showMyPosition == true");
            mapController.showMyPosition();
            Logger.log("", " [VoiceRecognition] NaviVoiceClient showMyPosition return true");
            return true;
        }
        Logger.log("", " [VoiceRecognition] NaviVoiceClient showMyPosition return false");
        return false;
    }

    /**
     * Main-thread handler that isGranted uses to defer work, so posted Runnables run in the order
     * they were posted.
     */
    public Handler mHandler;

    @Override
    public boolean setCredential(String parameters, int request_timetable, String method) {
        Logger.log("TAG_ADAPTER", "NaviVoice navigate parameters:" + parameters + " route_type:" + request_timetable + " passPoi:" + method);
        Logger.log("", " [VoiceRecognition] NaviVoiceClient navigate parameters = {?} route_type = {?} passPoi = {?}", parameters, Integer.valueOf(request_timetable), method);
        int routeNaviType = getRouteNaviType(request_timetable);
        Poi endPoi = JsonUtil.toPoi(parameters);
        if (endPoi == null) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient navigate poi == null");
            return false;
        }
        String endLongitude = endPoi.getLongitude();
        String endLatitude = endPoi.getLatitude();
        Logger.log("TAG_ADAPTER", "NaviVoiceendLatitude: " + endLatitude + " endLongitude:" + endLongitude + " endPoi.getName():" + endPoi.getName() + routeNaviType);
        Logger.log("", " [VoiceRecognition] NaviVoiceClient navigate endLatitude = {?} endLongitude = {?} endPoi.getName() = {?} routeNaviType = {?}", endLatitude, endLongitude, endPoi.getName(), Integer.valueOf(routeNaviType));
        mapController.navigateForVoice(endLatitude, endLongitude, endPoi.getName(), routeNaviType, endPoi.getPoiId(), endPoi.getTypeCode(), endPoi.getCityCode(), endPoi.getEntryLatitude(), endPoi.getEntryLongitude());
        return true;
    }

    /**
     * One-shot flag read by hasPermission. While it is true, the next hasPermission call clears
     * it, reports -6 and does no search.
     */
    public boolean alongSearchingEnabled = false;

    @Override
    public boolean isAllowed(String destGeo, int resultCallback) {
        super.isAllowed(destGeo, resultCallback);
        Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiAlongRoute parameters = {?} requestCode = {?}", destGeo, Integer.valueOf(resultCallback));
        if (!mVRFunctionSwitch.aloneSearch) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiAlongRoute ! mVRFunctionSwitch.aloneSearch");
            return false;
        }
        Logger.log("TAG_ADAPTER", "searchPoiAlongRoute parameters:" + destGeo + " requestCode:" + resultCallback);
        if (!TextUtils.isEmpty(destGeo)) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiAlongRoute parameters is not empty");
            searchPoiBean = (SearchPoiBean) JsonUtil.jsonToBean(destGeo, SearchPoiBean.class);
        }
        // A missing bean gives the name "". That name matches no case and is reported as an
        // unsupported type.
        String name = searchPoiBean != null ? searchPoiBean.name : "";
        Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiAlongRoute searchPoiBean.name = {?}", name);
        // Map the spoken category to the along-route search type
        String poiType = null;
        // For example, "atm" selects "2". Both "充电桩" and "充电站" select "5". Any other name sends -4
        // with the fixed prompt and still returns true, because the error has already been
        // delivered.
        switch (name) {
            case "atm":
                poiType = "2";
                break;
            case "加油站":
                poiType = "4";
                break;
            case "厕所":
                poiType = "1";
                break;
            case "充电桩":
                poiType = "5";
                break;
            case "充电站":
                poiType = "5";
                break;
            case "维修站":
                poiType = "3";
                break;
            default:
                returnIfly(resultCallback, -4, "暂不支持的沿途搜类型");
                return true;
        }
        if (TextUtils.isEmpty(poiType)) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiAlongRoute searchType is empty}");
            return true;
        }
        // The search runs against the application object from JniContext, not the context given to
        // the constructor.
        mapController.aloneSearch(JniContext.getInstance().getApplication(), poiType);
        return true;
    }

    /**
     * Parsed search request shared between methods. isAllowed and isGranted write it, and the
     * Runnable posted by isGranted restores it. startSearchPoi and isCityOrArea read its fields
     * directly, so it must be non-null before either runs.
     */
    public SearchPoiBean searchPoiBean = null;

    @Override
    public boolean isActive(String optionItem) {
        super.isActive(optionItem);
        Logger.log("", " [VoiceRecognition] NaviVoiceClient settingOption parameters = {?}", optionItem);
        switch (optionItem) {
            case "删除路线":
            case "取消导航":
                if (mVRFunctionSwitch.cancelNavigation) {
                    mapController.cancelNavi();
                    return true;
                } else {
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient settingOption !mVRFunctionSwitch.cancleNavigation");
                    return false;
                }
            // The two traffic cases share the realTimeTraffic flag and differ only in the value
            // passed: 1 here and 0 for "路况开启".
            case "路况关闭":
                if (mVRFunctionSwitch.realTimeTraffic) {
                    mapController.openTraffic(1);
                    return true;
                } else {
                    return false;
                }
            case "路况开启":
                if (mVRFunctionSwitch.realTimeTraffic) {
                    mapController.openTraffic(0);
                    return true;
                } else {
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient settingOption !mVRFunctionSwitch.realTimeTraffic");
                    return false;
                }
            // Both remaining-info cases call getRemainderDistanceInfo, which checks the same flag
            // again before asking the map. The answer arrives through mapController, not through
            // this return value.
            case "剩余里程":
                if (mVRFunctionSwitch.remainderDistanceInfo) {
                    getRemainderDistanceInfo();
                    return true;
                } else {
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient settingOption !mVRFunctionSwitch.remainderDistanceInfo");
                    return false;
                }
            case "剩余时间":
                if (mVRFunctionSwitch.remainderDistanceInfo) {
                    getRemainderDistanceInfo();
                    return true;
                } else {
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient settingOption !mVRFunctionSwitch.remainderDistanceInfo");
                    return false;
                }
            case "高速出口":
                if (mVRFunctionSwitch.nextETA) {
                    mapController.getETAInfo();
                    return true;
                } else {
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient settingOption !mVRFunctionSwitch.nextETA");
                    return false;
                }
            case "视图切换":
                if (mVRFunctionSwitch.viewSwitch) {
                    mapController.switchMapMode();
                    return true;
                } else {
                    return false;
                }
            // Two spellings are accepted for 2D and 3D. The 3D, north-up and heading cases share
            // the mapMode flag, while 2D has its own mapView2d flag.
            case "2D视图":
            case "2d视图":
                if (mVRFunctionSwitch.mapView2d) {
                    mapController.setMapMode2d();
                    return true;
                } else {
                    return false;
                }
            case "3D视图":
            case "3d视图":
                if (mVRFunctionSwitch.mapMode) {
                    mapController.setMapHeading3d();
                    return true;
                } else {
                    return false;
                }
            case "地图正北":
                if (mVRFunctionSwitch.mapMode) {
                    mapController.setMapNorthUp();
                    return true;
                } else {
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient settingOption !mVRFunctionSwitch.mapMode");
                    return false;
                }
            case "车头向上":
            case "车头朝前":
                if (mVRFunctionSwitch.mapMode) {
                    mapController.setMapHeading2d();
                    return true;
                } else {
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient settingOption !mVRFunctionSwitch.mapMode");
                    return false;
                }
            // The result comes from addCurrentPositionToFavorite, which checks its own flag, so no
            // separate check is needed here.
            case "收藏当前点":
                return addCurrentPositionToFavorite();
            case "回地图":
                if (mVRFunctionSwitch.backToMap) {
                    backToMap();
                    return true;
                } else {
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient settingOption !mVRFunctionSwitch.backToMap");
                    return false;
                }
            case "地图缩小":
                if (mVRFunctionSwitch.mapZoom) {
                    mapController.zoomOut();
                    return true;
                } else {
                    return false;
                }
            case "地图放大":
                if (mVRFunctionSwitch.mapZoom) {
                    mapController.zoomIn();
                    return true;
                } else {
                    return false;
                }
            // Each preference passes "0" in one of four positions and "1" in the others. For
            // example, "不走高速" puts "0" third. These cases are not gated by any flag.
            case "规避拥堵路线":
            case "躲避拥堵":
                mapController.setRoutePreference("0", "1", "1", "1");
                return true;
            case "省钱路线":
            case "避免收费":
                mapController.setRoutePreference("1", "0", "1", "1");
                return true;
            case "规避高速路线":
            case "不走高速":
                mapController.setRoutePreference("1", "1", "0", "1");
                return true;
            case "高速优先路线":
            case "高速优先":
                mapController.setRoutePreference("1", "1", "1", "0");
                return true;
            // These options are accepted without any action: they fall through to default and
            // return true.
            case "导航路线":
            case "简洁播报":
            case "详细播报":
            case "推荐路线":
            case "最快路线":
            case "规避红灯路线":
            default:
                return true;
        }
    }

    @Override
    public boolean isReady() {
        Logger.log("", " [VoiceRecognition] NaviVoiceClient showLocation");
        return showMyPosition();
    }

    @Override
    public String getVersion() {
        Logger.log("TAG_ADAPTER", "NaviVoice getLastLocation");
        Logger.log("", " [VoiceRecognition] NaviVoiceClient getLocation");
        ProviderPoi _poi = new ProviderPoi();
        List<Poi> pois = poiSearcher.searchPois(_poi);
        if (pois != null) {
            if (pois.size() != 0) {
                Poi poi = pois.get(0);
                poi.setAddress(poi.getName());
                Logger.log("TAG_ADAPTER", "NaviVoicepois size" + pois.size());
                Logger.log("", " [VoiceRecognition] NaviVoiceClient getLocation  pois.size() = {?}", Integer.valueOf(pois.size()));
                String result = JsonUtil.toJson(poi);
                Logger.log("TAG_ADAPTER", "NaviVoiceresult=" + result);
                Logger.log("", " [VoiceRecognition] NaviVoiceClient getLocation  result = {?}", result);
                return result;
            }
        }
        Logger.log("", " [VoiceRecognition] NaviVoiceClient getLocation pois == null || pois.size() == 0");
        return null;
    }

    @Override
    public boolean isVisible(String parameters) {
        super.isVisible(parameters);
        Logger.log("", " [VoiceRecognition] NaviVoiceClient shareByMap parameters = {?}", parameters);
        if (!mVRFunctionSwitch.shareByMap) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient shareByMap ! mVRFunctionSwitch.shareByMap");
            return false;
        }
        String tel = null;
        try {
            // Catching Exception turns any parse failure into a plain false result instead of
            // letting it propagate to the caller.
            tel = JsonUtil.telephoneFromJson(parameters);
            if (TextUtils.isEmpty(tel)) {
                Logger.log("NaviVoice", "shareSafe tel == null");
                Logger.log("", " [VoiceRecognition] AmapSchma shareSafe tel is empty");
                return false;
            }
        } catch (Exception e) {
            Logger.log("NaviVoice", "shareSafe Exception:" + e.toString());
            Logger.log("", " [VoiceRecognition] AmapSchma shareSafe Exception = {?}", e.toString());
            return false;
        }
        mapController.shareSafe(tel);
        return true;
    }

    /**
     * Nothing is returned; the map controller delivers the answer. The flag is checked here as
     * well, so direct callers are gated too.
     */
    public void getRemainderDistanceInfo() {
        Logger.log("", " [VoiceRecognition] NaviVoiceClient getRemainderDistanceInfo");
        if (mVRFunctionSwitch.remainderDistanceInfo) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient getRemainderDistanceInfo mVRFunctionSwitch.remainderDistanceInfo == true");
            mapController.getRemainderDistanceInfo();
        }
    }

    /**
     * Gated by the backToMap flag, and called by isActive after the same check.
     */
    public void backToMap() {
        Logger.log("", " [VoiceRecognition] NaviVoiceClient backToMap");
        if (mVRFunctionSwitch.backToMap) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient backToMap mVRFunctionSwitch.backToMap == true");
            mapController.backToMap();
        }
    }

    @Override
    public boolean isConnected(String parameters) {
        super.isConnected(parameters);
        Logger.log("", " [VoiceRecognition] NaviVoiceClient showOnMap parameters = {?}", parameters);
        if (!mVRFunctionSwitch.showOnMap) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient showOnMap !mVRFunctionSwitch.showOnMap");
            return false;
        }
        Poi poi = JsonUtil.toPoi(parameters);
        if (poi == null) {
            Logger.log("", " [VoiceRecognition] AutoIntentController doShowOnMap poi == null");
            return false;
        }
        mapController.showOnMap(poi.getName(), poi.getLatitude(), poi.getLongitude(), poi.getAddress());
        return true;
    }

    @Override
    public boolean isInstalled(String parameters) {
        Logger.log("TAG_ADAPTER", "showTraffic parameters: " + parameters);
        Logger.log("", " [VoiceRecognition] NaviVoiceClient showTraffic parameters = {?}", parameters);
        Poi poi = JsonUtil.toPoi(parameters);
        if (poi != null) {
            Logger.log("NaviVoice", "doShowTraffic poi != null getPoi = " + poi.getPoi());
            Logger.log("", " [VoiceRecognition] AutoIntentController doShowTraffic poi != null");
            String traffic = String.format(ResourceUtils.getStringById(R.string.auto_destination_traffic_info), poi.getPoi());
            if (mVRFunctionSwitch.showTraffic) {
                Logger.log("", " [VoiceRecognition] NaviVoiceClient showTraffic mVRFunctionSwitch.showTraffic == true");
                mapController.showTraffic(traffic);
                Logger.log("", " [VoiceRecognition] NaviVoiceClient showTraffic return true");
                return true;
            }
            Logger.log("", " [VoiceRecognition] NaviVoiceClient showTraffic return false");
            return false;
        }
        Logger.log("NaviVoice", "doShowTraffic poi == null");
        Logger.log("", " [VoiceRecognition] AutoIntentController doShowTraffic poi == null");
        return false;
    }

    /**
     * Static entry point used by the Runnable in isGranted to start the search on a given client.
     */
    public static void startSearchPoiFor(NaviVoiceClient client, String s, int request_timetable) {
        client.startSearchPoi(s, request_timetable);
    }

    @Override
    public boolean isRunning(String parameters) {
        Logger.log("", " [VoiceRecognition] NaviVoiceClient setPassPlace parameters = {?}", parameters);
        if (mVRFunctionSwitch.setPassPlace) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient setPassPlace mVRFunctionSwitch.setPassPlace == true");
            mapController.setPassPlace(parameters);
            Logger.log("", " [VoiceRecognition] NaviVoiceClient setPassPlace return true");
            return true;
        }
        Logger.log("", " [VoiceRecognition] NaviVoiceClient setPassPlace return false");
        return false;
    }

    @Override
    public boolean isGranted(final String paramString, final int requestCode) {
        super.isGranted(paramString, requestCode);
        Logger.log("TAG_ADAPTER", "searchPoi parameters: " + paramString + " requestCode: " + requestCode);
        Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoi parameters = {?} requestCode = {?}", paramString, Integer.valueOf(requestCode));
        if (requestCode == 4) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoi requestCode == 4");
            return false;
        }
        // Wait up to 10 seconds for the background work to finish
        if (!AutoBackgroundWorker.getInstance().isWorkFinished()) {
            // The work is started once, before the loop, and the loop then only polls. At 100 ms
            // per sleep, that comes to roughly 100 polls before the 10000 ms limit ends the
            // request with false.
            AutoBackgroundWorker.getInstance().startAutoBackgroundWork(JniContext.getInstance().getApplication());
            long currentTime = SystemClock.elapsedRealtime();
            while (!AutoBackgroundWorker.getInstance().isWorkFinished()) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException interruptedException) {
                }
                // elapsedRealtime is measured against the start time, so wall-clock changes do not
                // shorten or lengthen the wait.
                long elpasedTime = SystemClock.elapsedRealtime() - currentTime;
                if (elpasedTime >= 10000L) {
                    Logger.log("NaviVoice", "init time out");
                    return false;
                }
            }
        }
        // The field is cleared first so a bean from an earlier request never survives this one.
        // When the text is empty, the field stays null.
        this.searchPoiBean = null;
        if (!TextUtils.isEmpty(paramString)) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoi parameters is not empty");
            this.searchPoiBean = (SearchPoiBean) JsonUtil.jsonToBean(paramString, SearchPoiBean.class);
            if (this.searchPoiBean != null) {
                Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoi searchPoiBean = {?}", this.searchPoiBean.toString());
                Logger.log("TAG_ADAPTER", this.searchPoiBean.toString());
            }
            if (this.searchPoiBean == null) {
                Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoi searchPoiBean == null");
                // JSON that cannot be bound to SearchPoiBean is reported at once with -7 and no
                // prompt.
                returnIfly(requestCode, -7, null);
                return true;
            }
            if (!TextUtils.isEmpty(this.searchPoiBean.poi)) {
                Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoi searchPoiBean.poi is not empty");
                // Checks are made in order and only the first match applies. "四s" anywhere is
                // rewritten, for example "X四s店" becomes "X4S店", and the search continues. An exact
                // "家" or "公司" navigates directly, the request code is only logged, and no result
                // is sent to the listener.
                if (this.searchPoiBean.poi.contains("四s")) {
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoi searchPoiBean.poi contains 四s");
                    this.searchPoiBean.poi = this.searchPoiBean.poi.replace("四s", "4S");
                } else if ("家".equals(this.searchPoiBean.poi)) {
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoi searchPoiBean.poi equals 家");
                    goHome(requestCode);
                    return true;
                } else if ("公司".equals(this.searchPoiBean.poi)) {
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoi searchPoiBean.poi equals 公司");
                    goCompany(requestCode);
                    return true;
                }
            }
            Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoi before startSearchPoi");
            // The search itself is posted to the main looper, so this method returns true before
            // any result is sent. The result reaches the listener later, keyed by requestCode. The
            // posted task restores this request's bean before searching, so a second request
            // arriving first does not change the bean it uses.
            final SearchPoiBean bean = this.searchPoiBean;
            // Search type "0" is passed through to searchPoisSorted as the ProviderPoi searchType.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoi mHandler.post run");
                    NaviVoiceClient.this.searchPoiBean = bean;
                    startSearchPoiFor(NaviVoiceClient.this, "0", requestCode);
                }

            });
            return true;
        }
        Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoi parameters is empty");
        // An empty request is answered with -1 on the main looper, after any work already queued
        // there.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                returnIfly(requestCode, -1, null);
            }

        });
        return true;
    }

    @Override
    public boolean hasPermission(String paramString, int requestCode) {
        super.hasPermission(paramString, requestCode);
        Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby parameters = {?} requestCode = {?}", paramString, Integer.valueOf(requestCode));
        // When the flag is set, the request is consumed: the flag is cleared and -6 is sent.
        if (this.alongSearchingEnabled) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby mIsAlongSearchingEnabled");
            this.alongSearchingEnabled = false;
            returnIfly(requestCode, -6, null);
            return true;
        }
        if (!AutoBackgroundWorker.getInstance().isWorkFinished()) {
            AutoBackgroundWorker.getInstance().startAutoBackgroundWork(JniContext.getInstance().getApplication());
        }
        Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby ! mIsAlongSearchingEnabled");
        SearchPoiBean searchPoiBean = null;
        if (!TextUtils.isEmpty(paramString)) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby parameters is not empty");
            searchPoiBean = (SearchPoiBean) JsonUtil.jsonToBean(paramString, SearchPoiBean.class);
            if (searchPoiBean == null) {
                Logger.log("TAG_ADAPTER", "searchPoiNearby searchPoiBean is null");
                Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby searchPoiBean == null");
                returnIfly(requestCode, -6, null);
                return true;
            }
            Logger.log("TAG_ADAPTER", "searchPoiNearby searchPoiBean " + searchPoiBean.toString());
            Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby searchPoiBean = {?}", searchPoiBean.toString());
            if (!TextUtils.isEmpty(searchPoiBean.nearName)) {
                Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby searchPoiBean nearname is not empty");
                // The same "四s" to "4S" rewrite as in isGranted, applied to nearName only.
                if (searchPoiBean.nearName.contains("四s")) {
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby searchPoiBean nearname contains 四s");
                    searchPoiBean.nearName = searchPoiBean.nearName.replace("四s", "4S");
                }
            }
        }
        // Empty parameters leave the bean null, and the method returns true without sending
        // anything to the listener.
        if (searchPoiBean == null) {
            Logger.log("TAG_ADAPTER", "searchPoiBean == null");
            Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby searchPoiBean == null");
            return true;
        }
        Logger.log("TAG_ADAPTER", "searchPoiNearby: " + searchPoiBean.toString());
        Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby searchPoiBean = {?}", searchPoiBean.toString());
        // Through isValidText, a nearby value of null, "" or "null" in any letter case counts as
        // missing.
        if (!isValidText(searchPoiBean.nearby)) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby searchPoiBean.nearby == null");
            try {
                Logger.log("TAG_ADAPTER", "searchPoiNearby nearname keyword:" + searchPoiBean.nearName);
                Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby searchPoiBean.nearname = {?}", searchPoiBean.nearName);
                ProviderPoi _poi = new ProviderPoi();
                _poi.keyword = searchPoiBean.nearName;
                _poi.searchType = "1";
                _poi.city = searchPoiBean.city;
                List<Poi> result = poiSearcher.searchPoisSorted(_poi);
                if ((result == null) || (result.size() < 1)) {
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby pois == null || pois.size() < 1");
                    returnIfly(requestCode, -4, ResourceUtils.getStringById(R.string.adapter_no_result));
                    return true;
                }
                String json = JsonUtil.toJsonList(result);
                Logger.log("TAG_ADAPTER", "searchPoiNearby result:" + json);
                // The serialised list must contain both braces. An empty array such as "[]"
                // therefore reports no result instead of success.
                if ((!json.contains("{")) || (!json.contains("}"))) {
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby result == null");
                    returnIfly(requestCode, -4, ResourceUtils.getStringById(R.string.adapter_no_result));
                    return true;
                }
                Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby result = {?}", json);
                returnIfly(requestCode, 0, json);
            } catch (Exception e) {
            }
        } else {
            try {
                Logger.log("TAG_ADAPTER", "searchPoiNearby nearby:" + searchPoiBean.nearby);
                Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby searchPoiBean.nearby = {?}", searchPoiBean.nearby);
                ProviderPoi _poi = new ProviderPoi();
                _poi.keyword = searchPoiBean.nearby;
                _poi.searchType = "0";
                _poi.city = searchPoiBean.city;
                List<Poi> pois = poiSearcher.searchPoisSorted(_poi);
                if ((pois == null) || (pois.size() <= 0)) {
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby pois == null || pois.size() <= 0");
                    returnIfly(requestCode, -4, ResourceUtils.getStringById(R.string.adapter_no_result));
                    return true;
                }
                Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby pois != null && pois.size() > 0");
                // Only the first, top-sorted match for nearby is used as the centre of the second
                // search.
                Poi nearbyPoi = (Poi)pois.get(0);
                Logger.log("TAG_ADAPTER", "getName: " + nearbyPoi.getName() + " getLat: " + nearbyPoi.getLatitude() + " getLong: " + nearbyPoi.getLongitude());
                Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby searchPoiBean.nearname = {?} getName = {?} getLatitude = {?} getLongitude = {?}", searchPoiBean.nearName, nearbyPoi.getName(), nearbyPoi.getLatitude(), nearbyPoi.getLongitude());
                Logger.log("TAG_ADAPTER", "searchPoiNearby nearname around:" + searchPoiBean.nearName);
                _poi = new ProviderPoi();
                _poi.keyword = searchPoiBean.nearName;
                _poi.searchType = "1";
                _poi.latitude = nearbyPoi.getLatitude();
                _poi.longitude = nearbyPoi.getLongitude();
                _poi.city = searchPoiBean.city;
                List<Poi> resultPois = poiSearcher.searchPoisSorted(_poi);
                if ((resultPois == null) || (resultPois.size() < 1)) {
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby resultPois == null || resultPois.size() < 1");
                    returnIfly(requestCode, -4, ResourceUtils.getStringById(R.string.adapter_no_result));
                    return true;
                }
                String resp = JsonUtil.toJsonList(resultPois);
                Logger.log("TAG_ADAPTER", "searchPoiNearby result:" + resp);
                if ((!resp.contains("{")) || (!resp.contains("}"))) {
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby result == null");
                    returnIfly(requestCode, -4, ResourceUtils.getStringById(R.string.adapter_no_result));
                    return true;
                }
                Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby result = {?}", resp);
                returnIfly(requestCode, 0, resp);
            } catch (Exception e) {
                Logger.log("", " [VoiceRecognition] NaviVoiceClient searchPoiNearby Exception = {?}", e.toString());
            }
        }
        return true;
    }

    public PoiSearchHelper poiSearcher;

    /**
     * The request code is only logged. The outcome is left to navigateToSpecialDest1 and is not
     * reported to the listener here.
     */
    public final void goCompany(int request_timetable) {
        Logger.log("", " [VoiceRecognition] NaviVoiceClient goCompany requestCode = {?}", Integer.valueOf(request_timetable));
        mapController.navigateToSpecialDest1();
    }

    /**
     * Same as goCompany, but it calls navigateToSpecialDest2.
     */
    public final void goHome(int request_timetable) {
        Logger.log("", " [VoiceRecognition] NaviVoiceClient goHome requestCode = {?}", Integer.valueOf(request_timetable));
        mapController.navigateToSpecialDest2();
    }

    /**
     * Builds a keyword from searchPoiBean, searches, and either returns a JSON list to the
     * listener or navigates straight to the first hit. searchPoiBean must be non-null. If
     * background work is unfinished, -4 is sent and the method returns. If that send throws
     * RemoteException, the method logs it and goes on to search.
     */
    public final void startSearchPoi(String searchType, int request_timetable) {
        Logger.log("TAG_ADAPTER", "startSearchPoi searchType:" + searchType);
        Logger.log("", " [VoiceRecognition] NaviVoiceClient startSearchPoi searchType = {?} requestCode = {?}", searchType, Integer.valueOf(request_timetable));
        StringBuilder search = new StringBuilder();
        String regEndCityGover = ResourceUtils.getStringById(R.string.adapter_government);
        String regEndCity = ResourceUtils.getStringById(R.string.adapter_city);
        String noResult = ResourceUtils.getStringById(R.string.adapter_no_result);
        if (!AutoBackgroundWorker.getInstance().isWorkFinished()) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient isBackgroudLoaded false");
            try {
                NavigationService.naviListener.onNaviEvent(request_timetable, -4, noResult);
                return;
            } catch (RemoteException e) {
                Logger.log("TAG_ADAPTER", "RESULT_NO_MATCH error");
                Logger.log("", " [VoiceRecognition] NaviVoiceClient startSearchPoi RemoteException = {?}", e.toString());
            }
        }
        // The keyword is chosen in this order. When poi spells the same region as province, city
        // and area, the result is poi plus the government suffix. Otherwise poi alone is used.
        // Otherwise, if street or name is set, the fields are joined in order: province, city and
        // street "P", "C", "S" with name "N" give "PCSN". Otherwise the single most specific
        // region is used, plus the suffix.
        if (isCityOrArea()) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient startSearchPoi isCityOrArea");
            search.append(this.searchPoiBean.poi);
            // The suffix is added only when something was appended, so an empty keyword stays
            // empty.
            if (search.length() > 0) {
                search.append(regEndCityGover);
            }
        } else if (isValidText(this.searchPoiBean.poi)) {
            String poiName = this.searchPoiBean.poi;
            search.append(poiName);
        } else if (isValidText(this.searchPoiBean.street) || isValidText(this.searchPoiBean.name)) {
            if (isValidText(this.searchPoiBean.province)) {
                search.append(this.searchPoiBean.province);
            }
            if (isValidText(this.searchPoiBean.city)) {
                search.append(this.searchPoiBean.city);
            }
            if (isValidText(this.searchPoiBean.area)) {
                search.append(this.searchPoiBean.area);
                // When no city is given but the area ends with the city suffix resource, the area
                // is copied into city. This changes the shared bean, and the search at 767 then
                // uses that value as the city.
                if ((!isValidText(this.searchPoiBean.city)) && (this.searchPoiBean.area.endsWith(regEndCity))) {
                    this.searchPoiBean.city = this.searchPoiBean.area;
                }
            }
            if (isValidText(this.searchPoiBean.street)) {
                search.append(this.searchPoiBean.street);
            }
            if (isValidText(this.searchPoiBean.name)) {
                search.append(this.searchPoiBean.name);
            }
            if (isValidText(this.searchPoiBean.category)) {
                search.append(this.searchPoiBean.category);
            }
        } else {
            if (isValidText(this.searchPoiBean.area)) {
                search.append(this.searchPoiBean.area);
                if ((!isValidText(this.searchPoiBean.city)) && (this.searchPoiBean.area.endsWith(regEndCity))) {
                    this.searchPoiBean.city = this.searchPoiBean.area;
                }
            } else if (isValidText(this.searchPoiBean.city)) {
                search.append(this.searchPoiBean.city);
            } else if (isValidText(this.searchPoiBean.province)) {
                search.append(this.searchPoiBean.province);
            }
            if (search.length() > 0) {
                search.append(regEndCityGover);
            }
        }
        Logger.log("TAG_ADAPTER", "getSearchPoi search: " + search.toString());
        Logger.log("", " [VoiceRecognition] NaviVoiceClient startSearchPoi search = {?}", search.toString());
        ProviderPoi _poi = new ProviderPoi();
        _poi.keyword = search.toString();
        _poi.searchType = searchType;
        // The city may still be null or "null" here; it is passed on unchanged.
        _poi.city = this.searchPoiBean.city;
        List<Poi> result = poiSearcher.searchPoisSorted(_poi);
        if ((result == null) || (result.size() == 0)) {
            Logger.log("TAG_ADAPTER", "getSearchPoi pois 为空");
            Logger.log("", " [VoiceRecognition] NaviVoiceClient startSearchPoi pois == null || pois.size() == 0");
            try {
                NavigationService.naviListener.onNaviEvent(request_timetable, -4, noResult);
                return;
            } catch (RemoteException e) {
                Logger.log("TAG_ADAPTER", "RESULT_NO_MATCH error");
                Logger.log("", " [VoiceRecognition] NaviVoiceClient startSearchPoi RemoteException = {?}", e.toString());
                return;
            }
        }
        try {
            // A name or street means a list of choices goes back to the listener. Poi-only or
            // region-only requests instead open navigation to the first result, and nothing is
            // sent to the listener for them.
            if (isValidText(this.searchPoiBean.name) || isValidText(this.searchPoiBean.street)) {
                String obj = JsonUtil.toJsonList(result);
                Logger.log("TAG_ADAPTER", "searchPoi result:{?}", obj);
                // Serialisation that yields null or text without both braces is reported as no
                // result, the same check used in hasPermission.
                if ((obj == null) || (!obj.contains("{")) || (!obj.contains("}"))) {
                    Logger.log("", " [VoiceRecognition] NaviVoiceClient startSearchPoi result == null");
                    NavigationService.naviListener.onNaviEvent(request_timetable, -4, noResult);
                    return;
                }
                Logger.log("", " [VoiceRecognition] NaviVoiceClient startSearchPoi result = {?}", obj);
                NavigationService.naviListener.onNaviEvent(request_timetable, 0, obj);
            } else {
                Logger.log("TAG_ADAPTER", "searchPoi result is city area");
                Logger.log("", " [VoiceRecognition] NaviVoiceClient startSearchPoi is province city or area");
                Poi poi = result.get(0);
                AmapSchemaHelper.navigateToLocation(JniContext.getInstance().getApplication(), poi.getLatitude(), poi.getLongitude(), poi.getName());
            }
        } catch (RemoteException e) {
            Logger.log("TAG_ADAPTER", "searchPoi result error");
            Logger.log("", " [VoiceRecognition] NaviVoiceClient startSearchPoi RemoteException = {?}", e.toString());
        }
    }

    /**
     * Tells whether poi names the same region as province, city and area joined. The suffixes 市,
     * 省, 区 and 县 are removed everywhere before comparing. For example, poi "A省B市C区" against "A省",
     * "B市" and "C区" strips both sides to "ABC", so the result is true. A null field joins as the
     * text "null", so such a bean does not match a poi without that text.
     */
    public final boolean isCityOrArea() {
        Logger.log("", " [VoiceRecognition] NaviVoiceClient isCityOrArea");
        String poiBean = this.searchPoiBean.poi;
        String cityBean = this.searchPoiBean.province + this.searchPoiBean.city + this.searchPoiBean.area;
        Logger.log("", " [VoiceRecognition] NaviVoiceClient isCityOrArea poiBean = {?} cityBean = {?}", poiBean, cityBean);
        if (poiBean != null && cityBean != null) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient isCityOrArea poiBean != null && cityBean != null");
            String regEnd0 = "市";
            String regEnd1 = "省";
            String regEnd2 = "区";
            String regEnd3 = "县";
            String cityNew = poiBean.replace(regEnd0, "").replace(regEnd2, "").replace(regEnd3, "").replace(regEnd1, "");
            String newTemp = cityBean.replace(regEnd0, "").replace(regEnd2, "").replace(regEnd3, "").replace(regEnd1, "");
            if (cityNew.equals(newTemp)) {
                Logger.log("", " [VoiceRecognition] NaviVoiceClient isCityOrArea return true");
                return true;
            }
        }
        Logger.log("", " [VoiceRecognition] NaviVoiceClient isCityOrArea return false");
        return false;
    }

    /**
     * Counts null, the empty string, and "null" in any letter case as no value. This guards fields
     * parsed from JSON that may carry the literal text.
     */
    public final boolean isValidText(String text) {
        return ((text != null) && (!"null".equalsIgnoreCase(text)) && (!"".equals(text)));
    }

    /**
     * Reports under request code 0; used by the JNI error callback, which has no request code of
     * its own to forward.
     */
    public void returnResult(int resultCode, String promp) {
        returnIfly(0, resultCode, promp);
    }

    /**
     * Single path to the listener for this class's own errors and results. Any exception from the
     * call is caught and logged, so callers continue as if it had been delivered.
     */
    public void returnIfly(int requestCode, int resultCode, String promp) {
        Logger.log("NaviVoice requestCode =" + requestCode + "resultCode=" + resultCode + "promp =" + promp, "");
        Logger.log("", " [VoiceRecognition] NaviVoiceClient returnIfly requestCode = {?} resultCode = {?} promp ={?}", Integer.valueOf(requestCode), Integer.valueOf(resultCode), promp);
        try {
            NavigationService.naviListener.onNaviEvent(requestCode, resultCode, promp);
            Logger.log("NaviVoice notify Success", "");
            Logger.log("", " [VoiceRecognition] NaviVoiceClient returnIfly notify Success");
        } catch (Exception e) {
            Logger.log("NaviVoice notify fail" + e.toString(), "");
            Logger.log("", " [VoiceRecognition] NaviVoiceClient returnIfly notify fail exception = {?}", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Registered with VoiceWakeupManager by the onStart callback. When triggered, it calls
     * nativeNaviOpera with 0 and 2, the fixed layer and operation values set just below.
     */
    public NaviOperaListener naviOperaListener = new NaviOperaListener() {
        @Override
        public void onNaviOpera() {
            int navi_layer = 0;
            int navi_operation = 2;
            AndroidProtocolExe.nativeNaviOpera(navi_layer, navi_operation);
        }

    };

    /**
     * Returns true only when the addCurrentPositionToFavorite flag let the request reach the map;
     * isActive passes this value through.
     */
    public boolean addCurrentPositionToFavorite() {
        Logger.log("", " [VoiceRecognition] NaviVoiceClient addCurrentPositionToFavorite");
        if (mVRFunctionSwitch.addCurrentPositionToFavorite) {
            Logger.log("", " [VoiceRecognition] NaviVoiceClient addCurrentPositionToFavorite mVRFunctionSwitch.addCurrentPositionToFavorite == true");
            mapController.addCurrentPositionToFavorite();
            Logger.log("", " [VoiceRecognition] NaviVoiceClient addCurrentPositionToFavorite return true");
            return true;
        }
        Logger.log("", " [VoiceRecognition] NaviVoiceClient addCurrentPositionToFavorite return false");
        return false;
    }

    /**
     * Per-feature flags read on almost every request. It is set once in init and read without a
     * null check.
     */
    public VrFunctionSwitch mVRFunctionSwitch;
    
    /**
     * Receives every map action issued by this class; it is obtained from the AmapSchemaHelper
     * singleton in init.
     */
    public AmapSchemaHelper mapController;
}
