/*
 * Sends a route-change request model and turns the reply into either a response model or an
 * Intent. doAction hands the request to sendModel, and toAidlModel and toIntent then read the
 * stored reply from getResponse. All three constructors enable keep-alive. The Intent constructor
 * copies only the num extra into the default request.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ReqRouteChangeModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.RspRouteChangeModel;

import org.json.JSONObject;

/**
 * 路由更新请求数据流构建类
 */
public class RouteChangeAction extends BaseProtocolAction implements IntentProvider, ActionResultProvider {
    /**
     * 请求车机Model
     */
    public ReqRouteChangeModel request = new ReqRouteChangeModel();

    /**
     * 构造路由更新请求
     */
    public RouteChangeAction() {
        setKeepAlive(true);
    }

    public RouteChangeAction(ReqRouteChangeModel request) {
        setKeepAlive(true);
        this.request = request;
    }

    public RouteChangeAction(Intent intent) {
        setKeepAlive(true);
        // num defaults to -1 when the Intent has no such extra.
        long num = intent.getLongExtra("num", -1);
        this.request.setNum(num);
        Logger.log("RouteChangeAction", "[onReceive] receiveClientRequest RouteChangeAction Intent num = {?}", num);
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        ALResponeData respondData = getResponse();
        Logger.log("RouteChangeAction", "parseToAidlModel respondData:{?}", respondData);
        // A parsed model is returned only when the action finished and a response exists;
        // otherwise the error code is the response's resultCode, or 10032 when there is no
        // response at all.
        if (this.finished && respondData != null) {
            RspRouteChangeModel rspModel = parseRspModel();
            return rspModel;
        }
        return new ProtocolErrorModel(respondData == null ? 10032 : respondData.resultCode);
    }

    /**
     * 路由更新请求返回intent
     */
    @Override
    public Intent toIntent() {
        ALResponeData respondData = getResponse();
        Logger.log("RouteChangeAction", "pareseToIntent respondData:{?}", respondData);
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 60056);
        // Without a response the Intent carries only KEY_TYPE and no resultCode extra.
        if (respondData != null) {
            intent.putExtra("resultCode", respondData.resultCode);
        }
        return intent;
    }

    @Override
    public void doAction() {
        sendModel(this.request);
    }

    public final RspRouteChangeModel parseRspModel() {
        ALResponeData data = getResponse();
        if (data == null) {
            return null;
        }
        RspRouteChangeModel model = new RspRouteChangeModel();
        JSONObject obj = JsonHeader.parseJsonToJsonObj(data.jsonString);
        // If parsing throws, the exception is logged and the empty model built above is returned
        // instead, so null here only means there was no response.
        try {
            model = JsonModelParser.parse(obj, RspRouteChangeModel.class);
        } catch (Exception ex) {
            Logger.logException("RouteChangeAction", ex.getMessage(), ex);
        }
        return model;
    }
}
