package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.ReqSettingDayNightModeModel;

/**
 * Sets the map's day or night mode.
 */
public class SettingDayNightModeAction extends ModelRequestAction<ReqSettingDayNightModeModel> {
    public SettingDayNightModeAction(ReqSettingDayNightModeModel request) {
        super(request);
    }

    /**
     * The broadcast form carries no fields of its own: the model keeps its defaults.
     */
    public SettingDayNightModeAction(Intent intent) {
        this();
    }

    public SettingDayNightModeAction() {
        super(new ReqSettingDayNightModeModel());
    }
}
