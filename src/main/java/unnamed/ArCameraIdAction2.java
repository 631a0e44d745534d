/*
 * Builds the request for protocol type 12116: toIntent returns an Intent carrying only that
 * KEY_TYPE, and toAidlModel returns a new, empty ReqArCameraIdModel.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.ReqArCameraIdModel;

public class ArCameraIdAction2 extends BaseResultAction implements ActionResultProvider, IntentProvider {

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("KEY_TYPE", 12116);
        return intent;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        return new ReqArCameraIdModel();
    }
}
