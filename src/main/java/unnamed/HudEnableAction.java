/*
 * Carries a HUD on/off request built from an Intent or a request model, and in doAction sends it
 * either as a ReqHUDnavigationModel or through a native call, depending on
 * AutoVersion.isAtLeast490.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.ReqHUDnavigationModel;

public class HudEnableAction extends BaseProtocolAction {
    public boolean hudOpen = false;

    public ReqHUDnavigationModel hudModel = new ReqHUDnavigationModel();

    public HudEnableAction() {
        super();
    }

    @Override
    public void doAction() {
        Logger.log("HudEnableAction", "BroadcastDataHandle hud open  = {?}", new Object[]{Boolean.valueOf(this.hudOpen)});
        if (AutoVersion.isAtLeast490()) {
            // hudOpen true is sent as 0 and false as 1, matching both constructors, which treat 0
            // as open.
            sendModel(new ReqHUDnavigationModel(this.hudOpen ? 0 : 1));
        } else {
            AndroidProtocolExe.nativeSetHudEnabled(getStreamId(), this.hudOpen);
        }
    }

    public HudEnableAction(Intent intent) {
        // A missing extra defaults to 0, so hudOpen becomes true.
        this.hudOpen = (intent.getIntExtra("HUD_IS_OPEN", 0) == 0);
    }

    public HudEnableAction(ReqHUDnavigationModel model) {
        setKeepAlive(false);
        this.hudModel = model;
        this.hudOpen = (model.getHudIsOpen() == 0);
    }
}
