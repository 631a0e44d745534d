/*
 * Carries an external-screen window, mode and status triple. It emits them either as an
 * ExScreenRenderModel or as an Intent tagged with KEY_TYPE 10117 with one extra per value.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.client.extscreen.ExScreenRenderModel;

public class ExScreenRenderAction extends BaseResultAction implements IntentProvider, ActionResultProvider {
    /**
     * Each field starts at -1, but the only constructor overwrites all three.
     */
    public int window = -1;
    public int mode = -1;
    public int status3 = -1;

    public ExScreenRenderAction(int window, int mode, int status) {
        this.window = window;
        this.mode = mode;
        this.status3 = status;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        Logger.log("ExScreenRenderAction", "30801 window={?}, mode={?}, status={?}", new Object[]{this.window, this.mode, this.status3});

        return new ExScreenRenderModel(this.window, this.mode, this.status3);
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        // Tags the Intent with type 10117. The window, mode and status follow unchanged under
        // their own keys, so a -1 passed in reaches the receiver as -1.
        intent.putExtra("KEY_TYPE", 10117);
        intent.putExtra("EXTSCREEN_WINDOW_INFO", this.window);
        intent.putExtra("EXTSCREEN_MODE_INFO", this.mode);
        intent.putExtra("EXTSCREEN_STATUS_INFO", this.status3);
        return intent;
    }
}
