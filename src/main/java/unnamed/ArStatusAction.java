package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.ArStatusModel;

public class ArStatusAction extends BaseResultAction implements ActionResultProvider, IntentProvider{

    public int arStatus;

    public ArStatusAction(int arStatus) {
        this.arStatus = arStatus;
    }

    @Override
    public ProtocolBaseModel toAidlModel() {
        // A new model is built on each call from the current arStatus.
        ArStatusModel arStatusModel = new ArStatusModel(arStatus);
        return arStatusModel;
    }

    @Override
    public Intent toIntent() {
        Intent intent = new Intent();
        // The type code 12115 and the AR status extra let receivers recognise this notification.
        intent.putExtra("KEY_TYPE", 12115);
        intent.putExtra("EXTRA_NOTIFY_AR_STATUS",arStatus);
        return intent;
    }
}
