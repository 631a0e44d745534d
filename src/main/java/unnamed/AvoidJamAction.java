/*
 * Holds a jam-avoidance message and level and renders them in two forms: an AvoidJamModel for the
 * protocol path, or an Intent.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.AvoidJamModel;

public class AvoidJamAction extends BaseResultAction implements IntentProvider, ActionResultProvider {

    public String message;
    public int level;

    public AvoidJamAction(String message, int level) {
        this.message = message;
        this.level = level;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        AvoidJamModel avoidJamModel = new AvoidJamModel();
        avoidJamModel.setMessage(this.message);
        avoidJamModel.setLevel(this.level);
        return avoidJamModel;
    }

    @Override
    public Intent toIntent() {
        // The Intent carries type 12105 and the message only; the level reaches just the protocol
        // model.
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 12105);
        intent.putExtra("EXTRA_AVOID_TRAFFIC_JAM_MESSAGE", this.message);
        return intent;
    }
}
