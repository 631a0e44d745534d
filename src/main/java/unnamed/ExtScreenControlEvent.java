/*
 * Carries the control state of an external map screen as eight int fields, mirrored in a
 * RspMultiScreenStatusModel. An instance is built either from an existing model, whose values are
 * copied out into the fields, or empty and then filled by fillFromControlData, which writes each
 * value into both the fields and the model. toAidlModel hands back the model, while toIntent
 * builds its extras from the fields. The two outputs therefore agree only while the fields change
 * through these paths.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.data.ExtScreenControlData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspMultiScreenStatusModel;

public class ExtScreenControlEvent extends BaseResultAction implements IntentProvider, ActionResultProvider {
    public int configMode;
    public int crossControl;
    public int fullView;
    public int level;
    public int levelStatus;
    public int miniMap;
    /**
     * Starts as a fresh model, so the no-argument constructor leaves one for fillFromControlData
     * to write into.
     */
    public RspMultiScreenStatusModel statusModel = new RspMultiScreenStatusModel();
    public int viewMode;
    public int windowId;

    public ExtScreenControlEvent() {
    }

    public ExtScreenControlEvent(RspMultiScreenStatusModel rspMultiScreen) {
        // The given model replaces the default one and must be non-null, since its getters are
        // called straight after.
        this.statusModel = rspMultiScreen;
        this.windowId = this.statusModel.getExternalEngineId();
        this.viewMode = this.statusModel.getExternalMapMode();
        this.crossControl = this.statusModel.getExternalCrossControl();
        this.miniMap = this.statusModel.getExternalMiniMap();
        this.fullView = this.statusModel.getExternalFullView();
        this.configMode = this.statusModel.getExternalConfigMode();
        this.level = this.statusModel.getExternalMapLevel();
        this.levelStatus = this.statusModel.getExternalMaplevelStatus();
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        return this.statusModel;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        // Type code 10122 marks the intent; every other extra is one of the eight fields.
        intent.putExtra("KEY_TYPE", 10122);
        intent.putExtra("EXTRA_EXTERNAL_ENGINE_ID", this.windowId);
        intent.putExtra("EXTRA_EXTERNAL_MAP_MODE", this.viewMode);
        intent.putExtra("EXTRA_EXTERNAL_CROSS_CONTROL", this.crossControl);
        intent.putExtra("EXTRA_EXTERNAL_MINI_MAP", this.miniMap);
        intent.putExtra("EXTRA_EXTERNAL_FULL_VIEW", this.fullView);
        intent.putExtra("EXTRA_EXTERNAL_CONFIG_MODE", this.configMode);
        intent.putExtra("EXTRA_EXTERNAL_MAP_LEVEL", this.level);
        intent.putExtra("EXTRA_EXTERNAL_MAPLEVEL_STATUS", this.levelStatus);
        return intent;
    }

    public void fillFromControlData(ExtScreenControlData data) {
        this.windowId = data.getWindowId();
        this.viewMode = data.getViewMode();
        this.crossControl = data.getCrossControl();
        this.miniMap = data.getMiniMap();
        this.fullView = data.getFullView();
        this.configMode = data.getConfigMode();
        this.level = data.getLevel();
        this.levelStatus = data.getLevelStatus();
        // Copying into the model keeps toAidlModel in step with the values just read; windowId
        // goes to externalEngineId and viewMode to externalMapMode.
        this.statusModel.externalEngineId = this.windowId;
        this.statusModel.externalMapMode = this.viewMode;
        this.statusModel.externalCrossControl = this.crossControl;
        this.statusModel.externalMiniMap = this.miniMap;
        this.statusModel.externalFullView = this.fullView;
        this.statusModel.externalConfigMode = this.configMode;
        this.statusModel.externalMapLevel = this.level;
        this.statusModel.externalMaplevelStatus = this.levelStatus;
    }
}
