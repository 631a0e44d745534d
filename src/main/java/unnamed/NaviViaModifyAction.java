/*
 * Asks the navigation engine to change a via point on the route. An instance is built from a
 * ModifyNaviViaModel, from an Intent, or from a Uri whose query carries JSON; each path stores the
 * point and an internal action index. doAction then either sends a ModifyNaviViaModel built from
 * those fields, when AutoVersion.isAtLeast470 holds, or passes them to a native call. toAidlModel
 * reports the outcome: only the mapped action on success, or the error code otherwise.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ModifyNaviViaModel;
import com.autonavi.amapauto.protocol.model.item.ProtocolPoi;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

import org.json.JSONException;
import org.json.JSONObject;

public class NaviViaModifyAction extends BaseProtocolAction implements ActionResultProvider {
    public String poiName;
    public int poiType;
    public double viaLatitude;
    public double viaLongitude;
    public String poiId;
    public String poiAddress;
    public String poiExtra;
    public double entryLatitude;
    public double entryLongitude;
    /**
     * Device type sent with the request, copied from the model's dev value; 0 unless set.
     */
    public int devType = 0;

    // Internal action index: 0, 1 or 2, mapped to protocol actions -1, 0 and 1
    public int action;

    @Override
    public boolean isSuccessed() {
        // Always true, so the branch in doAction depends only on
        // AndroidProtocolExe.getReadyStatus.
        return true;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        ProtocolBaseModel model;
        // A finished action answers with just the mapped action and no point data; an unknown
        // index falls back to protocol action 0, the same as index 1.
        if (this.finished) {
            model = new ModifyNaviViaModel();
            int i = this.action;
            if (i == 0) {
                ((ModifyNaviViaModel) model).setAction(-1);
            } else if (i == 1) {
                ((ModifyNaviViaModel) model).setAction(0);
            } else if (i == 2) {
                ((ModifyNaviViaModel) model).setAction(1);
            } else {
                ((ModifyNaviViaModel) model).setAction(0);
            }
        } else {
            model = new ProtocolErrorModel(this.errorCode);
        }
        return model;
    }

    public NaviViaModifyAction() {
    }

    public NaviViaModifyAction(ModifyNaviViaModel mModifyNaviViaModel) {
        setKeepAlive(true);
        ProtocolPoi protocolPoi = mModifyNaviViaModel.getViaProtocolPoi();
        if (protocolPoi != null) {
            this.viaLatitude = protocolPoi.getEntryLatitude();
            // Entry coordinates are preferred, with a fall back to the plain coordinates only when
            // the entry value is exactly 0.0. For example, entry latitude 0.0 with latitude 39.9
            // gives viaLatitude 39.9, while entryLatitude below still keeps 0.0.
            if (this.viaLatitude == 0.0d) {
                this.viaLatitude = protocolPoi.getLatitude();
            }
            this.viaLongitude = protocolPoi.getEntryLongitude();
            if (this.viaLongitude == 0.0d) {
                this.viaLongitude = protocolPoi.getLongitude();
            }
            this.poiName = protocolPoi.getPoiName();
            this.poiType = protocolPoi.getMidtype();
            this.poiAddress = protocolPoi.getAddress();
            this.poiExtra = protocolPoi.getNTypeCode();
            this.poiId = protocolPoi.getPoiId();
            this.entryLatitude = protocolPoi.getEntryLatitude();
            this.entryLongitude = protocolPoi.getEntryLongitude();
        }
        // Maps protocol actions -1, 0 and 1 to indices 0, 1 and 2; any other value becomes 1.
        int action2 = mModifyNaviViaModel.getAction();
        if (action2 == -1) {
            this.action = 0;
        } else if (action2 == 0) {
            this.action = 1;
        } else if (action2 == 1) {
            this.action = 2;
        } else {
            this.action = 1;
        }
        this.devType = mModifyNaviViaModel.getDev();
    }

    public NaviViaModifyAction(Intent intent) {
        // The extra is taken as the internal index with no mapping. A missing extra gives -1,
        // which later maps like any unknown index to protocol action 0.
        this.action = intent.getIntExtra("EXTRA_NAVI_VIA_MODIFY", -1);
        int i = this.action;
        // The point name and coordinates are read only for indices 1 and 2; for other values they
        // stay null and 0.0.
        if (i == 1 || i == 2) {
            this.poiName = intent.getStringExtra("EXTRA_MIDNAME");
            this.viaLatitude = intent.getDoubleExtra("EXTRA_MIDLAT", 0.0d);
            this.viaLongitude = intent.getDoubleExtra("EXTRA_MIDLON", 0.0d);
        }
        StatReporter.report(12104, -1, this.action);
    }

    public NaviViaModifyAction(Uri dataUri) {
        // Uri requests always use index 1, which maps to protocol action 0.
        this.action = 1;
        String parameters = dataUri.getQueryParameter("parameters");
        if (!TextUtils.isEmpty(parameters)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(parameters);
            } catch (JSONException e) {
                // A malformed JSON string is only logged; the point fields keep their defaults.
                Logger.log("NaviViaModifyAction", e.getMessage(), e, new Object[0]);
            }
            if (jsonObject != null) {
                this.poiName = jsonObject.optString("name");
                // A missing or non-numeric coordinate is left at 0.0.
                this.viaLatitude = jsonObject.optDouble("latitude", 0.0d);
                this.viaLongitude = jsonObject.optDouble("longitude", 0.0d);
            }
        }
    }

    @Override
    public void doAction() {
        if ((!isSuccessed()) || (AndroidProtocolExe.getReadyStatus())) {
            if (AutoVersion.isAtLeast470()) {
                ModifyNaviViaModel modifyNaviViaModel = new ModifyNaviViaModel();
                ProtocolPoi protocolPoi = new ProtocolPoi();
                protocolPoi.setPoiName(poiName);
                protocolPoi.setMidtype(poiType);
                // The plain coordinates carry the chosen via values, while the entry coordinates
                // are sent separately, as received.
                protocolPoi.setLatitude(viaLatitude);
                protocolPoi.setLongitude(viaLongitude);
                protocolPoi.setAddress(poiAddress);
                protocolPoi.setNTypeCode(poiExtra);
                protocolPoi.setPoiId(poiId);
                protocolPoi.setEntryLatitude(entryLatitude);
                protocolPoi.setEntryLongitude(entryLongitude);
                modifyNaviViaModel.setViaProtocolPoi(protocolPoi);
                modifyNaviViaModel.setDev(devType);
                int currentAction = action;
                if (currentAction == 0) {
                    modifyNaviViaModel.setAction(-1);
                } else if (currentAction == 1) {
                    modifyNaviViaModel.setAction(0);
                } else if (currentAction == 2) {
                    modifyNaviViaModel.setAction(1);
                } else {
                    modifyNaviViaModel.setAction(0);
                }
                sendModel(modifyNaviViaModel);
            } else {
                // This path passes the internal index, not the protocol action, and sends no
                // address, id, extra code or entry coordinates.
                AndroidProtocolExe.nativeNaviViaModify(getStreamId(), action, poiName, poiType, viaLatitude, viaLongitude, devType);
            }
        } else {
            // Reached only when the protocol layer is not ready, since isSuccessed returns true.
            finishWithCode(10018);
        }
    }
}
