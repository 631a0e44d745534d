/*
 * Carries a route's via points in two forms, the native MidPoiData list and the
 * RspMidPOIsInfoNotifyModel protocol model. Each constructor converts whichever form it was given
 * into the other. toAidlModel returns the protocol model as is, while toIntent serialises the
 * MidPoiData side into a JSON string under EXTRA_NAVI_VIA_INFO with KEY_TYPE 12102. In both
 * directions each via point keeps only its name, latitude, longitude and address.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.MidPoiData;
import com.autonavi.amapauto.jni.protocol.data.PoiData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.item.ViaPoi;
import com.autonavi.amapauto.protocol.model.service.RspMidPOIsInfoNotifyModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class MidPoiInfoDispatchAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public RspMidPOIsInfoNotifyModel notifyModel = new RspMidPOIsInfoNotifyModel();
    public MidPoiData midPoiData;

    public MidPoiInfoDispatchAction(MidPoiData midPoiData) {
        this.midPoiData = midPoiData;
        // With no data or no list, notifyModel stays the default model with viaPois unset.
        // midPoiData keeps the null or list-less value, so the JSON reports zero points.
        if (midPoiData == null || midPoiData.getMidPoiList() == null) {
            return;
        }
        this.notifyModel.viaPois = new ArrayList<>();
        for (PoiData poiData : midPoiData.getMidPoiList()) {
            ViaPoi viaPoi = new ViaPoi();
            viaPoi.name = poiData.name;
            viaPoi.latitude = poiData.latitude;
            viaPoi.longitude = poiData.longitude;
            viaPoi.address = poiData.address;
            this.notifyModel.viaPois.add(viaPoi);
        }
        // The size is taken from the list just built, so it matches viaPois for models created by
        // this constructor.
        this.notifyModel.viaPoisSize = this.notifyModel.viaPois.size();
    }

    public MidPoiInfoDispatchAction(RspMidPOIsInfoNotifyModel model) {
        this.notifyModel = model;
        // A null model leaves notifyModel null, so toAidlModel returns null and midPoiData stays
        // null.
        if (this.notifyModel == null) {
            return;
        }
        // The declared size only sets the new list's initial capacity. The loop copies every entry
        // in viaPois, so a size that disagrees with the list does not change the content.
        int viaPoisSize = this.notifyModel.getViaPoisSize();
        ArrayList<ViaPoi> viaPois = this.notifyModel.getViaPois();
        if (viaPois == null) {
            return;
        }
        this.midPoiData = new MidPoiData();
        ArrayList arrayList = new ArrayList(viaPoisSize);
        Iterator<ViaPoi> viaPioIterator = viaPois.iterator();
        while (viaPioIterator.hasNext()) {
            ViaPoi next = viaPioIterator.next();
            PoiData poiData = new PoiData();
            poiData.name = next.getName();
            poiData.latitude = next.getLatitude();
            poiData.longitude = next.getLongitude();
            poiData.address = next.getAddress();
            arrayList.add(poiData);
        }
        this.midPoiData.setMidPoiList(arrayList);
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("MidPoiInfoDispatchAction", "parseToAidlModel", new Object[0]);
        return this.notifyModel;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 12102);
        intent.putExtra("EXTRA_NAVI_VIA_INFO", buildViaPoisJson());
        Logger.log(MidPoiInfoDispatchAction.class.getSimpleName(), "{?}", intent.getExtras());
        return intent;
    }

    // Writes at most four via points; the size field holds the number written.
    public final String buildViaPoisJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            JSONArray jSONArray = new JSONArray();
            List<PoiData> midPoiList = null;
            int i = 0;
            if (!(midPoiData == null || (midPoiList = midPoiData.getMidPoiList()) == null)) {
                Iterator<PoiData> viaPioIterator = midPoiList.iterator();
                while (viaPioIterator.hasNext()) {
                    PoiData next = viaPioIterator.next();
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("EXTRA_MIDNAME", next.name);
                    jSONObject2.put("EXTRA_MIDLAT", next.latitude);
                    jSONObject2.put("EXTRA_MIDLON", next.longitude);
                    jSONObject2.put("EXTRA_MIDADDR", next.address);
                    jSONArray.put(jSONObject2);
                    i++;
                    // The check runs after the entry is added. With six points, i reaches 4 on the
                    // fourth, the loop stops, and the JSON holds four entries with a size of 4.
                    if (i > 3) {
                        break;
                    }
                }
            }
            jSONObject.put("KEY_VIA_POIS_SIZE", i);
            jSONObject.put("KEY_VIA_POIS", jSONArray);
        } catch (JSONException e) {
            Logger.log("MidPoiInfoDispatchAction", "Exception:{?}", new Object[]{e});
        }
        return jSONObject.toString();
    }
}
