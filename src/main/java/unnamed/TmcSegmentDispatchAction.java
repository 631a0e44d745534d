/*
 * Converts one traffic-segment snapshot, with per-segment status, distance, time and share of the
 * route, into either a protocol model or a JSON string carried in an Intent of type 13011. Both
 * forms copy the route-level distances and each TmcInfoData entry in list order, scaling percent
 * by 100 and rounding. They differ in that the model also carries total and remaining time, while
 * the JSON omits them and writes several numbers as strings.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.TmcInfoData;
import com.autonavi.amapauto.jni.protocol.data.TmcSegmentData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.TmcItemInfo;
import com.autonavi.amapauto.protocol.model.service.TmcSegmentModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TmcSegmentDispatchAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public TmcSegmentData segmentData;

    public TmcSegmentDispatchAction(TmcSegmentData data) {
        this.segmentData = data;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        // Unlike buildTmcJson, this reads segmentData without a null check, so it needs a non-null
        // constructor argument.
        TmcSegmentModel tmcSegmentModel = new TmcSegmentModel();
        // The enabled flag becomes 1 or 0 here but stays a JSON boolean in buildTmcJson.
        tmcSegmentModel.setTmcEnabled(this.segmentData.isTmcEnabled ? 1 : 0);
        tmcSegmentModel.setSize(segmentData.size);
        tmcSegmentModel.setTotalDistance(segmentData.totalDistance);
        tmcSegmentModel.setResidualDistance(segmentData.resiDistance);
        tmcSegmentModel.setFinishDistance(segmentData.finishDstance);
        tmcSegmentModel.setTotalTime(segmentData.totalTime);
        tmcSegmentModel.setRemainTime(segmentData.remainTime);
        List<TmcItemInfo> tmcItemInfos = new ArrayList<>();
        // A null or empty segment list still yields an empty, non-null list in the model.
        if (segmentData.getTmcinfos() != null && !segmentData.getTmcinfos().isEmpty()) {
            for (TmcInfoData tmcInfoData : segmentData.getTmcinfos()) {
                TmcItemInfo tmcItemInfo = new TmcItemInfo();
                tmcItemInfo.setStatus(tmcInfoData.status);
                tmcItemInfo.setDistance(tmcInfoData.distance);
                tmcItemInfo.setTravelTime(tmcInfoData.travelTime);
                // e.g. percent 0.256 times 100 is 25.6; Math.round gives 26, stored as 26.0.
                tmcItemInfo.setPercent((float) Math.round(tmcInfoData.percent * 100.0f));
                tmcItemInfo.setNumber(tmcInfoData.number);
                tmcItemInfos.add(tmcItemInfo);
            }
        }
        tmcSegmentModel.setTmcInfos(tmcItemInfos);
        return tmcSegmentModel;
    }

    @Override
    public Intent toIntent() {
        Intent mIntentData = new Intent();
        mIntentData.putExtra("KEY_TYPE", 13011);
        mIntentData.putExtra("EXTRA_TMC_SEGMENT", buildTmcJson());
        return mIntentData;
    }

    public final String buildTmcJson() {
        if (segmentData != null) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("tmc_segment_enabled", this.segmentData.isTmcEnabled);
                obj.put("total_distance", this.segmentData.totalDistance);
                obj.put("residual_distance", this.segmentData.resiDistance);
                obj.put("finish_distance", this.segmentData.finishDstance);
                obj.put("tmc_segment_size", this.segmentData.size);
                // With no segments the tmc_info key is left out, whereas the model always carries
                // a list.
                if (this.segmentData.getTmcinfos() != null && this.segmentData.getTmcinfos().size() > 0) {
                    JSONArray tmcInfoArray = new JSONArray();
                    for (int i = 0; i < this.segmentData.getTmcinfos().size(); i++) {
                        TmcInfoData segmentInfo = this.segmentData.getTmcinfos().get(i);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("tmc_segment_number", segmentInfo.number);
                        // String concatenation makes status, distance and percent JSON strings,
                        // while number and travel time stay numeric; e.g. percent 0.5 is written
                        // as "50".
                        jsonObject.put("tmc_status", "" + segmentInfo.status);
                        jsonObject.put("tmc_segment_distance", "" + segmentInfo.distance);
                        jsonObject.put("tmc_traveltime", segmentInfo.travelTime);
                        jsonObject.put("tmc_segment_percent", "" + ((long) Math.round(segmentInfo.percent * 100.0f)));
                        tmcInfoArray.put(jsonObject);
                    }
                    obj.put("tmc_info", tmcInfoArray);
                }
                return obj.toString();
            } catch (JSONException e) {
                // A JSON error is logged and falls through to the same return as a null
                // segmentData.
                Logger.logException("TmcSegmentDispatchAction", e.getMessage(), e);
            }
        }
        return "";
    }

}
