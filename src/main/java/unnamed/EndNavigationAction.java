package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.ReqEndNavigationModel;

/**
 * 当前导航引导信息主动停止
 * */
public class EndNavigationAction extends BaseProtocolAction{
    public ReqEndNavigationModel endNavigationModel = new ReqEndNavigationModel();

    /**
     * The intent is ignored; the default empty model is sent.
     */
    public EndNavigationAction(Intent intent) {
    }

    public EndNavigationAction(ReqEndNavigationModel model) {
        setKeepAlive(false);
        this.endNavigationModel = model;
    }

    public EndNavigationAction() {}

    @Override
    public void doAction() {
        // Version 4.9 and above sends the model; older versions stop guidance natively for this
        // stream.
        if(AutoVersion.isAtLeast490()) {
            sendModel(endNavigationModel);
        } else {
            AndroidProtocolExe.nativeStopGuide(getStreamId());
        }
    }
}
