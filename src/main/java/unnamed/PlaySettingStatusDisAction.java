package unnamed;

import com.autonavi.amapauto.protocol.model.service.RspPlaySettingStatusDispatchModel;

/**
 * The results of the voice broadcast settings (protocol 80122).
 */
public class PlaySettingStatusDisAction extends ModelNoticeAction {
    public PlaySettingStatusDisAction(RspPlaySettingStatusDispatchModel model) {
        super(model);
    }

    /**
     * The engine's form: one status for the broadcast of electronic eyes.
     */
    public PlaySettingStatusDisAction(int status) {
        super(new RspPlaySettingStatusDispatchModel());
        ((RspPlaySettingStatusDispatchModel) model).settingResultDog = status;
    }
}
