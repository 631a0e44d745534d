package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.ReqExitAutoModel;

/**
 * Asks the app to exit.
 */
public class ExitAutoAction extends ModelRequestAction<ReqExitAutoModel> {
    public ExitAutoAction(ReqExitAutoModel request) {
        super(request);
    }

    /**
     * The broadcast form carries no fields of its own: the model keeps its defaults.
     */
    public ExitAutoAction(Intent intent) {
        this();
    }

    public ExitAutoAction() {
        super(new ReqExitAutoModel());
    }
}
