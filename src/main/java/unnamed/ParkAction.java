package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.ParkOperaModel;

/**
 * Searches parking near the destination.
 */
public class ParkAction extends ModelRequestAction<ParkOperaModel> {
    public ParkAction(ParkOperaModel request) {
        super(request);
    }

    /**
     * The broadcast form carries no fields of its own: the model keeps its defaults.
     */
    public ParkAction(Intent intent) {
        this();
    }

    public ParkAction() {
        super(new ParkOperaModel());
    }
}
