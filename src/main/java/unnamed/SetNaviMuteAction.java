package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.user.SetNaviMuteModel;

/**
 * Mutes or unmutes the navigation voice.
 */
public class SetNaviMuteAction extends ModelRequestAction<SetNaviMuteModel> {
    public SetNaviMuteAction(SetNaviMuteModel request) {
        super(request);
    }

    /**
     * The broadcast form carries no fields of its own: the model keeps its defaults.
     */
    public SetNaviMuteAction(Intent intent) {
        this();
    }

    public SetNaviMuteAction() {
        super(new SetNaviMuteModel());
    }
}
