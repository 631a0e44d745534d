/*
 * Sends a group destination change request and reports its outcome. The request comes from a given
 * model, from an intent's operaSelect extra, or is a fresh default; doAction hands it to
 * sendModel. Once the inherited finished flag is set and a response is present, toAidlModel parses
 * that response's JSON into a reply model, while toIntent reports only the result code. Every
 * constructor sets keep-alive first.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqGroupDestinationChangeModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspGroupDestinationChangeModel;

import org.json.JSONObject;

public class GroupDestinationChangeAction extends BaseProtocolAction implements IntentProvider, ActionResultProvider {
    public ReqGroupDestinationChangeModel request = new ReqGroupDestinationChangeModel();

    @Override
    public boolean isSuccessed() {
        return false;
    }

    public GroupDestinationChangeAction() {
        super.setKeepAlive(true);
    }

    public GroupDestinationChangeAction(ReqGroupDestinationChangeModel request) {
        super.setKeepAlive(true);
        this.request = request;
    }

    public GroupDestinationChangeAction(Intent intent) {
        super.setKeepAlive(true);
        // A missing operaSelect extra is stored as -1.
        int operaSelect = intent.getIntExtra("operaSelect", -1);
        this.request.setOperaSelect(operaSelect);
        Logger.log("GroupDestinationChangeAction", "[onReceive] receiveClientRequest GroupDestinationChangeAction Intent operaSelect = {?}", new Object[]{operaSelect});
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("GroupDestinationChangeAction", "parseToAidlModel", new Object[0]);
        ALResponeData response = super.getResponse();
        // Unfinished or without a response, an error model is returned: code 10032 when there is
        // no response, else the response's own result code, so a response with code 5 that arrives
        // before finished is set yields an error model of 5.
        return !finished || response == null ? new ProtocolErrorModel(response == null ? 10032 : response.resultCode) : this.parseResponse();
    }

    @Override
    public void doAction() {
        super.sendModel(this.request);
    }

    @Override
    public Intent toIntent() {
        Logger.log("GroupDestinationChangeAction", "pareseToIntent", new Object[0]);
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 60053);
        // Same choice of code as toAidlModel, but the intent never carries the parsed reply.
        intent.putExtra("resultCode", !finished || super.getResponse() == null ? 10032 : super.getResponse().resultCode);
        return intent;
    }

    public final RspGroupDestinationChangeModel parseResponse() {
        ALResponeData response = super.getResponse();
        if (response == null) {
            return null;
        } else {
            RspGroupDestinationChangeModel model = new RspGroupDestinationChangeModel();
            JSONObject json = JsonHeader.parseJsonToJsonObj(response.jsonString);

            try {
                // If parsing throws, the exception is logged and the empty model built above is
                // returned instead of null.
                model = JsonModelParser.fromJson(json, RspGroupDestinationChangeModel.class);
            } catch (Exception e) {
                Logger.logException("GroupDestinationChangeAction", e.getMessage(), e, new Object[0]);
            }

            return model;
        }
    }
}
