package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.AreaInfoData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspGetAreaInfoModel;

/**
 * Built from either raw area data or a response model; the other field stays null.
 */
public class AreaInfoEvent extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public AreaInfoData areaInfo;
    public RspGetAreaInfoModel areaModel;

    public AreaInfoEvent(AreaInfoData areaInfo) {
        this.areaInfo = areaInfo;
    }

    public AreaInfoEvent(RspGetAreaInfoModel areaModel) {
        this.areaModel = areaModel;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        return this.areaModel;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        // Every intent carries type 10030, even when no area fields follow.
        intent.putExtra("KEY_TYPE", 10030);
        // When isDataSet is true and the model is null, only the type is sent. The else branch
        // reads areaInfo, so it relies on the raw-data constructor.
        if (this.isDataSet()) {
            if (this.areaModel != null) {
                intent.putExtra("PROVINCE_NAME", this.areaModel.getProvinceName());
                intent.putExtra("CITY_NAME", this.areaModel.getCityName());
                intent.putExtra("AREA_NAME", this.areaModel.getDistricyName());
                intent.putExtra("AREA_CODE", this.areaModel.getAreaCode());
            }
        } else {
            intent.putExtra("PROVINCE_NAME", this.areaInfo.provice);
            intent.putExtra("CITY_NAME", this.areaInfo.city);
            intent.putExtra("AREA_NAME", this.areaInfo.district);
            intent.putExtra("AREA_CODE", this.areaInfo.areaCode);
        }

        return intent;
    }
}
