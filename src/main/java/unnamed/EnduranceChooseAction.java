/*
 * Sends the driver's choice on whether to keep navigating to the navigation engine.
 * enduranceResult holds the choice: 0 means continue and 1 means stop. It comes from a protocol
 * model, from an intent extra or is left at 0. doAction sends it as a model when
 * AutoVersion.isAtLeast460() holds. Otherwise it goes through the native call, and any other value
 * finishes the action with code 10001. toAidlModel echoes the choice back once the response
 * succeeds.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.ContinueNaviOperaModel;
import com.autonavi.amapauto.protocol.model.service.ProtocolErrorModel;

public class EnduranceChooseAction extends BaseProtocolAction implements ActionResultProvider {
    public int enduranceResult;

    public EnduranceChooseAction(ContinueNaviOperaModel continueNaviOperaModel) {
        this.enduranceResult = continueNaviOperaModel.getOperaSelect();
        setKeepAlive(true);
    }

    public EnduranceChooseAction() {
        setKeepAlive(true);
    }

    /**
     * Maps the boolean extra to the result code: true (also the default) gives 0 and false gives
     * 1. Unlike the other constructors, this one does not set keep-alive.
     */
    public EnduranceChooseAction(Intent intent) {
        boolean booleanExtra = intent.getBooleanExtra("EXTRA_ENDURANCE_DATA", true);
        enduranceResult = booleanExtra ? 0 : 1;
        StatReporter.report(10049, -1, this.enduranceResult);
    }

    @Override
    public void doAction() {
        String str = "EnduranceChooseAction";
        Logger.log(str, "doAction enduranceResult:{?}", new Object[]{Integer.valueOf(enduranceResult)});
        if (AutoVersion.isAtLeast460()) {
            ContinueNaviOperaModel continueNaviOperaModel = new ContinueNaviOperaModel();
            continueNaviOperaModel.setOperaSelect(enduranceResult);
            sendModel(continueNaviOperaModel);
            return;
        }
        int i = enduranceResult;
        if (i == 0 || i == 1) {
            int streamId = getStreamId();
            boolean continueNavi = false;
            // The native call takes a boolean, so only result 0 means continue; 1 passes false.
            if (enduranceResult == 0) {
                continueNavi = true;
            }
            AndroidProtocolExe.nativeEnduranceChoose(streamId, continueNavi);
            return;
        }
        finishWithCode(10001);
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        ALResponeData response = getResponse();
        // The choice is echoed only for a response that reports success; a missing or failed
        // response gives an error model with the current errorCode.
        if (response != null && response.isSuccessed) {
            ContinueNaviOperaModel continueNaviOperaModel = new ContinueNaviOperaModel();
            continueNaviOperaModel.setOperaSelect(enduranceResult);
            return continueNaviOperaModel;
        }
        return new ProtocolErrorModel(errorCode);
    }

    @Override
    public boolean isSuccessed() {
        // Success means the continue choice only, so a stop choice (1) reports false even when it
        // was sent.
        return enduranceResult == 0;
    }
}
