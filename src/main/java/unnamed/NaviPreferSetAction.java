/*
 * Sends a ReqNaviPreferSetModel when run and, once a response is stored, turns it into an AIDL
 * reply. The reply is either the parsed RspNaviPreferSetModel or a ProtocolErrorModel. Both
 * constructors call setKeepAlive(true), and the no-arg one sends an empty request model.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqNaviPreferSetModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspNaviPreferSetModel;

import org.json.JSONObject;

public class NaviPreferSetAction extends BaseProtocolAction implements ActionResultProvider {

    public ReqNaviPreferSetModel request = new ReqNaviPreferSetModel();

    public NaviPreferSetAction(){
        super();
        setKeepAlive(true);
    }

    public NaviPreferSetAction(ReqNaviPreferSetModel request){
        super();
        setKeepAlive(true);
        this.request = request;
       }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("NaviPreferSetAction","parseToAidlModel");

        ALResponeData responseData = getResponse();
        // The parsed model is used only when finished is set and a response exists. Otherwise the
        // error code is 10032 with no response, else the response's own resultCode.
        return finished && responseData != null ? parseResponseModel()
                : new ProtocolErrorModel(responseData == null ? 10032 : responseData.resultCode);
    }

    @Override
    public void doAction() {
        sendModel(request);
    }

    public final RspNaviPreferSetModel parseResponseModel() {
        ALResponeData responseData = getResponse();
        if(responseData == null) {
            return null;
        }
        RspNaviPreferSetModel model = new RspNaviPreferSetModel();
       // If parsing throws, the failure is logged and the empty model created above is returned
       // instead of null.
       JSONObject json =  JsonHeader.parseJsonToJsonObj(responseData.jsonString);
        try {
            model = JsonModelParser.parse(json,RspNaviPreferSetModel.class);
        } catch (Exception e) {
            Logger.log("NaviPreferSetAction",e.getMessage(),e);
        }
        return model;
    }

    /**
     * Returns false whatever the response holds.
     */
    @Override
    public boolean isSuccessed() {
        return false;
    }

}
