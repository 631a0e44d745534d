/*
 * Sends a manufacturer-info model once through sendModel. The model is either given, built from an
 * Intent's manufactureInfo extra, or left at its default. The action is not kept alive, and
 * isSuccessed always reports false.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.RspGetManufactureInfoModel;

/**
 * 获取厂商信息请求
 */
public class ManufactureInfoAction extends BaseProtocolAction {
    public RspGetManufactureInfoModel response = new RspGetManufactureInfoModel();

    /**
     * Replaces the default response with the given model, so a null argument makes doAction send
     * null.
     */
    public ManufactureInfoAction(RspGetManufactureInfoModel response) {
        setKeepAlive(false);
        this.response = response;
    }

    public ManufactureInfoAction(Intent intent) {
        setKeepAlive(false);
        // A missing extra is stored as -1 on the default model.
        int manufactureInfo = intent.getIntExtra("manufactureInfo", -1);
        this.response.setManufactureInfo(manufactureInfo);
        Logger.log("GetManufactureInfoAction",
            "[onReceive] receiveClientRequest GetManufactureInfoAction Intent manufactureInfo = {?}", manufactureInfo);
    }

    public ManufactureInfoAction() {
        setKeepAlive(false);
    }

    @Override
    public boolean isSuccessed() {
        return false;
    }

    @Override
    public void doAction() {
        sendModel(this.response);
    }

}
