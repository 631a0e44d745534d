/*
 * Turns guide-info output on or off and chooses the transport by version. The request model is
 * sent when AutoVersion.isAtLeast510 holds; otherwise a native call receives the close flag.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.ReqGuideInfoOutputModel;

/**
 * 设置是否输出诱导信息
 *
 */

public class GuideInfoOutputAction extends BaseProtocolAction {
    public ReqGuideInfoOutputModel reqModel = new ReqGuideInfoOutputModel();

    public boolean isClose;

    public GuideInfoOutputAction(ReqGuideInfoOutputModel reqModel) {
        setKeepAlive(false);
        this.reqModel = reqModel;
    }

    public GuideInfoOutputAction(Intent intent) {
        // A missing extra defaults to 1, so only an explicit 0 sets isClose. The model constructor
        // leaves isClose false.
        int guideInfoOutput = intent.getIntExtra("EXTRA_GUIDEINFO_OUTPUT", 1);
        if (guideInfoOutput == 0) {
            isClose = true;
        }
        reqModel.setGuideinfoOutput(guideInfoOutput);
    }

    @Override
    public void doAction() {
        if (AutoVersion.isAtLeast510()) {
            sendModel(reqModel);
        } else {
            AndroidProtocolExe.nativeCloseGuideInfo(getStreamId(), isClose);
        }
    }

    public GuideInfoOutputAction() {
    }
}
