/*
 * Carries map settings for an external screen and applies them when run: window id, level, view
 * mode, cross control, mini map, full view, config mode and day/night mode. The values come either
 * from an Intent, which fills both the int fields and the request model, or from a ready model.
 * doAction sends the model when AutoVersion.isAtLeast500 is true. Otherwise it pushes the int
 * fields through AndroidProtocolExe as a cross-control toggle plus an ExtScreenControlData status.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.jni.protocol.data.ExtScreenControlData;
import com.autonavi.amapauto.protocol.model.client.ReqSetExpansionScreenMapParmModel;

public class ExternalScreenControlAction extends BaseProtocolAction {
    public int mConfigMode;
    public int mCrossControl;
    public int mDayNightMode;
    public int mFullView;
    public int mLevel;
    public int mMiniMap;
    public int mViewMode;
    public int mWindowId;
    /**
     * Non-null from construction; the model constructor replaces it with whatever object is passed
     * in.
     */
    public ReqSetExpansionScreenMapParmModel mExpansionScreenMapParm = new ReqSetExpansionScreenMapParmModel();

    public ExternalScreenControlAction() {
    }

    public ExternalScreenControlAction(Intent intent) {
        // A missing window id extra gives -1, and every other missing extra gives 99, so the model
        // and the status carry 99 for any field the sender left out.
        this.mWindowId = intent.getIntExtra("EXTRA_EXTERNAL_ENGINE_ID", -1);
        this.mLevel = intent.getIntExtra("EXTRA_EXTERNAL_MAP_LEVEL", 99);
        this.mViewMode = intent.getIntExtra("EXTRA_EXTERNAL_MAP_MODE", 99);
        this.mCrossControl = intent.getIntExtra("EXTRA_EXTERNAL_CROSS_CONTROL", 99);
        this.mMiniMap = intent.getIntExtra("EXTRA_EXTERNAL_MINI_MAP", 99);
        this.mFullView = intent.getIntExtra("EXTRA_EXTERNAL_FULL_VIEW", 99);
        this.mConfigMode = intent.getIntExtra("EXTRA_EXTERNAL_CONFIG_MODE", 99);
        this.mDayNightMode = intent.getIntExtra("EXTRA_EXTERNAL_DAY_NIGHT_MODE", 99);
        // The model mirrors the fields, so both branches of doAction see the same values for an
        // Intent-built action.
        this.mExpansionScreenMapParm.setExternalEngineId(this.mWindowId);
        this.mExpansionScreenMapParm.setExternalMapLevel(this.mLevel);
        this.mExpansionScreenMapParm.setExternalMapMode(this.mViewMode);
        this.mExpansionScreenMapParm.setExternalCrossControl(this.mCrossControl);
        this.mExpansionScreenMapParm.setExternalMiniMap(this.mMiniMap);
        this.mExpansionScreenMapParm.setExternalFullView(this.mFullView);
        this.mExpansionScreenMapParm.setExternalConfigMode(this.mConfigMode);
        this.mExpansionScreenMapParm.setExternalDayNightMode(this.mDayNightMode);
    }

    public ExternalScreenControlAction(ReqSetExpansionScreenMapParmModel expansionScreenMapParmModel) {
        setKeepAlive(false);
        // Only the model is filled here, so the int fields stay 0, and the log and the older path
        // in doAction see zeros.
        this.mExpansionScreenMapParm = expansionScreenMapParmModel;
    }

    @Override
    public void doAction() {
        Logger.log("ExternalScreenControlAction", "doAction. windowId={?},level={?},mode={?},crossControl={?},miniMap={?},mFullView={?},mConfigMode={?},mDayNightMode={?}", Integer.valueOf(this.mWindowId), Integer.valueOf(this.mLevel), Integer.valueOf(this.mViewMode), Integer.valueOf(this.mCrossControl), Integer.valueOf(this.mMiniMap), Integer.valueOf(this.mFullView), Integer.valueOf(this.mConfigMode), Integer.valueOf(this.mDayNightMode));
        // Newer versions take the whole model in one call and skip the direct protocol calls
        // below.
        if (AutoVersion.isAtLeast500()) {
            sendModel(this.mExpansionScreenMapParm);
            return;
        }
        // Only 1 and 0 toggle cross control; any other value, such as the default 99, leaves it
        // untouched but is still copied into the status below.
        if (this.mCrossControl == 1) {
            AndroidProtocolExe.setExternalScreenCrossControl(this.mWindowId, true);
        } else if (this.mCrossControl == 0) {
            AndroidProtocolExe.setExternalScreenCrossControl(this.mWindowId, false);
        }
        ExtScreenControlData mapunionscreenstatus = new ExtScreenControlData();
        mapunionscreenstatus.setWindowId(this.mWindowId);
        mapunionscreenstatus.setLevel(this.mLevel);
        mapunionscreenstatus.setViewMode(this.mViewMode);
        mapunionscreenstatus.setCrossControl(this.mCrossControl);
        mapunionscreenstatus.setMiniMap(this.mMiniMap);
        mapunionscreenstatus.setFullView(this.mFullView);
        mapunionscreenstatus.setConfigMode(this.mConfigMode);
        mapunionscreenstatus.setDayNightMode(this.mDayNightMode);
        AndroidProtocolExe.setExtScreenMapStatus(mapunionscreenstatus);
    }
}
