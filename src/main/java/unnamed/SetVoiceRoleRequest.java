/*
 * Sets the voice role, sending a ReqSettingBroadcastRolesModel when AutoVersion.isAtLeast460()
 * holds and otherwise passing the plain role number to AndroidProtocolExe.nativeSetVoice. The two
 * constructors that take input keep voiceRole and the model's role equal, so either path sends the
 * same value.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.ReqSettingBroadcastRolesModel;

public class SetVoiceRoleRequest extends BaseProtocolAction {
    public int voiceRole = 0;
    public ReqSettingBroadcastRolesModel request = new ReqSettingBroadcastRolesModel();

    public void doAction() {
        if (AutoVersion.isAtLeast460()) {
            sendModel(this.request);
        } else {
            AndroidProtocolExe.nativeSetVoice(this.voiceRole);
        }
    }

    public SetVoiceRoleRequest() {}

    public SetVoiceRoleRequest(Intent intent) {
        this.voiceRole = intent.getIntExtra("VOICE_ROLE", 0);
        this.request.setVoiceRole(this.voiceRole);
    }

    public SetVoiceRoleRequest(ReqSettingBroadcastRolesModel request) {
        // A model received from outside replaces the default one and turns keep-alive off.
        setKeepAlive(false);
        this.request = request;
        this.voiceRole = this.request.getVoiceRole();
    }
}
