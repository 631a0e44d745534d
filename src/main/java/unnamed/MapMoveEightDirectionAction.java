/*
 * Builds a map-pan request and sends it. The model is either given directly or assembled from
 * Intent extras; doAction logs it, then passes it to sendModel. Every constructor turns keep-alive
 * off, and isSuccessed always reports false.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.client.ReqMapMoveofEightDirectionModel;

public class MapMoveEightDirectionAction extends BaseProtocolAction {

    public ReqMapMoveofEightDirectionModel request;

    public MapMoveEightDirectionAction() {
        setKeepAlive(false);
    }

    @Override
    public boolean isSuccessed() {
        return false;
    }

    public MapMoveEightDirectionAction(ReqMapMoveofEightDirectionModel request) {
        setKeepAlive(false);
        this.request = request;
    }

    public MapMoveEightDirectionAction(Intent intent) {
        setKeepAlive(false);
        // Missing extras fall back to defaults: offset 500, duration 500, and 0 for both
        // directions. For example, an intent carrying only directionX=1 yields offset 500, X 1, Y
        // 0 and duration 500.
        int minOffset = intent.getIntExtra("minOffset", 500);
        int directionX = intent.getIntExtra("directionX", 0);
        int directionY = intent.getIntExtra("directionY", 0);
        int duration = intent.getIntExtra("duration", 500);

        request = new ReqMapMoveofEightDirectionModel();
        request.setMinOffset(minOffset);
        request.setDirectionX(directionX);
        request.setDirectionY(directionY);
        request.setDuration(duration);
    }

    @Override
    public void doAction() {
        // Logs "null" instead of dereferencing when no request was built, as with the no-argument
        // constructor.
        Logger.log("MapMoveofEightDirectionAction", "mReqMapMoveofEightDirectionModel = {?}", request != null ? request.toString() : "null");
        sendModel(request);
    }
}
