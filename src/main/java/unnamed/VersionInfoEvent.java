/*
 * Carries the software version, channel and data version, both as an AIDL notify model and as an
 * intent with KEY_TYPE 10041. The three string fields mirror the model. The model constructor
 * copies them from the model it is given, and each setter writes the field and the model field
 * together. toAidlModel returns the model itself and toIntent reads the fields.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspSoftwareInfoNotifyModel;

public class VersionInfoEvent extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public String dataVersion;
    public RspSoftwareInfoNotifyModel notifyModel = new RspSoftwareInfoNotifyModel();
    public String versionNum;
    public String channelNum;

    public VersionInfoEvent(RspSoftwareInfoNotifyModel rspSoftwareInfoNotifyModel) {
        // The passed model replaces the default one. When it is null the three fields stay null.
        this.notifyModel = rspSoftwareInfoNotifyModel;
        RspSoftwareInfoNotifyModel rspSoftwareInfoNotifyModel2 = this.notifyModel;
        if (rspSoftwareInfoNotifyModel2 != null) {
            this.versionNum = rspSoftwareInfoNotifyModel2.getVersionNum();
            this.channelNum = this.notifyModel.getChannelNum();
            this.dataVersion = this.notifyModel.getDataVer();
        }
    }

    public VersionInfoEvent() {
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
        this.notifyModel.dataVer = dataVersion;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
        this.notifyModel.versionNum = versionNum;
    }

    public void setChannelNum(String channelNum) {
        this.channelNum = channelNum;
        this.notifyModel.channelNum = channelNum;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        // The setters fill this model as well as the intent's fields.
        return this.notifyModel;
    }

    @Override
    public Intent toIntent() {
        // The intent carries only the three fields and the type 10041; the model is not attached.
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 10041);
        intent.putExtra("VERSION_NUM", this.versionNum);
        intent.putExtra("CHANNEL_NUM", this.channelNum);
        intent.putExtra("DATA_VERSION", this.dataVersion);
        return intent;
    }
}
