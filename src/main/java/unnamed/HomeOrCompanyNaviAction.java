/*
 * Builds a go-home or go-to-work navigation command from a protocol model, an Intent or a Uri, and
 * keeps its settings in naviData. doAction sends the command either as a SpecialPoiNaviModel or
 * through a native call, depending on the running version. Only the model constructor fills
 * strategy, dev, newStrategy and up to three waypoints; the other two constructors set just the
 * destination type and the direct-navigation flag. After the host replies, toAidlModel turns the
 * stored settings and the parsed response count into a result model, or into an error model when
 * the action did not finish.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.jni.protocol.data.SpecialPoiNaviData;
import com.autonavi.amapauto.protocol.constant.StandardProtocolKey;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.SpecialPoiNaviModel;
import com.autonavi.amapauto.protocol.model.item.ProtocolPoi;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 让主机执行回家、去公司的命令
 */

public class HomeOrCompanyNaviAction extends BaseProtocolAction implements ActionResultProvider {

    public SpecialPoiNaviData naviData = new SpecialPoiNaviData();//回家、去公司导航消息
    public List<ProtocolPoi> midProtocolPois;
    /**
     * Stays at this value when the Intent or Uri constructor is used, since only the model
     * constructor assigns it; both doAction and toAidlModel copy it into their models.
     */
    public int newStrategy = -100;

    public HomeOrCompanyNaviAction() {
    }

    public HomeOrCompanyNaviAction(SpecialPoiNaviModel message) {
        naviData.type = message.getDestType();
        naviData.directNavi = message.getDirectNavi();
        // Strategy values not found in StandardProtocolKey.STYLE_TYPE_ARRAY are stored as -1
        // rather than passed on.
        naviData.strategy = validateStrategy(message.getStrategy());
        naviData.dev = message.getDev();
        this.midProtocolPois = message.getMidProtocolPois();
        this.newStrategy = message.getNewStrategy();
        // Must run after midProtocolPois is assigned, because it copies those waypoints into the
        // flat naviData fields that the native path sends.
        initMidPois();
        setKeepAlive(true);
    }

    public HomeOrCompanyNaviAction(Intent param) {
        naviData.type = param.getIntExtra("DEST", 0);
        naviData.directNavi = param.getIntExtra("IS_START_NAVI", 0);//是为了区分去家去公司是否直接开启导航

        // Type and directNavi default to 0 when the extras are absent, and the statistic is
        // reported with whatever values were read.
        StatReporter.report(10040, naviData.type, naviData.directNavi);
    }

    public HomeOrCompanyNaviAction(Uri uri) {
        // Replaces the field's initial instance. A dest parameter that matches neither constant
        // leaves type at the new object's default and never calls setStreamId.
        naviData = new SpecialPoiNaviData();

        String home = uri.getQueryParameter("dest");
        // Uri launches always request direct navigation.
        naviData.directNavi = 1;

        if (DestConstants.HOME.equals(home)) {
            naviData.type = 0;
            setStreamId(5008);
        } else if (DestConstants.COMPANY.equals(home)) {
            naviData.type = 1;
            setStreamId(5009);
        }
    }

    /**
     * binarySearch gives a correct answer only if STYLE_TYPE_ARRAY is sorted ascending. Any
     * negative result means the value was not found and maps it to -1, while a value present in
     * the array is returned unchanged.
     */
    public final int validateStrategy(int strategy) {
        int[] array = StandardProtocolKey.STYLE_TYPE_ARRAY;

        // 不存在于合法的值中，返回无效值
        if (Arrays.binarySearch(array, strategy) < 0) {
            strategy = -1;
        }
        return strategy;
    }

    @Override
    public boolean isSuccessed() {
        // Without navi data there is no flag to check, so the action counts as successful.
        // Otherwise only a directNavi of exactly 2 makes it fail; for example, 0 or 1 succeed.
        if (this.naviData == null) {
            return true;
        }
        // 是否为直接导航
        return 2 != this.naviData.directNavi;
    }

    /**
     * Reads the host reply held by the base action. It returns null when there is no reply, and
     * also when the JSON cannot be mapped, in which case the exception is logged.
     */
    public final SpecialPoiNaviModel parseSpecialPoiResponse() {
        ALResponeData response = getResponse();
        if (response == null) {
            return null;
        }
        JSONObject jsonObject = JsonHeader.parseJsonToJsonObj(response.jsonString);
        SpecialPoiNaviModel model = null;
        try {
            model = JsonModelParser.parse(jsonObject, SpecialPoiNaviModel.class);
        } catch (Exception e) {
            Logger.log("HomeOrCompanyNaviAction", e.getMessage(), e);
        }
        return model;
    }

