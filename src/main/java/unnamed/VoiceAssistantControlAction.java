package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.RspVoiceAssistantControlModel;

/**
 * Tells the engine of the voice assistant's state.
 */
public class VoiceAssistantControlAction extends ModelRequestAction<RspVoiceAssistantControlModel> {
    public VoiceAssistantControlAction(RspVoiceAssistantControlModel request) {
        super(request);
    }

    /**
     * The broadcast form carries no fields of its own: the model keeps its defaults.
     */
    public VoiceAssistantControlAction(Intent intent) {
        this();
    }

    public VoiceAssistantControlAction() {
        super(new RspVoiceAssistantControlModel());
    }
}
