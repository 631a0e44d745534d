/*
 * Forwards a TSRInfoModel to the navigation engine, either sending the model directly or, when
 * AutoVersion.isAtLeast470 is false, copying its fields into a TSRInfo for the native notifier.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.TSRInfo;
import com.autonavi.amapauto.protocol.model.client.TSRInfoModel;

public class TsrInfoAction extends BaseProtocolAction {
    public TSRInfoModel tsrInfoModel;

    public TsrInfoAction(TSRInfoModel model) {
        this.tsrInfoModel = model;
    }

    @Override
    public void doAction() {
        if (AutoVersion.isAtLeast470()) {
            // Sent unchanged, without the null check that the legacy branch makes.
            sendModel(tsrInfoModel);
        } else {
            TSRInfo tsrInfo;
            // A null model sends nothing on this path; otherwise each field is copied one for one
            // before the native notify call.
            if (tsrInfoModel != null) {
                tsrInfo = new TSRInfo();
                tsrInfo.horizontalDistance = tsrInfoModel.getHorizontalDistance();
                tsrInfo.verticalDistance = tsrInfoModel.getVerticalDistance();
                tsrInfo.laneDistance = tsrInfoModel.getLaneDistance();
                tsrInfo.signType = tsrInfoModel.getSignType();
                tsrInfo.speedLimitValue = tsrInfoModel.getSpeedLimitValue();
                tsrInfo.otherSpeedLimitValues = tsrInfoModel.getOtherSpeedLimitValues();
                AndroidProtocolExe.nativeNotifyTSRInfo(tsrInfo);
            }
        }
    }
}
