/*
 * Builds the payload for message-component notifications, which go to clients as an Intent with
 * KEY_TYPE 13004. Each setter writes a JSON object into the shared message string and replaces
 * what an earlier setter left. MESSAGE_COMPONENT_TYPE names the kind: 3 for fuel, 4 for home or
 * company, 5 for traffic restriction, or a type the caller gives. status2 travels separately as
 * MESSAGE_COMPONENT_SHOW_OR_DISMISS, so callers set the message and the status first and call
 * toIntent last.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;

import com.autonavi.amapautoclone.R;

import com.autonavi.amapauto.jni.protocol.data.HomeCompanyDispatchData;
import com.autonavi.amapauto.jni.protocol.data.TmcInfoData;
import com.autonavi.amapauto.protocol.model.service.ResponseHomeCompany;
import com.autonavi.amapauto.protocol.model.service.RouteTMCSegment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageComponentDispatchAction extends BaseResultAction implements IntentProvider {
    /**
     * JSON text built by the setters, or raw text from setMessage; null until one of them is
     * called.
     */
    public String message;
    /**
     * Show-or-dismiss value. Only setStatus and setMessageType change it, and setMessageType
     * resets it to 0.
     */
    public int status2;


    public void setOilNotAvailableData(int type, String message) {
        Logger.log("MessageComponentDiaptachAction",
                "setOilNotAvailableData before type = {?}, message = {?}", type, message);
        // If put throws, the exception is printed and message still gets whatever fields were
        // added before it; the other setters behave the same way.
        JSONObject obj = new JSONObject();
        try {
            obj.put("MESSAGE_COMPONENT_TYPE", type);
            obj.put("MESSAGE_COMPONENT_RESULT", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.message = obj.toString();
        Logger.log("MessageComponentDiaptachAction", "setOilNotAvailableData after mMessage = {?}", this.message);
    }

    public void setStatus(int status2) {
        this.status2 = status2;
    }

    /**
     * The type is fixed at 3 here, while setOilNotAvailableData takes its type from the caller.
     */
    public void setFuelMessage(String message) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("MESSAGE_COMPONENT_TYPE", 3);
            obj.put("MESSAGE_COMPONENT_RESULT", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.message = obj.toString();
    }

    public void setTrafficRestrictData(String message) {
        Logger.log("MessageComponentDiaptachAction", "setTrafficRestrictData before message = {?}",
                message);
        JSONObject obj = new JSONObject();
        try {
            obj.put("MESSAGE_COMPONENT_TYPE", 5);
            obj.put("MESSAGE_COMPONENT_RESULT", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.message = obj.toString();
        Logger.log("MessageComponentDiaptachAction", "setTrafficRestrictData after mMessage = {?}",
                this.message);
    }

    public void setHomeCompanyData(ResponseHomeCompany responseHomeCompany) {
        // Labels come from the app's resources through JniContext, so its context must already be
        // set when this runs.
        Resources resources = JniContext.getInstance().getContext().getResources();

        JSONObject obj = new JSONObject();
        try {
            String strResult = "";
            String trafficInfoString = "";

            JSONArray jsonArray = new JSONArray();

            obj.put("MESSAGE_COMPONENT_TYPE", 4);
            obj.put("HOME_COMPANY_RESULT", responseHomeCompany.getType());
            // Types 0 and 1 pick the home or the company label. Predicted trips use labels without
            // the ETA, and the others format the ETA string in. Any other type leaves the result
            // empty while HOME_COMPANY_RESULT still carries the type.
            if (responseHomeCompany.isPrediction()) {
                if (responseHomeCompany.getType() == 0) {
                    strResult = resources.getString(R.string.prediction_go_home);
                } else if (responseHomeCompany.getType() == 1) {
                    strResult = resources.getString(R.string.prediction_go_company);
                }
            } else {
                if (responseHomeCompany.getType() == 0) {
                    strResult = resources.getString(R.string.go_home_about, responseHomeCompany.getStrEta());
                } else if (responseHomeCompany.getType() == 1) {
                    strResult = resources.getString(R.string.go_company_about, responseHomeCompany.getStrEta());
                }
            }
            obj.put("MESSAGE_COMPONENT_RESULT", strResult);
            // With this flag set, one label is sent for the worst segment status. A null segment
            // array is treated as having no segments.
            if (FuncConfig.getInstance().getBoolean(FuncConfig.KEY_NEW_OLD_AGREEMENT_13004, false)) {
                // The worst status wins: for statuses 1, 3 and 2, tmpStatus ends at 3 and the
                // label is infoList[3]. Starting at 0 means an empty or all-negative list gives
                // infoList[0], and a status past the array's end leaves the traffic info empty.
                int tmpStatus = 0;
                RouteTMCSegment[] currentTMCSegmentData = responseHomeCompany.getTmcSegments() != null
                        ? responseHomeCompany.getTmcSegments() : new RouteTMCSegment[0];
                for (RouteTMCSegment singleData : currentTMCSegmentData) {
                    if (tmpStatus < singleData.getStatus()) {
                        tmpStatus = singleData.getStatus();
                    }
                }
                String[] infoList = resources.getStringArray(R.array.trafficInfoAttr);
                if (tmpStatus < infoList.length) {
                    trafficInfoString = infoList[tmpStatus];
                }

            } else {
                // Without the flag, the traffic info is a JSON array of each segment's number,
                // status and percent, stored as text; a null segment array gives "[]".
                RouteTMCSegment[] tmcSegmentData = responseHomeCompany.getTmcSegments();
                if (tmcSegmentData != null) {
                    Logger.log("MessageComponentDiaptachAction", "setHomeCompanyData tmcSegmentData length:{?}",
                            tmcSegmentData.length);
                    for (int i = 0; i < tmcSegmentData.length; i++) {
                        JSONObject json = new JSONObject();
                        RouteTMCSegment singleData = tmcSegmentData[i];
                        json.put("tmc_segment_number", singleData.getNum());
                        json.put("tmc_status", singleData.getStatus());
                        json.put("tmc_percent", singleData.getPercent());
                        jsonArray.put(json);
                    }
                } else {
                    Logger.log("MessageComponentDiaptachAction", "homeCompanyData.routeTMCSegmentData is null");
                }
                trafficInfoString = jsonArray.toString();
            }
            // Both branches store a string here: a single label under the flag, the array's text
            // otherwise.
            obj.put("MESSAGE_COMPONENT_TRAFFIC_INFO", trafficInfoString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.message = obj.toString();
    }

    /**
     * Same layout as setHomeCompanyData, built from HomeCompanyDispatchData fields instead of
     * getters, with the same null handling under the flag.
     */
    public void setHomeCompanyDispatch(HomeCompanyDispatchData homeCompanyData) {
        Resources resources = JniContext.getInstance().getContext().getResources();

        JSONObject obj = new JSONObject();
        try {
            String strResult = "";
            String trafficInfoString = "";

            JSONArray jsonArray = new JSONArray();

            obj.put("MESSAGE_COMPONENT_TYPE", 4);
            obj.put("HOME_COMPANY_RESULT", homeCompanyData.type);
            if (homeCompanyData.isPrediction) {
                if (homeCompanyData.type == 0) {
                    strResult = resources.getString(R.string.prediction_go_home);
                } else if (homeCompanyData.type == 1) {
                    strResult = resources.getString(R.string.prediction_go_company);
                }
            } else {
                if (homeCompanyData.type == 0) {
                    strResult = resources.getString(R.string.go_home_about, homeCompanyData.strEta);
                } else if (homeCompanyData.type == 1) {
                    strResult = resources.getString(R.string.go_company_about, homeCompanyData.strEta);
                }
            }
            obj.put("MESSAGE_COMPONENT_RESULT", strResult);
            if (FuncConfig.getInstance().getBoolean(FuncConfig.KEY_NEW_OLD_AGREEMENT_13004, false)) {
                int tmpStatus = 0;
                // Same max-status rule as setHomeCompanyData, read from the status field.
                TmcInfoData[] currentTMCSegmentData = homeCompanyData.routeTMCSegmentData != null
                        ? homeCompanyData.routeTMCSegmentData : new TmcInfoData[0];
                for (TmcInfoData singleData : currentTMCSegmentData) {
                    if (tmpStatus < singleData.status) {
                        tmpStatus = singleData.status;
                    }
                }
                String[] infoList = resources.getStringArray(R.array.trafficInfoAttr);
                if (tmpStatus < infoList.length) {
                    trafficInfoString = infoList[tmpStatus];
                }

            } else {
                // Same array layout as setHomeCompanyData, taken from the number, status and
                // percent fields.
                TmcInfoData[] tmcSegmentData = homeCompanyData.routeTMCSegmentData;
                if (tmcSegmentData != null) {
                    Logger.log("MessageComponentDiaptachAction", "setHomeCompanyData tmcSegmentData length:{?}",
                            tmcSegmentData.length);
                    for (int i = 0; i < tmcSegmentData.length; i++) {
                        JSONObject json = new JSONObject();
                        TmcInfoData singleData = tmcSegmentData[i];
                        json.put("tmc_segment_number", singleData.number);
                        json.put("tmc_status", singleData.status);
                        json.put("tmc_percent", singleData.percent);
                        jsonArray.put(json);
                    }
                } else {
                    Logger.log("MessageComponentDiaptachAction", "homeCompanyData.routeTMCSegmentData is null");
                }
                trafficInfoString = jsonArray.toString();
            }
            obj.put("MESSAGE_COMPONENT_TRAFFIC_INFO", trafficInfoString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.message = obj.toString();
    }

    public void setMessage(String message) {
        // Stored unchanged, so this text need not be JSON.
        this.message = message;
    }

    public void setMessageType(int type) {
        // Resets the status to 0 and leaves only the type in the JSON, with no result field.
        status2 = 0;
        JSONObject obj = new JSONObject();
        try {
            obj.put("MESSAGE_COMPONENT_TYPE", type);
        } catch (JSONException e) {
            Logger.log("MessageComponentDiaptachAction", "exception:", e);
        }
        this.message = obj.toString();
    }

    @Override
    public Intent toIntent() {
        Logger.log("MessageComponentDiaptachAction", "setTrafficRestrictData pareseToIntent" +
                " mStatus = {?} mMessage = {?}", status2, message);
        Intent intent = new Intent();
        // Status and message are read at call time, so setters called afterwards do not change an
        // Intent already built.
        intent.putExtra("KEY_TYPE", 13004);
        intent.putExtra("MESSAGE_COMPONENT_SHOW_OR_DISMISS", status2);
        intent.putExtra("MESSAGE_COMPONENT_RESULT", message);
        return intent;
    }

}
