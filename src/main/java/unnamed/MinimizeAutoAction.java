package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.ReqMinimizeAutoModel;

/**
 * Moves the app to the background.
 */
public class MinimizeAutoAction extends ModelRequestAction<ReqMinimizeAutoModel> {
    public MinimizeAutoAction(ReqMinimizeAutoModel request) {
        super(request);
    }

    /**
     * The broadcast form carries no fields of its own: the model keeps its defaults.
     */
    public MinimizeAutoAction(Intent intent) {
        this();
    }

    public MinimizeAutoAction() {
        super(new ReqMinimizeAutoModel());
    }
}
