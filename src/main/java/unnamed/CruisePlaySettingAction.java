/*
 * Applies a cruise-play setting, given as a type number and a boolean, built from a
 * CruisePlayTypeModel, from an Intent, or left at defaults by the no-argument constructor.
 * doAction sends the pair as a CruisePlayTypeModel through sendModel when
 * AutoVersion.isAtLeast460() holds, and otherwise through the native setter with the stream id.
 * toAidlModel then turns the stored response into a CruisePlayTypeModel, either parsed from JSON
 * or built from the result code.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ALResponeData;
import com.autonavi.amapauto.jni.protocol.data.JsonHeader;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.CruisePlayTypeModel;

import org.json.JSONObject;

public class CruisePlaySettingAction extends BaseProtocolAction implements ActionResultProvider {
    public int settingType;
    public boolean settingValue;

    public CruisePlaySettingAction() {
        setKeepAlive(true);
    }

    public CruisePlaySettingAction(CruisePlayTypeModel model) {
        settingType = model.getNaviCruiseType();
        // An opera type of 0 becomes true and any other value false; doAction reverses this,
        // sending true as 0 and false as 1.
        settingValue = model.getOperaType() == 0 ? true : false;
        setKeepAlive(true);
    }

    public CruisePlaySettingAction(Intent intent) {
        int IntentType = intent.getIntExtra("KEY_TYPE", 0);
        switch (IntentType) {
            case 10064://三方更改动作
                settingType = intent.getIntExtra("EXTRA_TYPE", 0);
                // An extra type of 4 is remapped to 10 before it is stored and reported, and other
                // values pass through unchanged.
                if (settingType == 4) {
                    settingType = 10;
                }
                int value = intent.getIntExtra("EXTRA_OPERA", 0);
                settingValue = value == 0 ? true : false;
                // The reported third value inverts the boolean back, so true is reported as 0.
                StatReporter.report(10064, settingType, settingValue ? 0 : 1);
                break;
            case 12006:
                int cruisePlaySetting = intent.getIntExtra("EXTRA_SETTING_TYPE", 0);
                // Only setting type 1 is handled; any other value returns early, leaving
                // settingType 0 and settingValue false with no report. An unknown KEY_TYPE
                // likewise leaves both defaults.
                if (cruisePlaySetting == 1) {
                    settingType = 20;
                } else {
                    return;
                }
                settingValue = intent.getBooleanExtra("EXTRA_SETTING_RESULT", false);
                StatReporter.report(12006, -1, settingValue ? 0 : 1);
                break;
        }
    }

    @Override
    public void doAction() {
        Logger.debug("SettingViewAction", "doAction settingType:{?} settingValue:{?}", settingType, settingValue);
        if(AutoVersion.isAtLeast460()){
            CruisePlayTypeModel model = new CruisePlayTypeModel(settingType);
            model.setOperaType(settingValue? 0:1);
            sendModel(model);
        }else {
            AndroidProtocolExe.nativeSetSetting(getStreamId(), settingType, settingValue);
        }
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        ALResponeData data = getResponse();
        if (data != null) {
            Logger.debug("SettingViewAction", "ALResponeData resultCode:{?} isSuccessed:{?}", data.resultCode, finished);
        } else {
            Logger.debug("SettingViewAction", "ALResponeData null");
            return null;
        }

        // Legacy results build a model from resultCode, with success 1 for succeeded and 2
        // otherwise.
        if (data.isNewJsonResult)
            return parseResponse();

        CruisePlayTypeModel model = new CruisePlayTypeModel(data.resultCode);
        model.setIsSuccess(data.isSuccessed ? 1 : 2);
        return model;
    }

    /**
     * The response is read without a null check, so a response must exist, as toAidlModel ensures;
     * if parsing throws, the error is logged and the type-0 default is returned.
     */
    public final CruisePlayTypeModel parseResponse() {
        CruisePlayTypeModel rObj = new CruisePlayTypeModel(0);
        ALResponeData data = getResponse();
        JSONObject jsonObj = JsonHeader.parseJsonToJsonObj(data.jsonString);
        try {
            rObj = JsonModelParser.parse(jsonObj, CruisePlayTypeModel.class);
        } catch (Exception e) {
            Logger.error("SettingViewAction", e.getMessage(), e);
        }
        return rObj;
    }

}
