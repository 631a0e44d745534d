package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.AndroidDriveNavigation;

public class AmapSchemaHelper {

    /**
     * The field is volatile so that the double-checked locking in getInstance works. A thread that
     * sees a non-null value also sees a fully constructed object.
     */
    public static volatile AmapSchemaHelper instance;
    public static Object lock = new Object();

    /**
     * The first null check avoids taking the lock once the instance exists. The second check,
     * inside the lock, stops two threads that both saw null from each creating an instance.
     */
    public static AmapSchemaHelper getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AmapSchemaHelper();
                }
            }
        }
        return instance;
    }

    /**
     * All URI-based instance methods and navigateWithRoute send through here. The Intent has no
     * action, package or flags, so only its data URI tells the receiver what to do.
     */
    public static void dispatchIntent(Intent in) {
        JniContext.getInstance().dispatchIntent(in);
    }

    /**
     * Sends a navi2SpecialDest URI whose dest value is DestConstants.COMPANY.
     * navigateToSpecialDest2 sends the same URI with DestConstants.HOME.
     */
    public void navigateToSpecialDest1() {
        dispatchIntent(new Intent().setData(Uri.parse(
                "androidauto://navi2SpecialDest?sourceApplication=" + "appname"
                        + "&dest=" + DestConstants.COMPANY)));
    }

    public void navigateToSpecialDest2() {
        dispatchIntent(new Intent().setData(Uri.parse(
                "androidauto://navi2SpecialDest?sourceApplication=" + "appname"
                        + "&dest=" + DestConstants.HOME)));
    }

    /**
     * The req string must hold a decimal int, because each branch calls Integer.parseInt on it,
     * which throws NumberFormatException for null or non-numeric text. The checks run in order:
     * not navigating gives -2, then no network gives -1, otherwise 0. For example, req "5" while
     * offline and not navigating gives dispatchProtocolEvent(5, -2), never -1.
     */
    public void shareState(String req) {
        Logger.log("TAG_ADAPTER", "AmapSchmaschma shareState " + req);
        Logger.log("", " [VoiceRecognition] AmapSchma shareState parameters = {?}", req);

        if (!AndroidDriveNavigation.isInNavi()) {
            Logger.log("TAG_ADAPTER", "navivoice doGetShareState ! isRealNavigating");
            Logger.log("", " [VoiceRecognition] AmapSchma shareState isRealNavigating return -2");
            JniContext.getInstance().dispatchProtocolEvent(Integer.parseInt(req), -2);
        } else if (!AutoNetworkUtil.isNetworkConnected(JniContext.getInstance()
                .getContext())) {   //没连网
            Logger.log("TAG_ADAPTER", "navivoice doGetShareState ! isInternetConnected");
            Logger.log("", " [VoiceRecognition] AmapSchma shareState ! isInternetConnected return -1");
            JniContext.getInstance().dispatchProtocolEvent(Integer.parseInt(req), -1);
        } else {
            Logger.log("TAG_ADAPTER", "navivoice doGetShareState other");
            Logger.log("", " [VoiceRecognition] AmapSchma shareState other return 0");
            JniContext.getInstance().dispatchProtocolEvent(Integer.parseInt(req), 0);
        }
    }

    /**
     * The four values are appended without URI encoding. Callers must pass plain tokens with no
     * '&', '=' or '#'. A null argument appears in the URI as the text "null".
     */
    public void setRoutePreference(String isAvoidJam, String isVoidCharge, String isAvoidHighway,
            String usingHighway) {
        Logger.log("TAG_ADAPTER", "AmapSchmaschma routePrefer ");
        Logger.log("", " [VoiceRecognition] AmapSchma routePrefer isAvoidJam = {?} isVoidCharge = {?} isAvoidHighway = {?} usingHighway = {?}",
                isAvoidJam, isVoidCharge, isAvoidHighway, usingHighway);
        Intent intent = new Intent();
        intent.setData(Uri.parse("androidauto://naviRoutePrefer" + "?sourceApplication="
                + "appname" + "&isAvoidJam=" + isAvoidJam + "&isVoidCharge=" + isVoidCharge
                + "&isAvoidHighway=" + isAvoidHighway + "&usingHighway=" + usingHighway));
        dispatchIntent(intent);
        Logger.log("", " [VoiceRecognition] AmapSchma routePrefer data = {?}", intent.getData());
    }

    public void openTraffic(int traffic) {
        Logger.log("TAG_ADAPTER", "AmapSchmaschma trafficOpen ");
        Logger.log("", " [VoiceRecognition] AmapSchma trafficOpen");
        Intent intent = new Intent();
        intent.setData(Uri.parse("androidauto://mapOpera" + "?sourceApplication=" + "appname"
                + "&traffic=" + traffic));
        dispatchIntent(intent);
        Logger.log("", " [VoiceRecognition] AmapSchma trafficOpen data = {?}", intent.getData());
    }

    /**
     * The keyword is encoded with Uri.encode, so a keyword such as "a b" becomes "a%20b" and
     * cannot break the query.
     */
    public void showTraffic(String keyWord) {
        long time = System.currentTimeMillis();//毫秒

        Logger.log("TAG_ADAPTER", "AmapSchmaschma showTraffic ");
        Logger.log("", " [VoiceRecognition] AmapSchma showTraffic keyword = {?}", keyWord);
        Intent intent = new Intent();
        intent.setData(
                Uri.parse("androidauto://voiceOper" + "?sourceApplication=" + "appname"
                        + "&operType=7" + "&keyword="
                        + Uri.encode(keyWord)));
        dispatchIntent(intent);
        Logger.log("", " [VoiceRecognition] AmapSchma showTraffic data = {?}", intent.getData());
    }

    /**
     * This uses the same mapOpera host as openTraffic and the view switches. The receiver tells
     * them apart by which query key is present: zoom=0 here and zoom=1 in zoomOut.
     */
    public void zoomIn() {
        Logger.log("TAG_ADAPTER", "AmapSchmaschma zoomIn ");
        Logger.log("", " [VoiceRecognition] AmapSchma zoomIn");
        Intent intent = new Intent();
        intent.setData(Uri.parse("androidauto://mapOpera" + "?sourceApplication="
                + "appname" + "&zoom=0"));
        dispatchIntent(intent);
        Logger.log("", " [VoiceRecognition] AmapSchma zoomIn data = {?}", intent.getData());
    }

    public void zoomOut() {
        Logger.log("TAG_ADAPTER", "AmapSchmaschma zoomOut ");
        Logger.log("", " [VoiceRecognition] AmapSchma zoomOut");
        Intent intent = new Intent();
        intent.setData(Uri.parse("androidauto://mapOpera" + "?sourceApplication="
                + "appname" + "&zoom=1"));
        dispatchIntent(intent);
        Logger.log("", " [VoiceRecognition] AmapSchma zoomOut data = {?}", intent.getData());
    }

    /**
     * View switches all use the switchView key. The value is 2 here, 0 in setMapHeading2d and 1 in
     * setMapNorthUp.
     */
    public void setMapHeading3d() {
        Logger.log("TAG_ADAPTER", "AmapSchmaschma head3d ");
        Logger.log("", " [VoiceRecognition] AmapSchma head3d");
        Intent intent = new Intent();
        intent.setData(Uri.parse("androidauto://mapOpera" + "?sourceApplication="
                + "appname" + "&switchView=2"));
        dispatchIntent(intent);
        Logger.log("", " [VoiceRecognition] AmapSchma head3d data = {?}", intent.getData());
    }

    public void setMapHeading2d() {
        Logger.log("TAG_ADAPTER", "AmapSchmaschma head2d ");
        Logger.log("", " [VoiceRecognition] AmapSchma head2d");
        Intent intent = new Intent();
        intent.setData(Uri.parse("androidauto://mapOpera" + "?sourceApplication="
                + "appname" + "&switchView=0"));
        dispatchIntent(intent);
        Logger.log("", " [VoiceRecognition] AmapSchma head2d data = {?}", intent.getData());
    }

    public void setMapNorthUp() {
        Logger.log("TAG_ADAPTER", "AmapSchmaschma north2d");
        Logger.log("", " [VoiceRecognition] AmapSchma north2d");
        Intent intent = new Intent();
        intent.setData(Uri.parse("androidauto://mapOpera" + "?sourceApplication="
                + "appname" + "&switchView=1"));
        dispatchIntent(intent);
        Logger.log("", " [VoiceRecognition] AmapSchma north2d data = {?}", intent.getData());
    }

    /**
     * Sends voiceOper with operType 10 and the current time in milliseconds. The key is spelled
     * "timestap", as in the other voiceOper and route URIs in this class. switchMapMode sends the
     * same URI with operType 9.
     */
    public void setMapMode2d() {
        long time = System.currentTimeMillis();//毫秒

        Logger.log("TAG_ADAPTER", "AmapSchmaschma switchMode ");
        Logger.log("", " [VoiceRecognition] AmapSchma mapMode2d");
        Intent intent = new Intent();
        intent.setData(
                Uri.parse("androidauto://voiceOper" + "?sourceApplication=" + "appname"
                        + "&operType=10" + "&timestap=" + time));
        dispatchIntent(intent);
        Logger.log("", " [VoiceRecognition] AmapSchma mapMode2d data = {?}", intent.getData());
    }

    public void switchMapMode() {
        long time = System.currentTimeMillis();//毫秒

        Logger.log("TAG_ADAPTER", "AmapSchmaschma switchMode ");
        Logger.log("", " [VoiceRecognition] AmapSchma switchMode");
        Intent intent = new Intent();
        intent.setData(
                Uri.parse("androidauto://voiceOper" + "?sourceApplication=" + "appname"
                        + "&operType=9" + "&timestap=" + time));
        dispatchIntent(intent);
        Logger.log("", " [VoiceRecognition] AmapSchma switchMode data = {?}", intent.getData());
    }

    /**
     * Sends voiceOper with operType 3 plus a "timestap" value.
     */
    public void showMyPosition() {
        Logger.log("TAG_ADAPTER", "AmapSchmaschma showMyPosition ");
        Logger.log("", " [VoiceRecognition] AmapSchma showMyPosition");
        long time = System.currentTimeMillis();//毫秒

        Intent intent = new Intent();
        intent.setData(
                Uri.parse("androidauto://voiceOper" + "?sourceApplication=" + "appname"
                        + "&operType=3" + "&timestap=" + time));
        dispatchIntent(intent);
        Logger.log("", " [VoiceRecognition] AmapSchma showMyPosition data = {?}", intent.getData());
    }

    /**
     * Sends voiceOper with operType 2. Like addCurrentPositionToFavorite (operType 1), it sends no
     * timestamp.
     */
    public void backToMap() {
        Logger.log("TAG_ADAPTER", "AmapSchmaschma backToMap");
        Logger.log("", " [VoiceRecognition] AmapSchma backToMap");
        Intent intent = new Intent();
        intent.setData(
                Uri.parse("androidauto://voiceOper" + "?sourceApplication=" + "appname"
                        + "&operType=2"));
        dispatchIntent(intent);
        Logger.log("", " [VoiceRecognition] AmapSchma backToMap data = {?}", intent.getData());
    }

    public void addCurrentPositionToFavorite() {
        Logger.log("TAG_ADAPTER", "AmapSchmaschma addCurrentPositionToFavorite ");
        Logger.log("", " [VoiceRecognition] AmapSchma addCurrentPositionToFavorite");
        Intent intent = new Intent();
        intent.setData(
                Uri.parse("androidauto://voiceOper" + "?sourceApplication=" + "appname"
                        + "&operType=1"));
        dispatchIntent(intent);
        Logger.log("", " [VoiceRecognition] AmapSchma addCurrentPositionToFavorite data = {?}",
                intent.getData());
    }

    /**
     * The tel value goes into the parameters key without encoding, so it must not contain '&' or
     * '#'. The request is sent as operType 11.
     */
    public void shareSafe(String tel) {
        Logger.log("TAG_ADAPTER", "AmapSchmaschma shareSafe" + tel);
        Logger.log("", " [VoiceRecognition] AmapSchma shareSafe tel = {?}", tel);
        long time = System.currentTimeMillis();//毫秒

        Intent intent = new Intent();
        Logger.log("AmapSchma", "shareSafe parameters = {?}", tel);
        Logger.log("", " [VoiceRecognition] AmapSchma shareSafe tel = {?}", tel);
        intent.setData(Uri.parse("androidauto://voiceOper" + "?sourceApplication="
                + "appname" + "&operType=11" + "&parameters=" + tel + "&timestap=" + time));
        dispatchIntent(intent);
        Logger.log("", " [VoiceRecognition] AmapSchma shareSafe data = {?}", intent.getData());
    }

    /**
     * Sends voiceOper with operType 12 and a "timestap" value. The method returns nothing.
     */
    public void getETAInfo() {
        long time = System.currentTimeMillis();//毫秒

        Logger.log("TAG_ADAPTER", "AmapSchmaschma getETAInfo ");
        Logger.log("", " [VoiceRecognition] AmapSchma getETAInfo");
        Intent intent = new Intent();
        intent.setData(
                Uri.parse("androidauto://voiceOper" + "?sourceApplication=" + "appname"
                        + "&operType=12" + "&timestap=" + time));
        dispatchIntent(intent);
        Logger.log("", " [VoiceRecognition] AmapSchma getETAInfo data = {?}", intent.getData());
    }

    /**
     * The JSON text is URI-encoded before it is inserted, so characters such as '&' or '#' stay
     * inside the parameter.
     */
    public void setPassPlace(String jsonObject) {
        Logger.log("TAG_ADAPTER", "AmapSchmaschma setPassPlace ");
        Logger.log("", " [VoiceRecognition] AmapSchma setPassPlace parameters = {?}", jsonObject);
        Intent intent = new Intent();
        // Uses operType 5. Here the parameters value is encoded, unlike in shareSafe.
        intent.setData(Uri.parse("androidauto://voiceOper" + "?sourceApplication="
                + "appname" + "&operType=5" + "&parameters="
                + Uri.encode(jsonObject)));
        dispatchIntent(intent);
        Logger.log("", " [VoiceRecognition] AmapSchma setPassPlace data = {?}", intent.getData());
    }

    /**
     * Sends voiceOper with operType 6 and no timestamp. The method returns nothing.
     */
    public void getRemainderDistanceInfo() {
        Logger.log("TAG_ADAPTER", "AmapSchmaschma getRemainderInfo ");
        Logger.log("", " [VoiceRecognition] AmapSchma getRemainderDistanceInfo");
        Intent intent = new Intent();
        intent.setData(
                Uri.parse("androidauto://voiceOper" + "?sourceApplication=" + "appname"
                        + "&operType=6"));
        dispatchIntent(intent);
        Logger.log("", " [VoiceRecognition] AmapSchma getRemainderDistanceInfo data = {?}",
                intent.getData());
    }

    /**
     * Goes through startAmapUri, so the string omits the scheme. This helper and the other static
     * startAmapUri helpers use the key "timestamp", spelled out in full.
     */
    public static void launchAuto(Context context) {
        Logger.log("AmapSchma", "launchAuto");
        String uriStr = "launch_do_nothing?sourceApplication=AutoWidget&timestamp=" + System
                .currentTimeMillis();
        startAmapUri(context, uriStr);
    }

    public void noOpContext(Context context) {
    }

    /**
     * 拉起高德地图并打开指定的 androidauto 协议
     */
    public static void startAmapUri(Context context, String uri) {
        // Any exception from building or starting the Intent, such as ActivityNotFoundException
        // when nothing in this package handles the URI, is only logged. The caller gets no failure
        // signal.
        try {

            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri_intent = Uri.parse("androidauto://" + uri);
            intent.setData(uri_intent);
            // Limits Intent resolution to activities in the caller's own package.
            intent.setPackage(context.getPackageName());
            intent.addCategory("android.intent.category.DEFAULT");
            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
            // non-Activity Context, such as an application or service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.log("AmapSchma", "e = " + e.getMessage());
        }
    }

    public static void goSetDestination(Context context) {
        Logger.log("AmapSchma", "goSetDestination");
        String uriStr = "searchBase?sourceApplication=AutoWidget&timestamp=" + System
                .currentTimeMillis();
        startAmapUri(context, uriStr);
    }

    /**
     * The settingHomeOrCompany path takes settingtype=1 here and settingtype=2 in
     * goSettingCompany.
     */
    public static void goSettingHome(Context context) {
        Logger.log("AmapSchma", "goSettingHome");
        String uriStr =
                "settingHomeOrCompany?sourceApplication=AutoWidget&settingtype=1&timestamp="
                        + System
                        .currentTimeMillis();
        startAmapUri(context, uriStr);
    }

    public static void goSettingCompany(Context context) {
        Logger.log("AmapSchma", "goSettingCompany");
        String uriStr =
                "settingHomeOrCompany?sourceApplication=AutoWidget&settingtype=2&timestamp="
                        + System
                        .currentTimeMillis();
        startAmapUri(context, uriStr);
    }

    /**
     * 在高德地图中按关键字搜索周边
     */
    public static void searchNearbyPoi(Context context, String keywds, double lat, double lon, int radius) {
        Logger.log("AmapSchma", "goSetDestination");
        // The keywords value is encoded. lat and lon use Java's double-to-string form, so 39.9
        // appears as "39.9".
        String uriStr = "arroundpoi?sourceApplication=AutoWidget&keywords=" + Uri.encode(keywds)
                + "&lat=" + lat + "&lon=" + lon;
        startAmapUri(context, uriStr);
    }

    /**
     * 启动高德地图规划从我的位置到某个位置的路线
     */
    public static void navigateToLocation(Context context, final String slat, final String slon, final String sname) {


        Logger.log("AmapSchma", "navigation endLatitude=" + slat + " endLongitude=" + slon + " endName=" + sname);

        // Passes empty start coordinates and an empty start name. navigateWithRoute then fills in
        // "我的位置" as the start name.
        navigateWithRoute(context, "", "", slat, slon, "", sname);
    }

    /**
     * 启动高德地图显示某点到某点的路径
     */
    public static void navigateWithRoute(Context context, String fromLat, String fromLon,
                                         String toLat, String toLon, String fromName, String toName) {
        Logger.log("AmapSchma", "navigation  startLatitude=" + fromLat + " startLongitude=" + fromLon + " endLatitude=" + toLat + " endLongitude=" + toLon + " startName=" + fromName + " endName=" + toName);

        Intent intent = new Intent();
        // Only the two names are encoded; the coordinates are appended as given. An empty or null
        // fromName is replaced by "我的位置". The dev and m values are fixed at 0.
        intent.setData(Uri.parse("androidauto://route"
                + "?sourceApplication=" + "AutoWidget"
                + "&slat=" + fromLat
                + "&slon=" + fromLon
                + "&sname=" + Uri.encode(TextUtils.isEmpty(fromName) ? "我的位置" : fromName)
                + "&dlat=" + toLat
                + "&dlon=" + toLon
                + "&dname=" + Uri.encode(toName)
                + "&dev=0"
                + "&m=0"
                + "&timestamp=" + System.currentTimeMillis()));
        // Unlike the other static helpers, this one does not start an activity. It sends through
        // JniContext like the instance methods.
        dispatchIntent(intent);

    }

    /**
     * 拉起高德地图导航，以我的位置作为起点
     */
    public void startRouteNavigation(final String lat, final String lon, final String name,
                                     final int navigationType, String category, String poiid, String poitype, String navilon,
                                     String navilat) {
        long time = System.currentTimeMillis();//毫秒

        Intent intent = new Intent();
        // The start is left empty with the literal name "我的位置". navigationType becomes the m
        // value. Only name is encoded; category, poiid, poitype and the navi coordinates go in as
        // given.
        String uri = "androidauto://route"
                + "?sourceApplication=" + "softname"
                + "&slat=&slon=&sname=我的位置"
                + "&dlat=" + lat
                + "&dlon=" + lon
                + "&dname=" + Uri.encode(name)
                + "&dev=0"
                + "&m=" + navigationType
                + "&category=" + category
                + "&poiid=" + poiid
                + "&poitype=" + poitype
                + "&navilon=" + navilon
                + "&navilat=" + navilat
                + "&timestap=" + time;
        intent.setData(Uri.parse(uri));

        // Logs the full URI before sending, including every unencoded parameter.
        Logger.log("TAG_ADAPTER", "AmapSchma navigation: " + uri);
        dispatchIntent(intent);
    }

    public void navigateForVoice(String lat, String lon, String name, int type, String category,
                                 String keywords, String poitype, String navilon, String navilat) {
        long time = System.currentTimeMillis();//毫秒

        Logger.log("TAG_ADAPTER", "schma navigateForVoice ");
        Intent intent = new Intent();
        // Builds the same route URI as startRouteNavigation, except that the keywords argument
        // fills the poiid key.
        intent.setData(Uri.parse(
                "androidauto://route?sourceApplication=softname&slat=&slon=&sname=我的位置" + "&dlat=" + lat
                        + "&dlon=" + lon + "&dname=" + Uri.encode(name) + "&dev="
                        + 0 + "&m=" + type + "&category=" + category + "&poiid=" + keywords
                        + "&poitype=" + poitype + "&navilon=" + navilon + "&navilat=" + navilat
                        + "&timestap=" + time));
        dispatchIntent(intent);
    }

    public void aloneSearch(Context context, String key) {
        Logger.log("TAG_ADAPTER", "AmapSchmaschma aloneSearch ");
        Intent intent = new Intent();
        // The key argument is appended unencoded as the searchType value.
        intent.setData(Uri.parse(
                "androidauto://aloneSearch?sourceApplication=" + "appname" + "&searchType=" + key));
        dispatchIntent(intent);
    }

    public void cancelNavi() {
        Logger.log("TAG_ADAPTER", "AmapSchmaschma cancalNavi ");
        Logger.log("", " [VoiceRecognition] AmapSchma cancalNavi");
        Intent intent = new Intent();
        // The naviExit URI carries only sourceApplication; no other argument is needed to end
        // navigation.
        intent.setData(Uri.parse(
                        "androidauto://naviExit?sourceApplication=" + "appname"));
        dispatchIntent(intent);
        Logger.log("", " [VoiceRecognition] AmapSchma cancalNavi data = {?}", intent.getData());
    }

    public void showOnMap(String poiName, String lat, String lon, String poiID) {
        Logger.log("TAG_ADAPTER", "AmapSchmaschma showOnMap");
        Logger.log("", " [VoiceRecognition] AmapSchma showOnMap poiName = {?}", poiName);
        long time = System.currentTimeMillis();//毫秒

        // Uses operType 13. poiID is sent under the "addr" key and, like poiName, is encoded. lat
        // and lon are appended as given.
        Intent intent = new Intent()
                .setData(Uri.parse(
                        "androidauto://voiceOper?sourceApplication=" + "appname"
                                + "&operType=13"
                                + "&poiname=" + Uri.encode(poiName) + "&lat=" + lat + "&lon=" + lon
                                + "&addr=" + Uri.encode(poiID) + "&timestap=" + time));
        dispatchIntent(intent);
        Logger.log("", " [VoiceRecognition] AmapSchma showOnMap data = {?}", intent.getData());
    }

}
