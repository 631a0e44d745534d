package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.ReqQueryBackStageCuriseSwitchStateModel;

/**
 * Asks whether cruise guidance runs in the background.
 */
public class QueryBackStageCruiseSwitchStateAction extends ModelRequestAction<ReqQueryBackStageCuriseSwitchStateModel> {
    public QueryBackStageCruiseSwitchStateAction(ReqQueryBackStageCuriseSwitchStateModel request) {
        super(request);
    }

    /**
     * The broadcast form carries no fields of its own: the model keeps its defaults.
     */
    public QueryBackStageCruiseSwitchStateAction(Intent intent) {
        this();
    }

    public QueryBackStageCruiseSwitchStateAction() {
        super(new ReqQueryBackStageCuriseSwitchStateModel());
    }
}
