/*
 * Carries a request to bind a user, built from either a protocol request model or an Intent's
 * string extras; it sends the request and turns the reply into a response model or an Intent.
 * doAction picks the channel: on version 470 or later the fields are packed into a
 * RequestBindUserModel and passed to sendModel, otherwise they go to the native bindAutoUser call
 * together with the stream id. toAidlModel and toIntent both read getResponse() afterwards. A
 * reply flagged as JSON is parsed by parseAutoUserInfo, and any other reply is treated as
 * AutoUserInfoData. A failure becomes a ProtocolErrorModel carrying errorCode, or an Intent whose
 * binding flag is false.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.AutoUserInfoData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.user.RequestBindUserModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;
import com.autonavi.amapauto.protocol.model.service.user.AutoUserInfoModel;

import org.json.JSONObject;

public class BindUserAction extends BaseProtocolAction implements ActionResultProvider, IntentProvider
{
    public BindUserAction()
    {
    }

    @Override
    public boolean isKeepAlive()
    {
        return true;
    }

    /**
     * Always true regardless of the reply; the real outcome is read from the response's
     * isSuccessed flag in toAidlModel and toIntent.
     */
    @Override
    public boolean isSuccessed()
    {
        return true;
    }

    @Override
    public void doAction() {
        // Both branches send the same field values. The model path passes four of them to the
        // constructor and sets the other four through setters.
        if (AutoVersion.isAtLeast470()) {
            // New protocol channel: the request is sent as a model
            Logger.log("BindUserAction", "[BindUserAction][30500/10101(广播协议)] doAction  新协议通道，协议信息去类\"ProtocolDistributeManager\"中搜索",
                    new Object[0]);
            RequestBindUserModel navRequestBindUserModel = new RequestBindUserModel(sourceApp, sourceAppName, bindUserLoginId, bindUserDeviceId);
            navRequestBindUserModel.setBindUserRequestTime(bindUserRequestTime);
            navRequestBindUserModel.setBindUserLoginAvata(bindUserLoginAvata);
            navRequestBindUserModel.setCarLoginEnvironment(carLoginEnvironment);
            navRequestBindUserModel.setBindUserLoginName(bindUserLoginName);
            sendModel(navRequestBindUserModel);
        } else {
            Logger.log("BindUserAction", "[BindUserAction][30500/10101(广播协议)] doAction getRequestALId={?}; sourceApp={?}; sourceAppName={?};bindUserLoginId={?};bindUserLoginName={?};bindUserLoginAvata={?};bindUserRequestTime={?};bindUserDeviceId={?};carLoginEnvironment={?}",
                    new Object[] {getStreamId(), sourceApp, sourceAppName, bindUserLoginId, bindUserLoginName,
                    bindUserLoginAvata, bindUserRequestTime, bindUserDeviceId, carLoginEnvironment});
            // The arguments are positional, so their order must match the native declaration
            // exactly: stream id, source app, app name, login id, name, avatar, request time,
            // device id, environment.
            AndroidProtocolExe.bindAutoUser(getStreamId(), sourceApp, sourceAppName
                    , bindUserLoginId, bindUserLoginName, bindUserLoginAvata
                    , bindUserRequestTime, bindUserDeviceId, carLoginEnvironment);
        }
    }

    /**
     * Returns null only when no response exists. Otherwise it starts from a model built with false
     * and an empty string, then replaces it with the model parsed from the JSON. If parsing
     * throws, the exception is logged and that default is returned, so callers get a default model
     * rather than an exception.
     */
    public final AutoUserInfoModel parseAutoUserInfo() {
        ALResponeData create = getResponse();
        if (create == null) {
            return null;
        }
        AutoUserInfoModel autoUserInfoModel = new AutoUserInfoModel((Boolean) false, "");
        JSONObject parseJsonToJsonObj = JsonHeader.parseJsonToJsonObj(create.jsonString);
        try {
            autoUserInfoModel = JsonModelParser.fromJson(parseJsonToJsonObj, AutoUserInfoModel.class);
        } catch (Exception e) {
            Logger.log("BindUserAction", e.getMessage(), e, new Object[0]);
        }
        return autoUserInfoModel;
    }

    @Override
    public ProtocolBaseModel toAidlModel()
    {
        ALResponeData data = this.getResponse();
        // A JSON-flagged reply on success goes through parseAutoUserInfo; on failure, errorCode is
        // wrapped in an error model.
        if (data != null && data.isNewJsonResult) {
            ProtocolBaseModel response;
            if (data.isSuccessed) {
                response = parseAutoUserInfo();
            } else {
                Logger.log("BindUserAction","[parseToAidlModel]resultCode:{?}",new Object[] {this.errorCode});
                response = new ProtocolErrorModel(this.errorCode);
            }
            return response;
        } else {
            // Any non-JSON reply is cast to AutoUserInfoData, so it must be that type or the cast
            // throws ClassCastException. A null reply passes the cast and falls to the error
            // branch.
            AutoUserInfoData rsp = (AutoUserInfoData) this.getResponse();
            if (rsp != null && rsp.isSuccessed)
            {
                Logger.log("BindUserAction","[parseToAidlModel][30501]isBingingSuccess:{?}; autoUserId:{?}; autoUserName:{?}; autoUserAvatar:{?};",new Object[] { Boolean.valueOf(rsp.isBingingSuccess), rsp.autoUserId,rsp.autoUserName,rsp.autoUserAvatar});
                AutoUserInfoModel response = new AutoUserInfoModel(Boolean.valueOf(rsp.isBingingSuccess), rsp.autoUserId);
                response.c(rsp.autoUserName);
                response.a(rsp.autoUserAvatar);
                return response;
            } else {
                Logger.log("BindUserAction","[parseToAidlModel]resultCode:{?}",new Object[] {this.errorCode});
                return new ProtocolErrorModel(this.errorCode);
            }
        }

    }

    /**
     * Uses the same JSON and legacy split as toAidlModel. Every path sets IS_BINDING_SUCCES, so a
     * failure still yields an Intent with that flag false and no user extras.
     */
    @Override
    public Intent toIntent()
    {
        Logger.log("BindUserAction","[pareseToIntent][10101]resultCode:{?}",new Object[] {this.errorCode});
        Intent intent = new Intent();
        ALResponeData data = this.getResponse();
        if (data != null && data.isNewJsonResult) {
            // Parsing runs before the success check, so a failed JSON reply is still parsed. The
            // null check below guards the case where no model comes back.
            AutoUserInfoModel response = parseAutoUserInfo();
            if (data.isSuccessed && response != null) {
                intent.putExtra("AUTO_USER_ID", response.b());
                intent.putExtra("USER_LOGIN_AVATA", response.a());
                intent.putExtra("AUTO_USER_NAME", response.c());
                intent.putExtra("IS_BINDING_SUCCES", response.d());
            } else {
                intent.putExtra("IS_BINDING_SUCCES", false);
            }
        } else {
            AutoUserInfoData rsp = (AutoUserInfoData) this.getResponse();
            if (rsp != null && rsp.isSuccessed)
            {
                Logger.log("BindUserAction","[pareseToIntent][10101]isBingingSuccess:{?}; autoUserId:{?}; autoUserName:{?}; autoUserAvatar:{?};",new Object[] { Boolean.valueOf(rsp.isBingingSuccess), rsp.autoUserId,rsp.autoUserName,rsp.autoUserAvatar});
                intent.putExtra("AUTO_USER_ID", rsp.autoUserId);
                intent.putExtra("USER_LOGIN_AVATA", rsp.autoUserAvatar);
                intent.putExtra("AUTO_USER_NAME", rsp.autoUserName);
                intent.putExtra("IS_BINDING_SUCCES", rsp.isBingingSuccess);
            } else {
                intent.putExtra("IS_BINDING_SUCCES", false);
            }
        }

        return intent;
    }

    /**
     * Request fields filled by a constructor and read by doAction. On the Intent path,
     * getStringExtra leaves a field null when its extra is absent.
     */
    public String sourceApp;
    public String sourceAppName;
    public String bindUserLoginId;
    public String bindUserLoginName;
    public String bindUserLoginAvata;
    public String bindUserRequestTime;
    public String bindUserDeviceId;
    public String carLoginEnvironment;

    /**
     * Copies all eight request fields from the protocol model.
     */
    public BindUserAction(RequestBindUserModel request)
    {
        this.sourceApp = request.getSourceApp();
        this.sourceAppName = request.getSourceAppName();
        this.bindUserLoginId = request.getBindUserLoginId();
        this.bindUserLoginName = request.getBindUserLoginName();
        this.bindUserLoginAvata = request.getBindUserLoginAvata();
        this.bindUserRequestTime = request.getBindUserRequestTime();
        this.bindUserDeviceId = request.getBindUserDeviceId();
        this.carLoginEnvironment = request.getCarLoginEnvironment();
    }

    /**
     * The extra keys here are the names a sending Intent must use for its values to be picked up.
     */
    public BindUserAction(Intent intent){
        this.sourceApp = intent.getStringExtra("SOURCE_APP");
        this.sourceAppName = intent.getStringExtra("SOURCE_APP_NAME");
        this.bindUserLoginId = intent.getStringExtra("USER_LOGIN_ID");
        this.bindUserLoginName = intent.getStringExtra("USER_LOGIN_NAME");
        this.bindUserLoginAvata = intent.getStringExtra("USER_LOGIN_AVATA");
        this.bindUserRequestTime = intent.getStringExtra("USER_REQUEST_TIME");
        this.bindUserDeviceId = intent.getStringExtra("USER_DEVICE_ID");
    }
}
