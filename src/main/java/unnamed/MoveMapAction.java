package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.ReqMoveMapModel;

/**
 * Moves the map by an offset in pixels.
 */
public class MoveMapAction extends ModelRequestAction<ReqMoveMapModel> {
    /**
     * The move type of the standard broadcast's request.
     */
    public static final int TYPE = 0;

    public MoveMapAction(ReqMoveMapModel request) {
        super(request);
    }

    /**
     * The broadcast form carries no fields of its own: the model keeps its defaults.
     */
    public MoveMapAction(Intent intent, int type) {
        this();
    }

    public MoveMapAction() {
        super(new ReqMoveMapModel());
    }
}
