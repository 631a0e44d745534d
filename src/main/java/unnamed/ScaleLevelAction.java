/*
 * Carries a scale-level notification, made of an engine id and a map level, and renders it as the
 * AIDL model or as an intent. Both constructors fill the model and the two plain fields, so they
 * start with the same values. toIntent picks which source to read by isDataSet().
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspScaleLevelNotifyModel;

public class ScaleLevelAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public RspScaleLevelNotifyModel model;
    public int externalEngineId;
    public float externalMapLevel;

    public ScaleLevelAction(int externalEngineId, float externalMapLevel) {
        this.externalEngineId = externalEngineId;
        this.externalMapLevel = externalMapLevel;
        model = new RspScaleLevelNotifyModel(externalEngineId, externalMapLevel);
    }

    public ScaleLevelAction(RspScaleLevelNotifyModel model) {
        this.model = model;
        externalEngineId = model.getExternalEngineId();
        externalMapLevel = model.getExternalMapLevel();
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        return model;
    }

    @Override
    public Intent toIntent() {
        Intent localIntent = new Intent();
        // If isDataSet() is true but model is null, the intent is returned with no extras.
        if (isDataSet()) {
            if (null != model) {
                localIntent.putExtra("KEY_TYPE", 13034);
                localIntent.putExtra("EXTRA_EXTERNAL_ENGINE_ID", model.getExternalEngineId());
                localIntent.putExtra("EXTRA_EXTERNAL_MAP_LEVEL", model.getExternalMapLevel());
            }
        } else {
            // With data not set, the plain fields are used; for example, new ScaleLevelAction(2,
            // 15.5f) yields KEY_TYPE 13034, engine id 2 and level 15.5f.
            localIntent.putExtra("KEY_TYPE", 13034);
            localIntent.putExtra("EXTRA_EXTERNAL_ENGINE_ID", externalEngineId);
            localIntent.putExtra("EXTRA_EXTERNAL_MAP_LEVEL", externalMapLevel);
        }
        return localIntent;
    }
}