    @Override
    public void doAction() {
        // Newer versions receive one protocol model that carries every setting. Older versions get
        // the flat naviData struct through the native call, which is why initMidPois fills the
        // waypoint fields of naviData.
        if (AutoVersion.isAtLeast470()) {
            SpecialPoiNaviModel model = new SpecialPoiNaviModel(naviData.type, naviData.directNavi);
            model.setStrategy(naviData.strategy);
            model.setDev(naviData.dev);
            model.setNewStrategy(newStrategy);
            // A non-null but empty list is still attached here, whereas toAidlModel attaches the
            // list only when it holds at least one waypoint.
            if (this.midProtocolPois != null) {
                model.setMidProtocolPois(this.midProtocolPois);
            }
            sendModel(model);
        } else {
            // Only this legacy path stamps the current stream id onto naviData; the model path
            // never sets requestId.
            naviData.requestId = getStreamId();
            Logger.log("HomeOrCompanyNaviAction", "[HomeOrCompanyNaviAction]" + naviData.toString());
            AndroidProtocolExe.nativeHomeOrCompanyNavi(naviData);
        }
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        ProtocolBaseModel protocolModel = null;
        Logger.log("HomeOrCompanyNaviAction", "[HomeOrCompanyNaviAction]type:{?};directNavi:{?}", naviData.type, naviData.directNavi);
        // finished comes from the base action. When it is set, the result repeats the stored
        // request settings, and the response supplies only the count.
        if (finished) {
            SpecialPoiNaviModel naviModel = new SpecialPoiNaviModel(naviData.type, naviData.directNavi);
            naviModel.setStrategy(naviData.strategy);
            naviModel.setDev(naviData.dev);
            naviModel.setNewStrategy(newStrategy);
            if (this.midProtocolPois != null && this.midProtocolPois.size() > 0) {
                Logger.log("HomeOrCompanyNaviAction", "[HomeOrCompanyNaviAction]midProtocolPois.size={?}", this.midProtocolPois.size());
                naviModel.setMidProtocolPois(this.midProtocolPois);
            }
            SpecialPoiNaviModel responseModel = parseSpecialPoiResponse();
            // A missing or unparsable reply leaves the count at the model's default instead of
            // failing the result.
            if (null != responseModel) {
                naviModel.setCount(responseModel.getCount());
            }
            protocolModel = naviModel;
        } else {
            Logger.log("HomeOrCompanyNaviAction", "[HomeOrCompanyNaviAction]resultCode={?}", errorCode);
            // An unfinished action reports errorCode wrapped in an error model and carries no
            // navigation data.
            protocolModel = new ProtocolErrorModel(errorCode);
        }
        return protocolModel;
    }

    public final void initMidPois() {
        // A null or empty waypoint list is logged and leaves the waypoint fields of naviData
        // untouched.
        if (this.midProtocolPois != null && this.midProtocolPois.size() > 0) {
            ProtocolPoi midPois;
            double lon, lat;

            // The index selects the first, second or third slot. Waypoints after the third fall to
            // default and are ignored.
            for (int i = 0; i < this.midProtocolPois.size(); i++) {
                midPois = this.midProtocolPois.get(i);
                switch (i) {
                    case 0: {
                        lon = midPois.getEntryLongitude();
                        // Entry coordinates are preferred, and only an exact 0 falls back to the
                        // POI's own position. For example, entry longitude 0 with longitude 116.4
                        // stores 116.4, while an entry longitude of 116.41 is kept.
                        if (lon == 0) {
                            lon = midPois.getLongitude();
                        }
                        naviData.fmidlon = lon;

                        lat = midPois.getEntryLatitude();
                        if (lat == 0) {
                            lat = midPois.getLatitude();
                        }
                        naviData.fmidlat = lat;
                        naviData.fmidname = midPois.getPoiName();
                        naviData.fMidPoiId = midPois.getPoiId();
                        naviData.fmidtype = midPois.getMidtype();
                        naviData.fmidTypecode = midPois.getNTypeCode();
                    }
                    break;

                    // Applies the same entry-or-position rule as the first slot and writes to the
                    // second-slot fields.
                    case 1: {
                        lon = midPois.getEntryLongitude();
                        if (lon == 0) {
                            lon = midPois.getLongitude();
                        }
                        naviData.smidlon = lon;
                        lat = midPois.getEntryLatitude();
                        if (lat == 0) {
                            lat = midPois.getLatitude();
                        }
                        naviData.smidlat = lat;
                        naviData.smidname = midPois.getPoiName();
                        naviData.sMidPoiId = midPois.getPoiId();
                        naviData.smidtype = midPois.getMidtype();
                        naviData.smidTypecode = midPois.getNTypeCode();
                    }
                    break;

                    // Applies the same rule again for the third and last slot that is filled.
                    case 2: {
                        lon = midPois.getEntryLongitude();
                        if (lon == 0) {
                            lon = midPois.getLongitude();
                        }
                        naviData.tmidlon = lon;

                        lat = midPois.getEntryLatitude();
                        if (lat == 0) {
                            lat = midPois.getLatitude();
                        }
                        naviData.tmidlat = lat;
                        naviData.tmidname = midPois.getPoiName();
                        naviData.tMidPoiId = midPois.getPoiId();
                        naviData.tmidtype = midPois.getMidtype();
                        naviData.tmidTypecode = midPois.getNTypeCode();
                    }
                    break;

                    default:
                        break;
                }
            }

        } else {
            Logger.log("HomeOrCompanyNaviAction", "[initData]:via ProtocolPoi null!!!");
        }
    }
}
