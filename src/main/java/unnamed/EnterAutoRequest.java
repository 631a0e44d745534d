/*
 * Carries the name of the requesting app and asks for entry, sending a ReqEnterAutoModel when
 * AutoVersion.isAtLeast460() holds and otherwise calling AndroidProtocolExe.launchAuto with the
 * stream id. The source name comes from an Intent extra, a URI query parameter or an existing
 * model.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.ReqEnterAutoModel;

public class EnterAutoRequest extends BaseProtocolAction {
    public String sourceApp;

    public EnterAutoRequest() {}

    @Override
    public void doAction() {
        if (AutoVersion.isAtLeast460()) {
            ReqEnterAutoModel model = new ReqEnterAutoModel();
            model.setSourceApp(this.sourceApp);
            sendModel(model);
        } else {
            AndroidProtocolExe.launchAuto(getStreamId(), this.sourceApp);
        }
    }

    /**
     * Reports success no matter what doAction did.
     */
    @Override
    public boolean isSuccessed() {
        return true;
    }

    public EnterAutoRequest(Intent intent) {
        this.sourceApp = intent.getStringExtra("SOURCE_APP");
    }

    public EnterAutoRequest(Uri uri) {
        this.sourceApp = uri.getQueryParameter("sourceApplication");
    }

    public EnterAutoRequest(ReqEnterAutoModel model) {
        // Requests built from a received model turn keep-alive off.
        setKeepAlive(false);
        this.sourceApp = model.getSourceApp();
    }
}
