/*
 * Holds one shared POI in two forms: a response model for the AIDL side and a PoiData for the
 * Intent side. Whichever form is given is converted into the other. toAidlModel returns the held
 * model object itself, and toIntent serialises the PoiData to JSON under key type 12207.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.EnteryData;
import com.autonavi.amapauto.jni.protocol.data.PoiData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspPOIInfoShareModel;

import java.util.ArrayList;
import java.util.List;

public class PoiInfoShareAction extends BaseResultAction implements IntentProvider,
        ActionResultProvider {
    public RspPOIInfoShareModel rspModel = new RspPOIInfoShareModel();
    public PoiData poiData;

    public PoiInfoShareAction(RspPOIInfoShareModel rspModel) {
        this.rspModel = rspModel;
        // The conversion always adds exactly one entry, built from the model's entry coordinates,
        // even when those were never set.
        poiData = convertToPoiData(rspModel);
    }

    public PoiInfoShareAction(PoiData poiData) {
        this.poiData = poiData;
        // A null PoiData leaves the default empty model and a null poiData field.
        if (poiData != null) {
            rspModel.poiName = poiData.name;
            rspModel.distance = poiData.distance;
            rspModel.address = poiData.address;
            rspModel.poiId = poiData.poiid;
            rspModel.tel = poiData.tel;
            rspModel.typeCode = poiData.poitype;
            rspModel.latitude = poiData.latitude;
            rspModel.longitude = poiData.longitude;
            rspModel.homecopType = poiData.homecopType;
            // Only the first entry survives. A PoiData with three entries becomes a model with one
            // entry point, and converting that model back yields a one-entry list.
            if (poiData.enteryList != null && !poiData.enteryList.isEmpty()) {
                rspModel.entry_longitude = poiData.enteryList.get(0).longitude;
                rspModel.entry_latitude = poiData.enteryList.get(0).latitude;
            }
        }
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.debug(LOG_TAG, "parseToAidlModel");
        return rspModel;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 12207);
        // The JSON is built fresh from poiData on each call, so later changes to poiData appear in
        // the next Intent.
        String poiDataJson = ProtocolModelUtils.poiDataToJson(poiData).toString();
        Logger.debug(LOG_TAG, "[pareseToIntent]jsonObject:{?}", poiDataJson);
        intent.putExtra("EXTRA_POI_RESULT", poiDataJson);
        return intent;
    }

    private static final String LOG_TAG = "DispatchPoiInfoDisAction";

    public final PoiData convertToPoiData(RspPOIInfoShareModel model) {
        PoiData poiData = new PoiData();

        // A null model gives a PoiData with no fields copied and no entry list assigned.
        if (model != null) {
            poiData.name = model.getPoiName();
            poiData.distance = model.getDistance();
            poiData.address = model.getAddress();
            poiData.poiid = model.getPoiId();
            poiData.tel = model.getTel();
            poiData.poitype = model.getTypeCode();
            poiData.latitude = model.getLatitude();
            poiData.longitude = model.getLongitude();
            poiData.homecopType = model.getHomecopType();
            List<EnteryData> enteryDatas = new ArrayList<>();
            EnteryData enteryData = new EnteryData();
            enteryData.longitude = model.getEntry_longitude();
            enteryData.latitude = model.getEntry_latitude();
            enteryDatas.add(enteryData);
            poiData.enteryList = enteryDatas;
        }

        return poiData;
    }
}
