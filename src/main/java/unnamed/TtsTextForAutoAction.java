package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.ReqTTStextforAutoModel;

/**
 * Has the app speak a text.
 */
public class TtsTextForAutoAction extends ModelRequestAction<ReqTTStextforAutoModel> {
    public TtsTextForAutoAction(ReqTTStextforAutoModel request) {
        super(request);
    }

    /**
     * The broadcast form carries no fields of its own: the model keeps its defaults.
     */
    public TtsTextForAutoAction(Intent intent) {
        this();
    }

    public TtsTextForAutoAction() {
        super(new ReqTTStextforAutoModel());
    }
}
